/*
 * Checks WalletConfiguration.Builder: what a valid build returns, and which combinations of auth
 * mode, CVM model, crypto engine and policies it rejects, with which message. The builder helper
 * assembles LVT, HVT and TRANSIT policies with the same settings, plus an UNKNOWN policy copied
 * from HVT. Each rejection case breaks one rule.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WalletConfigurationTest {

    /**
     * A crypto proxy whose every method returns null; the builder rejects a null engine, so it
     * needs this object.
     */
    private final McbpCryptoServices crypto = (McbpCryptoServices) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{McbpCryptoServices.class}, (proxy, method, args) -> null);

    /**
     * The unlock allowance and the time window are 0; only the authentication count varies, and
     * that is what the WALLET_PIN rule checks.
     */
    private static TransactionPolicy policy(TransactionPolicy.Type type, boolean allowed, int count) {
        return new TransactionPolicy(type).allowTransactions(allowed).numberOfTransactionsAllowedBeforeUnlock(0)
                .numberOfTransactionsAllowedBeforeAuth(count).secondsAllowedSinceLastAuth(0);
    }

    private WalletConfiguration.Builder builder(UserAuthMode mode, CvmModel cvmModel, boolean allowed, int count) {
        TransactionPolicy hvt = policy(TransactionPolicy.Type.HVT, allowed, count);
        // UNKNOWN takes its settings from HVT but keeps its own type, as the first test checks.
        return new WalletConfiguration.Builder(RuntimeEnvironment.getApplication()).withCryptoEngine(crypto)
                .withUserAuthMode(mode).withCvmModel(cvmModel)
                .withPolicy(policy(TransactionPolicy.Type.LVT, allowed, count)).withPolicy(hvt)
                .withPolicy(policy(TransactionPolicy.Type.TRANSIT, allowed, count))
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.UNKNOWN).copyOf(hvt));
    }

    @Test
    public void builderBuildsTheBundlesConfiguration() {
        // The optional replenishment threshold of 5 is read back unchanged.
        WalletConfiguration configuration = builder(UserAuthMode.CUSTOM, CvmModel.CDCVM_ALWAYS, true, 0)
                .usingOptionalCredentialsReplenishmentThreshold(5).build();

        assertSame(crypto, configuration.getMcbpCryptoServices());
        assertEquals(UserAuthMode.CUSTOM, configuration.getUserAuthMode());
        assertEquals(5, configuration.getCredentialsReplenishmentThreshold());
        // With CUSTOM mode the consent type comes out as DEVICE_SCREEN_UNLOCK without being set.
        assertEquals(TransactionConsentType.DEVICE_SCREEN_UNLOCK, configuration.getTransactionConsentType());
        TransactionPolicy unknown = configuration.getPolicy(TransactionPolicy.Type.UNKNOWN);
        assertEquals(TransactionPolicy.Type.UNKNOWN, unknown.getType());
        assertTrue(unknown.areTransactionsAllowed());
        // Transit counts as enabled because its policy allows transactions.
        assertTrue(configuration.isTransitEnabled());
        // build() started the counters: nothing is allowed before an unlock and an authentication.
        assertFalse(unknown.checkTransactionCountPolicy());
        // -1 marks that no unlock has been counted yet, so the count check fails until an unlock
        // and an authentication are recorded.
        assertEquals(-1, unknown.getTransactionCounter().getNumberOfTransactionsSinceLastUnlock());
    }

    @Test
    public void builderRejectsConfigurationsThatBreakTheAuthModeRules() {
        // Worked cases, one rule each: a null engine; CARD_PIN with CARD_LIKE; WALLET_PIN with a
        // count of 3; NONE with CDCVM_ALWAYS; and all policies refusing transactions.
        assertRejected(builder(UserAuthMode.CUSTOM, CvmModel.CDCVM_ALWAYS, true, 0).withCryptoEngine(null),
                "You must supply your own implementation of McbpCryptoServices");
        assertRejected(builder(UserAuthMode.CARD_PIN, CvmModel.CARD_LIKE, true, 0),
                "Card PIN wallets can only use CdCvmModel.CDCVM_ALWAYS");
        assertRejected(builder(UserAuthMode.WALLET_PIN, CvmModel.CDCVM_ALWAYS, true, 3),
                "Wallet PIN wallets cannot use TransactionPolicy transaction count parameters");
        assertRejected(builder(UserAuthMode.NONE, CvmModel.CDCVM_ALWAYS, true, 0),
                "UserAuthMode.NONE must be used with CdCvmModel.CARD_LIKE");
        assertRejected(builder(UserAuthMode.CUSTOM, CvmModel.CDCVM_ALWAYS, false, 0),
                "You must supply at least one TransactionPolicy (LVT, HVT or Transit) where transactions are permitted.");
    }

    /**
     * Fails if build succeeds, and compares the exception message exactly.
     */
    private static void assertRejected(WalletConfiguration.Builder builder, String message) {
        try {
            builder.build();
            fail("built: " + message);
        } catch (IllegalWalletConfigurationException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
