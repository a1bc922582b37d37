/*
 * Runs terminal command sequences through ApduProcessorImpl into a McbpCardImpl built over
 * profileJson, then checks the response bytes, status words and events the card reports. setUp
 * creates the crypto engine and encrypts two session keys, md and umd. It also serves one stored
 * credential with ATC 5 from a proxy database, so each test starts from a new card and terminal.
 * Expected cryptograms are recomputed with the same crypto object from the input the card should
 * use, so a change in that input's layout shows up as a byte mismatch. The last test drives a bare
 * engine context to check how the transaction range is derived.
 */
package com.sylatix.mchipengine.f.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.implementation.ApduProcessorImpl;
import com.sylatix.mpsdk.implementation.McbpCardImpl;
import com.sylatix.mpsdk.implementation.getP1;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import java.lang.reflect.InvocationHandler;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateCrtKey;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A terminal's contactless exchange through the SDK's APDU processor and card, over a card profile
 * in the SDK's own format, a stored credential that the SDK's credential manager loads, and the
 * SDK's crypto.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactlessProcessorTest {
    /**
     * Twelve entries whose lengths add up to 6+6+2+5+2+3+1+4+1+2+8+3 = 43 bytes. That is the
     * profile's cdol1RelatedDataLength and the Lc 2B of each GENERATE AC. As a DOL it takes 33
     * bytes, the 21 hex length after tag 8C in the record.
     */
    private static final String CDOL = "9F02069F03069F1A0295055F2A029A039C019F37049F35019F45029F4C089F3403";
    // CDOL1 data: amount 10.00, no other amount, country 0056, TVR, currency 0978, 2025-12-16,
    // purchase, UN 11223344, terminal type 22, DAC, ICC dynamic number, CVM results "no CVM"
    private static final String CDOL_DATA = "000000001000" + "000000000000" + "0056" + "0000000000" + "0978" + "251216" + "00"
            + "11223344" + "22" + "0000" + "0000000000000000" + "1F0302";
    // PDOL: Terminal Risk Management Data, Mobile Support Indicator, terminal country code
    private static final String PAYMENT_FCI = "6F238407A0000000041010A518500A4D4153544552434152449F38099F1D089F7E019F1A02";
    // Track 1 (56, "B5413339000001513^TEST/CARD^2512201" and its discretionary data) and track 2 (9F6B)
    private static final String TRACKS = "563042353431333333393030303030313531335E544553542F434152445E32353132323031303030303030303030303030309F6B125413339000001513D251220100000000000F";
    /**
     * Returned unchanged, followed by 9000, for the PPSE select.
     */
    private static final String PPSE_FCI = "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101";
    /**
     * SELECT by name with Lc 07, carrying the profile's aid.
     */
    private static final String SELECT_AID = "00A4040007A000000004101000";
    // No risk management data, mobile supported, a terminal in 0056
    private static final String GPO = "80A800000D830B" + "0000000000000000" + "01" + "0056" + "00";
    // The CDOL record, in SFI 18
    private static final String READ_RECORD = "00B2019400";

    // What the card tells the wallet: completed transactions' logs and abort reasons
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Kept so tests can recompute cryptograms and encrypt further keys with the same engine the
     * card uses.
     */
    private TransactionCrypto crypto;
    /**
     * Together with umd, the two session keys in encrypted form. Tests wrap them in
     * LocalDekEncryptedData to recompute cryptograms.
     */
    private byte[] md;
    private byte[] umd;
    /**
     * Reused by signsTheCdaWithTheIccKey to build a second card over the same stored credential.
     */
    private InvocationHandler database;
    private McbpCardImpl card;
    private ApduProcessorImpl terminal;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        // Any error the crypto engine reports fails the test with the method name and the error.
        crypto = new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(),
                (method, error) -> fail(method + ": " + error)).getTransactionCrypto();
        // Two distinct 16-byte keys, zeros for md and 1 to 16 for umd, so a cryptogram made under
        // the wrong one cannot match.
        md = crypto.encryptSessionKey(new byte[16]).getEncryptedData();
        umd = crypto.encryptSessionKey(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}).getEncryptedData();
        // The active card and its one unused credential of ATC 0005, as the local database keeps them.
        byte[] credential = getP1.toJson(new getP1("1", null, null, null, md, null, umd, null, new byte[]{9, 9}, 5, null));
        // Answers three lookups: the card is ACTIVATED, "1" is the first credential id for any
        // status, and that credential's bytes are the ones above. Every other method gets null.
        database = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getCardStateByCardId": return CardState.ACTIVATED.getValue();
                case "getFirstTransactionCredentialIdForCardIdWithStatus": return "1";
                case "getTransactionCredentialForCardId": return credential;
                default: return null;
            }
        };
        card = card(profileJson(), crypto, database, events);
        // The SDK's APDU processor finds the active card and hands it each command.
        terminal = new ApduProcessorImpl((paymentContext, cardManager) -> card, null, null);
    }

    @After
    public void tearDown() {
        // Stops the transaction of the card built in setUp, after each test.
        card.stopContactlessTransaction();
    }

    /** The card profile in the SDK's own stored format, with the contactless data the exchange reads. */
    public static String profileJson() {
        // The 0C record is a 70 template of hex length 51, which is 81 bytes: 50 for tag 56 with
        // length 30, 21 for 9F6B with length 12, and 10 for 5A. The 94 record's 2D is 45 bytes: 2
        // for 8C 21, 33 of CDOL, 6 for 5F24 and 4 for 5F34.
        String records = "[{\"recordNumber\":1,\"sfi\":\"0C\",\"recordValue\":\"7051" + TRACKS + "5A085413339000001513\"},"
                + "{\"recordNumber\":1,\"sfi\":\"94\",\"recordValue\":\"702D8C21" + CDOL + "5F24032512315F340101\"}]";
        return "{\"digitizedCardId\":\"5413339000001513FFFF01150305163347\",\"version\":\"2.0\",\"pan\":\"5413339000001513\","
                + "\"cardCountryCode\":\"0056\",\"isTransactionIdRequired\":true,\"accountType\":\"CREDIT\",\"productType\":\"CREDIT\","
                + "\"walletRelatedData\":{\"cardholderValidator\":\"LOCALLY_VERIFIED_CDCVM\"},\"contactlessPaymentData\":{"
                + "\"aid\":\"A0000000041010\",\"ppseFci\":\"" + PPSE_FCI + "\",\"paymentFci\":\"" + PAYMENT_FCI + "\","
                + "\"gpoResponse\":\"770A82021980940408010100\",\"cdol1RelatedDataLength\":43,\"cvrMaskAnd\":\"FFFFFFFFFFFF\","
                + "\"ciacDecline\":\"000000\",\"ciacDeclineOnPpms\":\"0000\",\"issuerApplicationData\":\"0110A00003220000000000000000000000FF\","
                + "\"iccPrivateKeyCrtComponents\":\"00\",\"pinIvCvc3Track2\":\"1234\",\"cvmModel\":\"CDCVM_ALWAYS\","
                + "\"umdGeneration\":\"ALWAYS_GENERATE_VALID_UMD\",\"isTransitSupported\":true,\"isUsAipMaskingSupported\":true,\"records\":" + records + "}}";
    }

    /**
     * The card as the SDK builds it over its database, for a wallet whose CDCVM is done (by facial
     * biometrics), that gives its consent, follows the engine's advice and adds proprietary data AB.
     */
    public static McbpCardImpl card(String json, TransactionCrypto crypto, InvocationHandler database, List<Object> events) {
        ClassLoader loader = ContactlessProcessorTest.class.getClassLoader();
        TransactionEventListener listener = (TransactionEventListener) Proxy.newProxyInstance(loader, new Class<?>[]{TransactionEventListener.class},
                (proxy, method, args) -> method.getName().startsWith("onContactlessPayment") ? events.add(args[1]) : null);
        CredentialsReplenishmentPolicy enough = someCard -> false;
        CardManager cardManager = (CardManager) Proxy.newProxyInstance(loader, new Class<?>[]{CardManager.class},
                (proxy, method, args) -> method.getName().equals("getCredentialsReplenishmentPolicy") ? enough : null);
        CdCvmStatusProvider cdCvm = new CdCvmStatusProvider() {
            public boolean isCdCvmEnabled() { return true; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmSuccessful(Card someCard) { return true; }
            // Returns the current time on each call rather than a fixed stamp.
            public long getTimeOfLastSuccessfulCdCvm() { return System.currentTimeMillis(); }
            public CdCvmInformation getCdCvmInformation() { return CdCvmInformation.FACIAL_BIOMETRIC; }
        };
        McbpV1ToMcbpV2ProfileMappingDefaults defaults = new McbpV1ToMcbpV2ProfileMappingDefaults() {
            public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            public ProductType getProductType() { return ProductType.CREDIT; }
            public AccountType getAccountType() { return AccountType.CREDIT; }
            public boolean isTransitSupported() { return false; }
            public boolean isUsAipMaskSupported() { return false; }
        };
        // The database is a McbpDataBase proxy over the given handler, so the card reads its state
        // and credentials through the switch in setUp.
        return new McbpCardImpl("C1", cardManager, (McbpDataBase) Proxy.newProxyInstance(loader, new Class<?>[]{McbpDataBase.class}, database),
                new DigitizedCardJson().getCard(json.getBytes()), crypto, null, false, listener, cdCvm,
                (adviceAndReasons, transaction, terminal) -> adviceAndReasons.getAdvice(), () -> true, () -> new byte[]{(byte) 0xAB},
                Collections.<DolEntry>emptyList(), Collections.<DolEntry>emptyList(), null, defaults, scope -> false, false);
    }

    @Test
    public void answersTheEmvExchangeWithAnOnlineCryptogram() throws Exception {
        // The PPSE select returns PPSE_FCI unchanged, with 9000 appended.
        assertArrayEquals(hex(PPSE_FCI + "9000"), terminal.processApdu(hex("00A404000E325041592E5359532E444446303100")));
        assertArrayEquals(hex(PAYMENT_FCI + "9000"), terminal.processApdu(hex(SELECT_AID)));
        // The GPO response is the profile's gpoResponse with 9000 appended.
        assertArrayEquals(hex("770A820219809404080101009000"), terminal.processApdu(hex(GPO)));
        // P2 94 addresses SFI 18, since 0x94 shifted right by three is 18; the card returns the
        // record stored under sfi 94 as it is.
        assertArrayEquals(hex("702D8C21" + CDOL + "5F24032512315F3401019000"), terminal.processApdu(hex(READ_RECORD)));
        // P1 80 asks for an ARQC, and Lc 2B is the 43 bytes of CDOL_DATA.
        byte[] response = terminal.processApdu(hex("80AE80002B" + CDOL_DATA + "00"));

        assertEquals("9000", sw(response));
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags = template(response);
        // CID 80: the ARQC the terminal asked for.
        assertArrayEquals(hex("80"), value(tags, "9F27"));
        // The ATC of the stored credential, 5.
        assertArrayEquals(hex("0005"), value(tags, "9F36"));
        byte[] iad = value(tags, "9F10");
        // The CVR is read from IAD bytes 2 to 7, so the expected input and IAD are built from
        // whatever CVR the card set.
        String cvr = Utils.fromByteArrayToHexString(Arrays.copyOfRange(iad, 2, 8));
        // The AC input: the terminal's amount .. unpredictable number, then AIP, ATC and CVR.
        byte[] input = hex(CDOL_DATA.substring(0, 58) + "1980" + "0005" + cvr);
        // Recomputed under the same md and umd keys that the stored credential was built with.
        TransactionCrypto.TransactionCryptograms expected = crypto.buildGenerateAcCryptograms(input, new LocalDekEncryptedData(md), new LocalDekEncryptedData(umd));
        assertArrayEquals(expected.getUmdCryptogram(), value(tags, "9F26"));
        // The IAD: the profile's, with the CVR, the wallet's CDCVM information, the MD cryptogram
        // and the wallet's proprietary data.
        String mdCryptogram = Utils.fromByteArrayToHexString(Arrays.copyOf(expected.getMdCryptogram(), 5));
        // 19 bytes in all: 2, then 6 of CVR, 2, 1, 5 of MD cryptogram, 2, and the 1-byte
        // proprietary data AB.
        assertArrayEquals(hex("0110" + cvr + "0001" + "00" + mdCryptogram + "00FF" + "AB"), iad);
        // Exactly one log reaches the wallet for the whole exchange.
        assertEquals(1, events.size());
        assertEquals(TransactionOutcome.AUTHORIZE_ONLINE, ((MpSdkContactlessLog) events.get(0)).getTransactionOutcome());
    }

    @Test
    public void declinesWithAnAacWhenTheTerminalAsksForOne() {
        // No PPSE select comes first; the card accepts SELECT AID directly.
        terminal.processApdu(hex(SELECT_AID));
        terminal.processApdu(hex(GPO));
        terminal.processApdu(hex(READ_RECORD));
        // P1 00 asks for an AAC, which the card answers with CID 00.
        byte[] response = terminal.processApdu(hex("80AE00002B" + CDOL_DATA + "00"));

        assertEquals("9000", sw(response));
        assertArrayEquals(hex("00"), value(template(response), "9F27"));
        assertEquals(TransactionOutcome.DECLINE_BY_TERMINAL, ((MpSdkContactlessLog) events.get(0)).getTransactionOutcome());
    }

    @Test
    public void answersTheMagstripeExchangeWithTheCvc3() throws Exception {
        terminal.processApdu(hex(SELECT_AID));
        terminal.processApdu(hex(GPO));
        // The record has no UDOL: the terminal sends only its unpredictable number.
        byte[] response = terminal.processApdu(hex("802A8E8004" + "00001234" + "00"));

        assertEquals("9000", sw(response));
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags = template(response);
        // The input is the profile's pinIvCvc3Track2 1234, then the terminal's unpredictable
        // number, then ATC 0005. 9F61 holds only the last two bytes of the UMD cryptogram.
        byte[] cryptogram = crypto.buildComputeCcCryptograms(hex("1234" + "00001234" + "0005"), new LocalDekEncryptedData(md),
                new LocalDekEncryptedData(umd)).getUmdCryptogram();
        assertArrayEquals(Arrays.copyOfRange(cryptogram, cryptogram.length - 2, cryptogram.length), value(tags, "9F61"));
        assertArrayEquals(hex("0005"), value(tags, "9F36"));
        assertEquals(TransactionOutcome.AUTHORIZE_ONLINE, ((MpSdkContactlessLog) events.get(0)).getTransactionOutcome());
    }

    @Test
    public void givesAUsTerminalTheMaskedAip() {
        terminal.processApdu(hex(SELECT_AID));
        // Only the terminal country in the GPO data changes, from 0056 to 0840. The response AIP
        // drops from 1980 to 1900.
        assertArrayEquals(hex("770A820219009404080101009000"), terminal.processApdu(hex(GPO.replace("0056", "0840"))));
    }

    @Test
    public void refusesUnknownAndOutOfSequenceCommands() {
        // The checks get four status words. 6D00 answers a GET DATA instruction the card does not
        // handle, and 6A82 an AID it lacks. 6985 answers GENERATE AC before GPO, and 6E00 a GPO
        // sent with class byte 00 instead of 80.
        assertArrayEquals(hex("6D00"), terminal.processApdu(hex("00CA9F1700")));
        assertArrayEquals(hex("6A82"), terminal.processApdu(hex("00A4040007A000000004999900")));
        terminal.processApdu(hex(SELECT_AID));
        // GENERATE AC before GET PROCESSING OPTIONS
        assertArrayEquals(hex("6985"), terminal.processApdu(hex("80AE80002B" + CDOL_DATA + "00")));
        assertArrayEquals(hex("6E00"), terminal.processApdu(hex("00" + GPO.substring(2))));
        // None of these refusals reaches the listener.
        assertEquals(0, events.size());
    }

    @Test
    public void aFailedCommandLeavesNoTimerToAbortTheNextTransaction() throws Exception {
        terminal.processApdu(hex(SELECT_AID));
        terminal.processApdu(hex(GPO));
        // A record the card lacks ends the transaction.
        assertArrayEquals(hex("6A83"), terminal.processApdu(hex("00B2050C00")));
        // This 1800 ms plus the 1900 ms below put 3.7 s between the failed command and READ
        // RECORD, but only 1.9 s after the new GPO.
        Thread.sleep(1800);
        terminal.processApdu(hex(SELECT_AID));
        terminal.processApdu(hex(GPO));
        // Past the failed command's 3 s, within the next transaction's.
        Thread.sleep(1900);
        assertEquals("9000", sw(terminal.processApdu(hex(READ_RECORD))));
        // The only event is the failed command's TERMINAL_ERROR.
        assertEquals(Collections.singletonList(AbortReason.TERMINAL_ERROR), events);
    }

    @Test
    public void signsTheCdaWithTheIccKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 1024-bit key, p and q are 512 bits each, so every CRT part fits the 64 bytes (128
        // hex digits) that %0128x pads to. The five parts make 320 bytes.
        generator.initialize(1024);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
        // The ICC key as the profile carries it: p, q, dp, dq and q^-1 mod p, 64 bytes each, under the DEK.
        String crt = String.format("%0128x%0128x%0128x%0128x%0128x", key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(),
                key.getPrimeExponentQ(), key.getCrtCoefficient());
        String iccKey = Utils.fromByteArrayToHexString(crypto.encryptSessionKey(hex(crt)).getEncryptedData());
        // Only iccPrivateKeyCrtComponents differs from the default profile; the new card shares
        // crypto, database and events.
        McbpCardImpl cdaCard = card(profileJson().replace("\"iccPrivateKeyCrtComponents\":\"00\"", "\"iccPrivateKeyCrtComponents\":\"" + iccKey + "\""),
                crypto, database, events);
        // A new processor is needed because the setUp one returns the card field, which still
        // holds the setUp card.
        terminal = new ApduProcessorImpl((paymentContext, cardManager) -> cdaCard, null, null);
        terminal.processApdu(hex(SELECT_AID));
        terminal.processApdu(hex(GPO));
        terminal.processApdu(hex(READ_RECORD));
        // P1 90 asks for an ARQC with CDA, so the response carries signed data in 9F4B.
        byte[] response = terminal.processApdu(hex("80AE90002B" + CDOL_DATA + "00"));

        // The signed dynamic application data opens with its header 6A and ends with its trailer BC.
        byte[] signed = new BigInteger(1, value(template(response), "9F4B")).modPow(key.getPublicExponent(), key.getModulus()).toByteArray();
        assertEquals(0x6A, signed[0]);
        assertEquals((byte) 0xBC, signed[signed.length - 1]);
    }

    @Test
    public void theRangeFollowsTheTerminalsRiskDataAndMobileSupportIndicator() {
        // A fresh context reports UNKNOWN before any PDOL data has been fed to it.
        com.sylatix.mchipengine.f.a.processApdu context = new com.sylatix.mchipengine.f.a.processApdu();
        assertEquals(TransactionRange.UNKNOWN, context.MChipLogger());
        // Without risk management data no low value check is asked for.
        assertEquals(TransactionRange.HIGH_VALUE, range(context, "0000000000000000" + "01"));
        // With it, the indicator's CDCVM-required bit tells high from low value.
        assertEquals(TransactionRange.LOW_VALUE, range(context, "0400000000000000" + "01"));
        assertEquals(TransactionRange.HIGH_VALUE, range(context, "0400000000000000" + "03"));
        // After an error the risk management data, when given, override the indicator.
        context.setTransactionError();
        // The error state stays in the context for the calls that follow. 08 risk data with
        // indicator 03 now gives LOW, and 00 with 01 also gives LOW, where it gave HIGH before the
        // error.
        assertEquals(TransactionRange.LOW_VALUE, range(context, "0800000000000000" + "03"));
        assertEquals(TransactionRange.LOW_VALUE, range(context, "0000000000000000" + "01"));
        // All-zero risk data with indicator 00 leaves the range UNKNOWN.
        assertEquals(TransactionRange.UNKNOWN, range(context, "0000000000000000" + "00"));
    }

    /**
     * Feeds eight bytes for 9F1D and one for 9F7E through the context's PDOL path, then returns
     * the range the context derives. pdolData must be those 9 bytes, 18 hex digits.
     */
    private static TransactionRange range(com.sylatix.mchipengine.f.a.processApdu context, String pdolData) {
        context.setPreviousTapContext().processApdu(Arrays.asList(new DolEntry(hex("9F1D"), (byte) 8), new DolEntry(hex("9F7E"), (byte) 1)),
                onWaitingForAuthenticationTimedOut.processDsrp(hex(pdolData)));
        return context.MChipLogger();
    }

    private static byte[] hex(String hex) {
        return Utils.fromHexStringToByteArray(hex);
    }

    /**
     * Needs a response of at least two bytes; the last two are the status word.
     */
    private static String sw(byte[] rApdu) {
        return Utils.fromByteArrayToHexString(Arrays.copyOfRange(rApdu, rApdu.length - 2, rApdu.length));
    }

    /**
     * Strips the status word, requires a 77 template and returns its children keyed by tag, in the
     * order parsed.
     */
    private static LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> template(byte[] rApdu) {
        TlvObject template = TlvObject.parseBytes(Arrays.copyOf(rApdu, rApdu.length - 2));
        assertEquals("77", template.getTag().processApdu());
        return TlvObject.parseMultipleTlvsFromBytes(template.getValue(), 0);
    }

    private static byte[] value(LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> tags, String tag) {
        // An absent tag makes get return null, so the call on it throws NullPointerException.
        return tags.get(onWaitingForAuthenticationTimedOut.MChipEngine(tag)).getValue().processQrcTransaction();
    }
}
