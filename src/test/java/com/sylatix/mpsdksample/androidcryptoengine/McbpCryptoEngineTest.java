/*
 * Checks McbpCryptoEngine, as McbpCryptoEngineFactory builds it over an in-memory AndroidKeyStore
 * provider, in three areas. Transaction cryptograms are compared with a reference retail MAC
 * computed through the JCA. Storage encryption and MAC are tested across a fresh engine and a key
 * rollover. A remote-management request is built and read back under keys set up through an RSA
 * registration exchange. setUp installs the provider before each engine is built, and newEngine
 * gives each engine an error callback that fails the test.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;

import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class McbpCryptoEngineTest {
    private McbpCryptoEngine engine;

    @Before
    public void setUp() {
        // install does nothing when this class's provider is already registered and replaces one
        // from another class loader, so calling it per test is harmless.
        AndroidKeyStoreProvider.install();
        engine = newEngine();
    }

    private static McbpCryptoEngine newEngine() {
        // As SDKManager.init builds it; any input validation failure fails the test.
        return (McbpCryptoEngine) new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(),
                (method, error) -> fail(method + ": " + error));
    }

    @Test
    public void applicationCryptogramsAreMacAlgorithm3UnderEachSessionKey() throws Exception {
        assertTrue(engine instanceof SymmetricCryptoEngine);
        byte[] md = Hex.decodeHex("0123456789ABCDEFFEDCBA9876543210");
        byte[] umd = Hex.decodeHex("00112233445566778899AABBCCDDEEFF");
        byte[] data = Hex.decodeHex("00000000100000000000000008400000000000084026031600A1B2C3D41800");
        TransactionCrypto.TransactionCryptograms cryptograms = engine.getTransactionCrypto()
                .buildGenerateAcCryptograms(data, engine.encryptSessionKey(md), engine.encryptSessionKey(umd));
        assertArrayEquals(retailMac(md, data), cryptograms.getMdCryptogram());
        assertArrayEquals(retailMac(umd, data), cryptograms.getUmdCryptogram());
    }

    /** ISO/IEC 9797-1 MAC algorithm 3, padding 2: DES chaining under K1, then triple DES (K1, K2, K1) on the last block. */
    private static byte[] retailMac(byte[] key, byte[] data) throws Exception {
        // Padding method 2 always adds at least one byte: 31 data bytes pad to 32, and 32 pad to
        // 40, a whole extra block. copyOf zero-fills, then 0x80 marks where the data ended.
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        // Single DES under K1, the first 8 key bytes.
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 8, "DES"));
        byte[] chain = new byte[8];
        // Each block is XORed into the running value, and all but the last are then DES-encrypted,
        // so chain leaves the loop as the last block XORed with the chained result. For 16 padded
        // bytes, block 0 is XORed and encrypted, and block 8 is only XORed.
        for (int block = 0; block < padded.length; block += 8) {
            for (int i = 0; i < 8; i++) {
                chain[i] ^= padded[block + i];
            }
            if (block + 8 < padded.length) {
                chain = des.doFinal(chain);
            }
        }
        Cipher tdes = Cipher.getInstance("DESede/ECB/NoPadding");
        // copyOf gives K1, K2 and eight zero bytes; copying the first 8 bytes to offset 16 makes
        // the 24-byte key K1 K2 K1, which needs a 16-byte input key.
        byte[] k1k2k1 = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, k1k2k1, 16, 8);
        tdes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k1k2k1, "DESede"));
        return tdes.doFinal(chain);
    }

    @Test
    public void storedDataRoundTripsDetectsTamperingAndSurvivesRestartAndRollover() throws Exception {
        byte[] data = "digitized card profile".getBytes();
        DatabaseCrypto database = engine.getDatabaseCrypto();
        DstDekEncryptedData stored = database.encryptDataForStorage(data);
        // The stored ciphertext must differ from the plaintext, and decrypting must give the
        // plaintext back.
        assertFalse(Arrays.equals(data, stored.getEncryptedData()));
        assertArrayEquals(data, database.unencryptStoredDataForUse(stored));

        byte[] mac = database.generateMac(stored.getEncryptedData());
        byte[] tampered = stored.getEncryptedData().clone();
        // Flipping one bit in the first ciphertext byte must change the MAC.
        tampered[0] ^= 1;
        assertFalse(Arrays.equals(mac, database.generateMac(tampered)));

        // A new process finds the same keys in the preferences and the keystore.
        McbpCryptoEngine restarted = newEngine();
        // The restarted engine decrypts and MACs the earlier data through its own methods, not
        // through a DatabaseCrypto.
        assertArrayEquals(data, restarted.unencryptStoredDataForUse(stored));
        assertArrayEquals(mac, restarted.generateMac(stored.getEncryptedData()));

        KeyLifeCycleManager keys = restarted.getDatabaseStorageKeyManager();
        // Arguments are evaluated left to right, so the current key id is read before
        // startRollover returns the new one. rolloverData re-encrypts from the old key to the new
        // one, and rolloverComplete follows before the data is read back.
        byte[] rolledOver = keys.rolloverData(keys.getCurrentKeyId(), keys.startRollover(), stored.getEncryptedData());
        keys.rolloverComplete();
        assertArrayEquals(data, restarted.unencryptStoredDataForUse(new DstDekEncryptedData(rolledOver)));
    }

    @Test
    public void remoteManagementRequestAndResponseRoundTripUnderRegisteredKeys() throws Exception {
        RemoteManagementCrypto remote = engine.getRemoteManagementCrypto();
        // Registration: the card server unwraps the RGK with its private key and sends the mobile keys under it.
        KeyPair server = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        RMKekEncryptedData rgk = remote.generateEncryptedRgk();
        // The engine wrapped the RGK under the server public key with OAEP SHA-1, so the private
        // key recovers it for use as an AES key.
        Cipher oaep = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        oaep.init(Cipher.DECRYPT_MODE, server.getPrivate());
        // ECB with no padding is enough because each mobile key is 16 random bytes, exactly one
        // AES block.
        Cipher underRgk = Cipher.getInstance("AES/ECB/NoPadding");
        underRgk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(oaep.doFinal(
                remote.createSignedRgk(rgk, server.getPublic().getEncoded()).getEncryptedData()), "AES"));
        // Each random key, encrypted under the RGK, is exchanged for the engine's own wrapped
        // form; the transport key and the MAC key are generated separately.
        RMKekEncryptedData transportKey = remote.exchangeRgkForRmKek(rgk, new RgkEncryptedData(underRgk.doFinal(engine.getRandom(16))));
        RMKekEncryptedData macKey = remote.exchangeRgkForRmKek(rgk, new RgkEncryptedData(underRgk.doFinal(engine.getRandom(16))));

        byte[] sessionCode = engine.getRandom(29);
        // Every SessionData method answers with the same 29-byte array.
        SessionData session = (SessionData) Proxy.newProxyInstance(SessionData.class.getClassLoader(),
                new Class<?>[] {SessionData.class}, (proxy, method, args) -> sessionCode);
        byte[] payload = "{\"requestId\":\"42\"}".getBytes();
        byte[] request = remote.buildRemoteServiceRequest(transportKey, macKey, payload, null, session, 7).getEncryptedData();
        // The 7 passed as the last argument shows up as the first three bytes, 00 00 07.
        assertArrayEquals(new byte[] {0, 0, 7}, Arrays.copyOf(request, 3));

        // A response has the request's layout, so the request read back as a response yields the payload.
        assertArrayEquals(payload, remote.decryptRemoteServiceResponse(transportKey, macKey, new TransportKeyEncryptedData(request), session));
        // Byte 4 lies past that three-byte header. The altered response must be refused with a
        // GeneralSecurityException, so the empty catch is the passing path.
        request[4] ^= 1;
        try {
            remote.decryptRemoteServiceResponse(transportKey, macKey, new TransportKeyEncryptedData(request), session);
            fail("a tampered response was accepted");
        } catch (GeneralSecurityException expected) {
        }
    }
}
