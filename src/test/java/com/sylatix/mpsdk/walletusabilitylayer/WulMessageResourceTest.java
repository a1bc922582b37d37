/*
 * Formats the wrong-card-profile-configuration string resource with a card id and four mode names,
 * and checks that all five appear in that order. A resource that placed the arguments in a
 * different order would fail the match.
 */
package com.sylatix.mpsdk.walletusabilitylayer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WulMessageResourceTest {

    @Test
    public void misconfigurationMessageIsReadThroughTheGivenId() {
        String msg = String.format(RuntimeEnvironment.getApplication().getResources().getString(
                R.string.wul_wrong_card_profile_configuration),
                "card-1", "CDCVM_ALWAYS", "FLEXIBLE_CDCVM", "LOCALLY_VERIFIED_CDCVM", "MOBILE_PIN");
        assertTrue(msg, msg.matches(".*card-1.*CDCVM_ALWAYS.*FLEXIBLE_CDCVM.*LOCALLY_VERIFIED_CDCVM.*MOBILE_PIN.*"));
    }
}
