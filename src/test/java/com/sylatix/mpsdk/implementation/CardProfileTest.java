/*
 * Reads one profile JSON at versions 1.0 and 2.0 through DigitizedCardProfile2 and checks which
 * settings win. The JSON's settings differ from DEFAULTS in every checked field, so each assertion
 * shows whether a value came from the JSON or not.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A stored profile (DigitizedCardJson) read into the card profile that the EMV engine takes. */
@RunWith(RobolectricTestRunner.class)
public class CardProfileTest {

    /**
     * Mapping defaults: UCAF V0, with transit and US AIP mask both supported. Each of these
     * differs from the JSON built by profile().
     */
    private static final McbpV1ToMcbpV2ProfileMappingDefaults DEFAULTS = new McbpV1ToMcbpV2ProfileMappingDefaults() {
        public UcafVersion getUcafVersion() { return UcafVersion.V0; }
        public ProductType getProductType() { return ProductType.UNKNOWN; }
        public AccountType getAccountType() { return AccountType.UNKNOWN; }
        public boolean isTransitSupported() { return true; }
        public boolean isUsAipMaskSupported() { return true; }
    };

    /**
     * Builds a profile whose JSON asks for a CARD_LIKE CVM, a random UMD, no transit and UCAF
     * V0_PLUS. Only the version string changes between the tests.
     */
    private static MChipEngineProfile profile(String version) {
        String json = "{\"digitizedCardId\":\"5413339000001513FFFF01150305163347\",\"version\":\"" + version + "\","
                + "\"contactlessPaymentData\":{\"aid\":\"A0000000041010\",\"cvmModel\":\"CARD_LIKE\","
                + "\"umdGeneration\":\"ALWAYS_GENERATE_RANDOM_UMD\",\"isTransitSupported\":false},"
                + "\"dsrpData\":{\"ucafVersion\":\"V0_PLUS\",\"cvmModel\":\"CARD_LIKE\",\"umdGeneration\":\"ALWAYS_GENERATE_RANDOM_UMD\"}}";
        // Passes false as the third argument, where RemotePaymentTest passes true.
        return new DigitizedCardProfile2(new DigitizedCardJson().getCard(json.getBytes()), DEFAULTS, false);
    }

    @Test
    public void v1ProfileTakesTheMappingDefaults() {
        MChipEngineProfile profile = profile("1.0");
        ContactlessPaymentData contactless = profile.getContactlessProfileData();
        // The AID text A0000000041010 is parsed into its seven bytes.
        assertArrayEquals(new byte[]{(byte) 0xA0, 0, 0, 0, 4, 0x10, 0x10}, contactless.getAid());
        // At 1.0 the JSON's CARD_LIKE and random UMD are ignored. The values returned are not in
        // DEFAULTS, so DigitizedCardProfile2 supplies them itself for this version.
        assertEquals(CvmModel.CDCVM_ALWAYS, contactless.getCdCvmModel());
        assertEquals(UmdGeneration.ALWAYS_GENERATE_VALID_UMD, contactless.getHostUmdConfig());
        // Transit support and UCAF V0 match DEFAULTS, overriding the JSON's false and V0_PLUS.
        assertTrue(contactless.isTransitSupported());
        assertEquals(UcafVersion.V0, profile.getDsrpProfileData().getUcafVersion());
    }

    @Test
    public void v2ProfileKeepsItsOwnSettings() {
        MChipEngineProfile profile = profile("2.0");
        ContactlessPaymentData contactless = profile.getContactlessProfileData();
        // At 2.0 every checked value is the JSON's own, for contactless and DSRP data alike.
        assertEquals(CvmModel.CARD_LIKE, contactless.getCdCvmModel());
        assertEquals(UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD, contactless.getHostUmdConfig());
        assertFalse(contactless.isTransitSupported());
        assertEquals(UcafVersion.V0_PLUS, profile.getDsrpProfileData().getUcafVersion());
        assertEquals(CvmModel.CARD_LIKE, profile.getDsrpProfileData().getCdCvmModel());
    }
}
