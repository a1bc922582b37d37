/*
 * Drives the EMV engine through remote-payment transactions and checks its output against
 * cryptograms recomputed with the same crypto. setUp builds the SDK's crypto over fixed
 * credentials and wraps it so that each application-cryptogram input is recorded in acInputs.
 * engine() then builds a fresh engine on a profile JSON, with a CDCVM manager that reports an
 * authentication made just now. Each test reads acInputs after the engine has run, recomputes the
 * expected cryptogram from the recorded input, and compares it with the DE55, UCAF or QRC output.
 * The error test checks that refused transactions leave acInputs empty.
 */
package com.sylatix.mchipengine.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.MChipEngine;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.implementation.DigitizedCardProfile2;
import com.sylatix.mpsdk.implementation.McbpCryptoImpl;
import com.sylatix.mpsdk.implementation.getLc;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** DSRP (DE55, UCAF) and QRC cryptograms from a stored SDK profile over the SDK's own crypto. */
@RunWith(RobolectricTestRunner.class)
public class RemotePaymentTest {

    /**
     * Card profile JSON with both DSRP and contactless data. The dsrpData object holds no nested
     * braces, which the removal regex in remotePaymentErrors relies on. Its aip 1980 is the value
     * the DE55 test expects inside the cryptogram input.
     */
    private static final String PROFILE = "{\"digitizedCardId\":\"5413339000001513FFFF01150305163347\",\"version\":\"2.0\","
            + "\"pan\":\"5413339000001513\",\"cardCountryCode\":\"0056\",\"isTransactionIdRequired\":true,"
            + "\"dsrpData\":{\"issuerApplicationData\":\"0110A00000000000000000000000000000FF\",\"expiryDate\":\"251231\","
            + "\"track2EquivalentData\":\"5413339000001513D25122010000000000000F\",\"aip\":\"1980\",\"panSequenceNumber\":\"00\","
            + "\"ucafVersion\":\"V0\",\"cvmModel\":\"CDCVM_ALWAYS\",\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\"},"
            + "\"contactlessPaymentData\":{\"aid\":\"A0000000041010\",\"paymentFci\":\"6F1C8407A0000000041010A511500A4D4153544552434152445F2D02656E\","
            + "\"gpoResponse\":\"770A82021980940408010100\",\"issuerApplicationData\":\"0110A00000000000000000000000000000FF\","
            + "\"cvmModel\":\"CDCVM_ALWAYS\",\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\",\"records\":[{\"recordNumber\":1,\"sfi\":\"0C\",\"recordValue\":"
            + "\"704557135413339000001513D25122010000000000000F5F24032512315F25032001015F3401009F241D5030303100000000000000000000000000000000000000000000000000\"}]}}";

    /**
     * The recording wrapper built in setUp and handed to every engine, so the tests can recompute
     * cryptograms with the same keys.
     */
    private McbpCrypto2D crypto;
    /**
     * Inputs to computeApplicationCryptogram, in call order. JUnit makes a new instance for each
     * test, so each test starts with an empty list, and any calls a test makes itself are appended
     * after the engine's.
     */
    private final List<byte[]> acInputs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Registers the key store provider before the crypto engine factory runs, so the engine
        // made next can use it.
        AndroidKeyStoreProvider.install();
        // Any error the crypto engine reports through its callback fails the test at once, giving
        // the method name and the error.
        TransactionCrypto engine = new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(),
                (method, error) -> fail(method + ": " + error)).getTransactionCrypto();
        // Fixed credentials: the bytes 00 07 reappear in the tests as the 0007 inside the
        // cryptogram input, the DE55 and the transaction id. The two 16-byte session keys are
        // encrypted by the same engine that the crypto below wraps.
        getLc credentials = new getLc(new byte[]{0, 7}, new byte[]{9, 9}, engine.encryptSessionKey(new byte[16]).getEncryptedData(),
                engine.encryptSessionKey(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}).getEncryptedData());
        // Whatever scope the engine asks for, and for dummy credentials too, this manager returns
        // the same credentials object.
        McbpCryptoImpl real = new McbpCryptoImpl(engine, new TransactionCredentialManager() {
            public getLc getCredentials(CredentialsScope scope) { return credentials; }
            public getLc getDummyCredentials() { return credentials; }
        }, null);
        // The real crypto, remembering the data of each application cryptogram.
        crypto = new McbpCrypto2D() {
            public CryptoContext setContext(KeysContext keysContext, CredentialsScope scope) { return real.setContext(keysContext, scope); }
            public byte[] computeApplicationCryptogram(byte[] data, KeyType keyType) { acInputs.add(data); return real.computeApplicationCryptogram(data, keyType); }
            public byte[] computeCvc3(byte[] data, KeyType keyType) { return real.computeCvc3(data, keyType); }
            public byte[] computeSignedDynamicData(byte[] a, byte b, byte[] c, byte[] d, byte[] e, byte[] f, byte[] g) { return null; }
            public byte[] sha1(byte[] data) { return real.sha1(data); }
            public byte[] sha256(byte[] data) { return real.sha256(data); }
        };
    }

    /**
     * Builds a new engine for one profile JSON. The profile is read through DigitizedCardProfile2
     * with mapping defaults of UCAF V0 and no transit or US AIP mask. The engine gets the
     * recording crypto, a credentials manager that reports valid credentials for any scope, and an
     * advice callback that passes the engine's own advice through unchanged.
     */
    private MChipEngine engine(String json) throws Exception {
        MChipEngineProfile profile = new DigitizedCardProfile2(new DigitizedCardJson().getCard(json.getBytes()), new McbpV1ToMcbpV2ProfileMappingDefaults() {
            public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            public ProductType getProductType() { return ProductType.UNKNOWN; }
            public AccountType getAccountType() { return AccountType.UNKNOWN; }
            public boolean isTransitSupported() { return false; }
            public boolean isUsAipMaskSupported() { return false; }
        }, true);
        // The manager reports authenticated, enabled and not blocked, with the last authentication
        // at the current time. The CDCVM check therefore passes, and the engine produces the UMD
        // cryptogram that the tests read at index 1.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            public CdCvmInformation getCdCvmInformation() { return null; }
            public long getTimeOfLastAuthentication() { return System.currentTimeMillis(); }
            public boolean isAuthenticated() { return true; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return true; }
        };
        return new MChipEngine(profile, crypto, new com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager() {
            public boolean areUmdCredentialsSubjectToCvmFor(com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange range, CredentialsScope scope) { return true; }
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
        }, () -> true, cdCvm, null, (adviceAndReasons, transaction, terminal) -> adviceAndReasons.getAdvice(), () -> null,
                Collections.emptyList(), Collections.emptyList(), null);
    }

    /**
     * Builds a DSRP input from fixed bytes: 00 00 00 00 12 34, then 03 48, 00 56, a zero byte, 11
     * 22 33 44 and 24 06 30, and last the given cryptogram type, which may be null. The DE55 test
     * finds these values again inside the cryptogram input.
     */
    private static com.sylatix.mchipengine.f.c.processQrcTransaction dsrpInput(CryptogramDataType type) {
        com.sylatix.mchipengine.f.c.processQrcTransaction input = new com.sylatix.mchipengine.f.c.processQrcTransaction();
        input.MChipEngine(new byte[]{0, 0, 0, 0, 0x12, 0x34});
        input.processQrcTransaction(new byte[]{0x03, 0x48});
        input.stopContactlessTransaction(new byte[]{0x00, 0x56});
        input.processQrcTransaction(Byte.valueOf((byte) 0));
        input.processApdu(new byte[]{0x11, 0x22, 0x33, 0x44});
        input.processDsrp(new byte[]{0x24, 0x06, 0x30});
        input.stopContactlessTransaction(type);
        return input;
    }

    /**
     * Turns bytes into the text form that the assertions compare, through
     * onWaitingForAuthenticationTimedOut.
     */
    private static String hex(byte[] bytes) {
        return onWaitingForAuthenticationTimedOut.processDsrp(bytes).processApdu();
    }

    @Test
    public void dsrpDe55CarriesTheCryptogramOfTheTransactionData() throws Exception {
        DsrpOutputData output = engine(PROFILE).processDsrp(dsrpInput(CryptogramDataType.DE55));

        // The MD cryptogram, then the UMD one (valid UMD, CDCVM done), over the same AC input.
        assertEquals(2, acInputs.size());
        String input = hex(acInputs.get(1));
        // Worked trace: the six bytes 00 00 00 00 12 34 come out as 000000004660, since 0x1234 is
        // 4660 in decimal. Likewise 00 56 comes out as 0086, since 0x56 is 86. The twelve zeros
        // between them take no value from the input.
        assertTrue(input, input.startsWith("000000004660" + "000000000000" + "0086"));
        // 03 48 appears as 0840, since 0x348 is 840. It is followed by 24 06 30 and the zero byte,
        // then 11 22 33 44 as given, the profile's aip 1980 and the 00 07 of the credentials.
        assertTrue(input, input.contains("0840" + "240630" + "00" + "11223344" + "1980" + "0007"));
        String de55 = hex(output.getTransactionCryptogramData());
        // Recomputing the UMD cryptogram here also appends to acInputs, but index 1 still holds
        // the engine's input. The test relies on the same input and key giving the same cryptogram
        // twice.
        assertTrue(de55, de55.startsWith("9F2608" + hex(crypto.computeApplicationCryptogram(acInputs.get(1), KeyType.UMD))));
        // The DE55 also carries 00 07 under 9F36, 80 under 9F27 and the profile's PAN under 5A.
        assertTrue(de55, de55.contains("9F36020007") && de55.contains("9F270180") && de55.contains("5A085413339000001513"));
        assertEquals(CryptogramDataType.DE55, output.getCryptogramDataType());
        // The PAN comes back as the ASCII bytes of its digits, not packed into nibbles.
        assertArrayEquals("5413339000001513".getBytes(), output.getPan());
        assertEquals(32, output.getTransactionId().length);
    }

    @Test
    public void dsrpWithoutCryptogramTypeGivesUcafV0() throws Exception {
        // With a null cryptogram type the engine gives UCAF output, here V0, matching both the
        // profile's dsrpData and the mapping defaults.
        DsrpOutputData output = engine(PROFILE).processDsrp(dsrpInput(null));

        // Both keys are applied to the same recorded input at index 1. These two calls append
        // entries 2 and 3 to acInputs, which the test never reads.
        byte[] md = crypto.computeApplicationCryptogram(acInputs.get(1), KeyType.MD);
        byte[] ac = crypto.computeApplicationCryptogram(acInputs.get(1), KeyType.UMD);
        // Base64 of: PSN nibble, MD bytes 0-3, AC bytes 4-7, ATC, unpredictable number, AIP, two IAD bytes.
        String ucaf = hex(Base64.getDecoder().decode(output.getTransactionCryptogramData()));
        // The 34 hex digits checked are 17 bytes: the byte 00, four from md, four from ac, two of
        // 0007, four of 11223344 and two of 1980. substring(8, 16) picks bytes 4 to 7 of ac, and
        // the bytes after the first 17 are not checked.
        assertEquals("00" + hex(md).substring(0, 8) + hex(ac).substring(8, 16) + "0007" + "11223344" + "1980", ucaf.substring(0, 34));
        assertEquals(CryptogramDataType.UCAF_V0, output.getCryptogramDataType());
    }

    @Test
    public void qrcPayloadCarriesTheCryptogramAndTransactionId() throws Exception {
        // The QRC input gets the same byte values as dsrpInput, without the zero byte and 11 22 33
        // 44, and with null last.
        QrcOutputData output = engine(PROFILE).processQrcTransaction(new com.sylatix.mchipengine.f.c.initCommandHandlers(
                new byte[]{0, 0, 0, 0, 0x12, 0x34}, new byte[]{0x03, 0x48}, new byte[]{0x00, 0x56}, new byte[]{0x24, 0x06, 0x30}, null));

        // Index 1 is again the UMD cryptogram input, as in the DSRP tests.
        byte[] ac = crypto.computeApplicationCryptogram(acInputs.get(1), KeyType.UMD);
        String payload = hex(Base64.getDecoder().decode(output.getQrcBuffer()));
        // The buffer is Base64. Decoded, it must begin with 85 05, the five ASCII bytes of CPV01,
        // and then the byte 61.
        assertTrue(payload, payload.startsWith("8505" + hex("CPV01".getBytes()) + "61"));
        assertTrue(payload, payload.contains("4F07A0000000041010") && payload.contains("9F2608" + hex(ac)));
        // The expected id is a SHA-256, computed by the same crypto the engine used, over the
        // bytes built from the joined text of the PAN digits, 0007 and the cryptogram's hex.
        assertArrayEquals(crypto.sha256(onWaitingForAuthenticationTimedOut.MChipEngine("5413339000001513" + "0007" + hex(ac)).processQrcTransaction()),
                output.getTransactionId());
    }

    @Test
    public void remotePaymentErrors() throws Exception {
        // A bad input is refused before any cryptogram.
        com.sylatix.mchipengine.f.c.processQrcTransaction noCurrency = dsrpInput(CryptogramDataType.DE55);
        // Replaces the bytes 03 48 with null, and processDsrp must then throw
        // IllegalArgumentException.
        noCurrency.processQrcTransaction((byte[]) null);
        try {
            engine(PROFILE).processDsrp(noCurrency);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A profile without DSRP data cannot pay remotely.
        try {
            // The regex removes the whole dsrpData object along with its trailing comma. [^}]*
            // stops at the first closing brace, which works only because dsrpData holds no nested
            // object.
            engine(PROFILE.replaceFirst("\"dsrpData\":\\{[^}]*\\},", "")).processDsrp(dsrpInput(CryptogramDataType.DE55));
            fail();
        } catch (TransactionDeclinedException expected) {
            assertEquals("ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS", expected.getMessage());
        }
        // Both failures happen before the engine asks for any cryptogram, so nothing was recorded.
        assertTrue(acInputs.isEmpty());
    }
}
