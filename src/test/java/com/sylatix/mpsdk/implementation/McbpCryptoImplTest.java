/*
 * Checks that McbpCryptoImpl computes application cryptograms with the credentials that setContext
 * picks. Two session keys are encrypted with the SDK's TransactionCrypto and placed in a real
 * getLc and a dummy getLc, with the keys in opposite order. The impl's results are compared with
 * cryptograms that the same engine builds directly. setContext has to run before
 * computeApplicationCryptogram, because the context decides which keys are used.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's crypto callbacks (McbpCryptoImpl) over the SDK's crypto engine. */
@RunWith(RobolectricTestRunner.class)
public class McbpCryptoImplTest {

    @Test
    public void cryptogramsUseTheCredentialsOfTheContext() throws Exception {
        AndroidKeyStoreProvider.install();
        // The error callback fails the test on any error the engine reports.
        TransactionCrypto crypto = new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(),
                (method, error) -> fail(method + ": " + error)).getTransactionCrypto();
        // Two different 16-byte session keys, so a cryptogram made with the wrong key cannot
        // match.
        byte[] md = crypto.encryptSessionKey(new byte[16]).getEncryptedData();
        byte[] umd = crypto.encryptSessionKey(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}).getEncryptedData();
        getLc real = new getLc(new byte[]{0, 7}, new byte[]{9, 9}, md, umd);
        // The dummy credentials hold the same two keys in the opposite order, which lets the later
        // checks tell which set produced a cryptogram.
        getLc dummy = new getLc(new byte[]{0, 1}, new byte[]{8}, umd, md);
        // The credentials sit in a one-element array so the anonymous manager below sees the test
        // clear them later.
        getLc[] available = {real};
        McbpCryptoImpl impl = new McbpCryptoImpl(crypto, new TransactionCredentialManager() {
            public getLc getCredentials(CredentialsScope scope) { return available[0]; }
            public getLc getDummyCredentials() { return dummy; }
        }, null);
        byte[] data = {0x10, 0x20, 0x30, 0x40, 0x50, 0x60, 0x70, (byte) 0x80};
        // Reference cryptograms computed straight from the engine with the real credentials' MD
        // and UMD keys.
        TransactionCrypto.TransactionCryptograms expected = crypto.buildGenerateAcCryptograms(data,
                new com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData(md),
                new com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData(umd));

        CryptoContext context = impl.setContext(KeysContext.VALID_CONTEXT, CredentialsScope.CONTACTLESS);
        assertArrayEquals(new byte[]{0, 7}, context.getAtc());
        assertArrayEquals(new byte[]{9, 9}, context.getProtectedIdn());
        assertArrayEquals(expected.getMdCryptogram(), impl.computeApplicationCryptogram(data, KeyType.MD));
        assertArrayEquals(expected.getUmdCryptogram(), impl.computeApplicationCryptogram(data, KeyType.UMD));
        // RANDOM has no reference value, so only its 8-byte length is checked.
        assertEquals(8, impl.computeApplicationCryptogram(data, KeyType.RANDOM).length);

        // Any other context takes the dummy credentials; none at all is an error.
        assertArrayEquals(new byte[]{0, 1}, impl.setContext(null, CredentialsScope.CONTACTLESS).getAtc());
        // Worked case: the dummy's MD key is the real UMD key, so an MD cryptogram now equals the
        // expected UMD one.
        assertArrayEquals(expected.getUmdCryptogram(), impl.computeApplicationCryptogram(data, KeyType.MD));
        available[0] = null;
        try {
            // With the array emptied, getCredentials returns null and setContext throws instead of
            // using the dummy credentials.
            impl.setContext(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP);
            fail();
        } catch (MchipEngineNoValidCredentialsException expectedException) {
        }
    }
}
