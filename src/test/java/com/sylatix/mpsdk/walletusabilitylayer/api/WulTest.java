/*
 * Checks that Wul.init passes a failing SDK start back to its caller as a LinkageError, while
 * still storing the wallet configuration it was given. It then checks that the layer refuses a
 * payment PIN for a CUSTOM auth wallet. The configuration uses a crypto proxy that returns null,
 * CDCVM_ALWAYS, and four allowing policies, with UNKNOWN copied from HVT.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.walletusabilitylayer.R;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletConfiguration;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WulTest {

    @Test
    public void initReportsTheFailingSdkStartToItsCallerAndLeavesTheLayerUninitialized() {
        Application application = RuntimeEnvironment.getApplication();
        // Every method of this crypto proxy returns null; the builder only needs a non-null engine
        // object.
        McbpCryptoServices crypto = (McbpCryptoServices) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{McbpCryptoServices.class}, (proxy, method, args) -> null);
        TransactionPolicy hvt = new TransactionPolicy(TransactionPolicy.Type.HVT).allowTransactions(true);
        WalletConfiguration configuration = new WalletConfiguration.Builder(application).withCryptoEngine(crypto)
                .withUserAuthMode(UserAuthMode.CUSTOM).withCvmModel(CvmModel.CDCVM_ALWAYS)
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.LVT).allowTransactions(true)).withPolicy(hvt)
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.TRANSIT).allowTransactions(true))
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.UNKNOWN).copyOf(hvt)).build();

        try {
            Wul.init(application, configuration);
            // Reaching this line would mean init completed, which counts as a failure here.
            fail("Wul.init returned without an SDK");
        } catch (LinkageError expected) {
            // The SDK's database class cannot load (its hidden data is blank); Wul.init passes that on.
        }

        assertFalse(Wul.isInitialized());
        // The configuration is stored before the failure, so the same object is returned
        // afterwards.
        assertSame(configuration, WulInstanceManager.getInstance().getWalletConfiguration());
        try {
            // CUSTOM mode makes setPinForPayment throw even with null arguments. The message comes
            // from the string resource, and the next assertions pin down its English text.
            Wul.getPaymentManager().setPinForPayment(null, null, CdCvmInformation.NO_CDCVM_PERFORMED);
            fail("a PIN was accepted by a CUSTOM wallet");
        } catch (IllegalWalletConfigurationException e) {
            assertEquals(application.getString(R.string.set_pin_is_done_on_wallet_pin_or_card_pin_user_auth), e.getMessage());
            assertEquals("A PIN for payment can only be set when the wallet uses UserAuthMode.WALLET_PIN or UserAuthMode.CARD_PIN",
                    e.getMessage());
        }
    }
}
