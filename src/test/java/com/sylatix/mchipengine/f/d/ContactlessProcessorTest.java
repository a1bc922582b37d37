package com.sylatix.mchipengine.f.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.implementation.DigitizedCardProfile2;
import com.sylatix.mpsdk.implementation.McbpCryptoImpl;
import com.sylatix.mpsdk.implementation.getLc;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A terminal's contactless exchange with the engine, over a card profile in the SDK's own format and the SDK's crypto. */
@RunWith(RobolectricTestRunner.class)
public class ContactlessProcessorTest {
    private static final String CDOL = "9F02069F03069F1A0295055F2A029A039C019F37049F35019F45029F4C089F3403";
    // CDOL1 data: amount 10.00, no other amount, country 0056, TVR, currency 0978, 2025-12-16,
    // purchase, UN 11223344, terminal type 22, DAC, ICC dynamic number, CVM results "no CVM"
    private static final String CDOL_DATA = "000000001000" + "000000000000" + "0056" + "0000000000" + "0978" + "251216" + "00"
            + "11223344" + "22" + "0000" + "0000000000000000" + "1F0302";
    private static final String PAYMENT_FCI = "6F208407A0000000041010A515500A4D4153544552434152449F38069F1D089F7E01";
    // PCVC3, PUNATC and NATC of track 1 (9F62 to 9F64) and track 2 (9F65 to 9F67)
    private static final String TRACK_CONSTRUCTION = "9F6206000000000038" + "9F63060000000003C0" + "9F640103" + "9F65020038" + "9F660203C0" + "9F670103";
    // Track 1 (56, "B5413339000001513^TEST/CARD^2512201" and its discretionary data) and track 2 (9F6B)
    private static final String TRACKS = "563042353431333333393030303030313531335E544553542F434152445E32353132323031303030303030303030303030309F6B125413339000001513D251220100000000000F";
    private static final String PPSE_FCI = "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101";

    private final List<ContactlessLog> logs = new ArrayList<>();
    private TransactionCrypto crypto;
    private byte[] md;
    private byte[] umd;
    private com.sylatix.mchipengine.MChipEngine engine;

    @Before
    public void setUp() throws Exception {
        String json = profileJson();
        DigitizedCardProfile2 profile = new DigitizedCardProfile2(new DigitizedCardJson().getCard(json.getBytes()), new McbpV1ToMcbpV2ProfileMappingDefaults() {
            public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            public ProductType getProductType() { return ProductType.CREDIT; }
            public AccountType getAccountType() { return AccountType.CREDIT; }
            public boolean isTransitSupported() { return false; }
            public boolean isUsAipMaskSupported() { return false; }
        }, false);
        // The SDK's crypto callbacks over its crypto engine, with the credentials of ATC 0005.
        AndroidKeyStoreProvider.install();
        crypto = new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(),
                (method, error) -> fail(method + ": " + error)).getTransactionCrypto();
        md = crypto.encryptSessionKey(new byte[16]).getEncryptedData();
        umd = crypto.encryptSessionKey(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}).getEncryptedData();
        getLc credentials = new getLc(new byte[]{0, 5}, new byte[]{9, 9}, md, umd);
        McbpCryptoImpl mcbpCrypto = new McbpCryptoImpl(crypto, new TransactionCredentialManager() {
            public getLc getCredentials(CredentialsScope scope) { return credentials; }
            public getLc getDummyCredentials() { return credentials; }
        }, null);
        // What the host app hands in: consent given, CDCVM done, the wallet follows the engine's advice.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            public CdCvmInformation getCdCvmInformation() { return null; }
            public long getTimeOfLastAuthentication() { return System.currentTimeMillis(); }
            public boolean isAuthenticated() { return true; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return true; }
        };
        engine = new com.sylatix.mchipengine.MChipEngine(profile, mcbpCrypto, new TransactionCredentialsManager() {
            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) { return false; }
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
        }, () -> true, cdCvm, new WalletContactlessTransactionListener() {
            public void onContactlessTransactionAbort(AbortReason reason, Exception exception) { }
            public void onContactlessTransactionCompleted(ContactlessLog log) { logs.add(log); }
            public void onContactlessTransactionIncident(Exception exception) { }
        }, (adviceAndReasons, transaction, terminal) -> adviceAndReasons.getAdvice(), null,
                Collections.<DolEntry>emptyList(), Collections.<DolEntry>emptyList(), null);
    }

    /** The card profile in the SDK's own stored format, with the contactless data the exchange reads. */
    public static String profileJson() {
        String records = "[{\"recordNumber\":1,\"sfi\":\"0C\",\"recordValue\":\"708187" + "9F690F9F6A049F02069F03065F2A029F3501" + TRACK_CONSTRUCTION + TRACKS + "5A085413339000001513\"},"
                + "{\"recordNumber\":1,\"sfi\":\"14\",\"recordValue\":\"702D8C21" + CDOL + "5F24032512315F340101\"}]";
        String json = "{\"digitizedCardId\":\"5413339000001513FFFF01150305163347\",\"version\":\"2.0\",\"pan\":\"5413339000001513\","
                + "\"cardCountryCode\":\"0056\",\"isTransactionIdRequired\":true,\"accountType\":\"CREDIT\",\"productType\":\"CREDIT\",\"contactlessPaymentData\":{"
                + "\"aid\":\"A0000000041010\",\"ppseFci\":\"" + PPSE_FCI + "\",\"paymentFci\":\"" + PAYMENT_FCI + "\","
                + "\"gpoResponse\":\"770A82021980940408010100\",\"cdol1RelatedDataLength\":43,\"cvrMaskAnd\":\"FFFFFFFFFFFF\","
                + "\"ciacDecline\":\"000000\",\"ciacDeclineOnPpms\":\"0000\",\"issuerApplicationData\":\"0110A00003220000000000000000000000FF\","
                + "\"iccPrivateKeyCrtComponents\":\"00\",\"pinIvCvc3Track2\":\"1234\",\"cvmModel\":\"CDCVM_ALWAYS\","
                + "\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\",\"isTransitSupported\":true,\"isUsAipMaskingSupported\":false,"
                + "\"track1ConstructionData\":{\"nAtc\":\"03\",\"pUnAtc\":\"000E\",\"pCvc3\":\"0070\",\"trackData\":\"42\"},"
                + "\"track2ConstructionData\":{\"nAtc\":\"03\",\"pUnAtc\":\"0E00\",\"pCvc3\":\"0070\",\"trackData\":\"54\"},\"records\":" + records + "}}";
        return json;
    }

    @Test
    public void answersTheEmvExchangeWithAnOnlineCryptogram() throws Exception {
        assertArrayEquals(hex(PPSE_FCI + "9000"), engine.processApdu(hex("00A404000E325041592E5359532E444446303100")));
        assertArrayEquals(hex(PAYMENT_FCI + "9000"), engine.processApdu(hex("00A4040007A000000004101000")));
        assertArrayEquals(hex("770A820219809404080101009000"), engine.processApdu(hex("80A800000B8309" + "0000000000000000" + "01" + "00")));
        assertArrayEquals(hex("702D8C21" + CDOL + "5F24032512315F3401019000"), engine.processApdu(hex("00B2011400")));
        byte[] response = engine.processApdu(hex("80AE80002B" + CDOL_DATA + "00"));

        assertEquals("9000", sw(response));
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags = template(response);
        assertArrayEquals(hex("80"), value(tags, "9F27"));
        assertArrayEquals(hex("0005"), value(tags, "9F36"));
        byte[] iad = value(tags, "9F10");
        byte[] cvr = Arrays.copyOfRange(iad, 2, 8);
        // The AC input: the terminal's amount .. unpredictable number, then AIP, ATC and CVR.
        byte[] input = hex(CDOL_DATA.substring(0, 58) + "1980" + "0005" + Utils.fromByteArrayToHexString(cvr));
        TransactionCrypto.TransactionCryptograms expected = crypto.buildGenerateAcCryptograms(input, new LocalDekEncryptedData(md), new LocalDekEncryptedData(umd));
        assertArrayEquals(expected.getUmdCryptogram(), value(tags, "9F26"));
        byte[] md = expected.getMdCryptogram();
        assertArrayEquals(hex("0110"), Arrays.copyOfRange(iad, 0, 2));
        assertArrayEquals(hex("00" + Utils.fromByteArrayToHexString(Arrays.copyOf(md, 5)) + "00FF"), Arrays.copyOfRange(iad, 10, 18));
        assertEquals(1, logs.size());
        assertArrayEquals(new TransactionOutcome[]{TransactionOutcome.AUTHORIZE_ONLINE}, logs.get(0).getTransactionOutcome());
    }

    @Test
    public void declinesWithAnAacWhenTheTerminalAsksForOne() {
        engine.processApdu(hex("00A4040007A000000004101000"));
        engine.processApdu(hex("80A800000B8309" + "0000000000000000" + "01" + "00"));
        engine.processApdu(hex("00B2011400"));
        byte[] response = engine.processApdu(hex("80AE00002B" + CDOL_DATA + "00"));

        assertEquals("9000", sw(response));
        assertArrayEquals(hex("00"), value(template(response), "9F27"));
        assertArrayEquals(new TransactionOutcome[]{TransactionOutcome.DECLINE_BY_TERMINAL}, logs.get(0).getTransactionOutcome());
    }

    @Test
    public void answersTheMagstripeExchangeWithTheCvc3() throws Exception {
        engine.processApdu(hex("00A4040007A000000004101000"));
        engine.processApdu(hex("80A800000B8309" + "0000000000000000" + "01" + "00"));
        // UDOL data: unpredictable number, amount 10.00, no other amount, currency 0978, terminal type 22
        byte[] response = engine.processApdu(hex("802A8E8013" + "00001234" + "000000001000" + "000000000000" + "0978" + "22" + "00"));

        assertEquals("9000", sw(response));
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags = template(response);
        byte[] cryptogram = crypto.buildComputeCcCryptograms(hex("1234" + "00001234" + "0005"), new LocalDekEncryptedData(md),
                new LocalDekEncryptedData(umd)).getUmdCryptogram();
        assertArrayEquals(Arrays.copyOfRange(cryptogram, cryptogram.length - 2, cryptogram.length), value(tags, "9F61"));
        assertArrayEquals(hex("0005"), value(tags, "9F36"));
        assertEquals(1, logs.size());
        // The id hashes the track data built from the CVC3, the ATC and the unpredictable number.
        assertEquals(32, logs.get(0).getTransactionId().length);
    }

    @Test
    public void refusesUnknownAndOutOfSequenceCommands() {
        assertArrayEquals(hex("6D00"), engine.processApdu(hex("00CA9F1700")));
        assertArrayEquals(hex("6A82"), engine.processApdu(hex("00A4040007A000000004999900")));
        engine.processApdu(hex("00A4040007A000000004101000"));
        // GENERATE AC before GET PROCESSING OPTIONS
        assertArrayEquals(hex("6985"), engine.processApdu(hex("80AE80002B" + CDOL_DATA + "00")));
        assertArrayEquals(hex("6E00"), engine.processApdu(hex("00A800000B8309" + "0000000000000000" + "01" + "00")));
        assertEquals(0, logs.size());
    }

    private static byte[] hex(String hex) {
        return Utils.fromHexStringToByteArray(hex);
    }

    private static String sw(byte[] rApdu) {
        return Utils.fromByteArrayToHexString(Arrays.copyOfRange(rApdu, rApdu.length - 2, rApdu.length));
    }

    private static LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> template(byte[] rApdu) {
        TlvObject template = TlvObject.parseBytes(Arrays.copyOf(rApdu, rApdu.length - 2));
        assertEquals("77", template.getTag().processApdu());
        return TlvObject.parseMultipleTlvsFromBytes(template.getValue(), 0);
    }

    private static byte[] value(LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags, String tag) {
        return tags.get(onWaitingForAuthenticationTimedOut.MChipEngine(tag)).getValue().processQrcTransaction();
    }
}
