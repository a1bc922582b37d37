/*
 * Tests the assessments' precondition rules on DSRP and QRC input and the shared rules that read
 * wallet state, comparing the exact list of reasons returned; an empty list means nothing blocks.
 * Each test wraps fixed input data into a fresh engine context and passes it to a new
 * FullAssessment or PartialAssessment. The public dsrpContext builder is also used by
 * TransactionInformationTest. The last test first attaches a card profile, a CDCVM session, a
 * consent manager and a credentials manager to the context, each answering with constants.
 */
package com.sylatix.mchipengine.assessment;

import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.implementation.MPSdkDsrpInputData;
import com.sylatix.mpsdk.implementation.QrcInputAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAssessmentTest {
    /**
     * Lists are compared with equals, so a result must hold exactly this one reason, with no extra
     * or repeated entry.
     */
    private static final List<Reason> NOT_ALLOWED = Collections.singletonList(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);

    /**
     * Builds a fresh DSRP context whose only variable input is the amount. The other fields are
     * constants, with no merchant id and no transaction type, plus a date taken when it is read. A
     * test's outcome therefore follows from the amount it passes.
     */
    public static com.sylatix.mchipengine.f.a.stopContactlessTransaction dsrpContext(final long amount) {
        com.sylatix.mchipengine.f.a.stopContactlessTransaction context = new com.sylatix.mchipengine.f.a.stopContactlessTransaction();
        context.processApdu(new MPSdkDsrpInputData(new DsrpTransactionContext() {
            public long getTransactionAmount() { return amount; }
            public int getCurrencyCode() { return 978; }
            public String getMerchantId() { return null; }
            public long getUnpredictableNumber() { return 0x12345678L; }
            public RemoteCryptogramType getCryptogramType() { return RemoteCryptogramType.UCAF_V0; }
            public Byte getOptionalTransactionType() { return null; }
            public Integer getOptionalCountryCode() { return 840; }
            public Date getOptionalTransactionDate() { return new Date(); }
        }));
        return context;
    }

    @Test
    public void dsrpPreconditionsRejectAnAmountOverTwelveDigits() {
        BaseAssessment assessment = new FullAssessment();
        // 1000 has four digits and passes every precondition, so the list is empty. 1000000000000
        // is ten to the twelfth, thirteen digits, and fails with the single NOT_ALLOWED reason.
        assertEquals(Collections.emptyList(), assessment.processQrcTransaction(dsrpContext(1000L)));
        assertEquals(NOT_ALLOWED, assessment.processQrcTransaction(dsrpContext(1000000000000L)));
    }

    // The QRC rules leave out the DSRP-only ones, which read the DSRP input.
    @Test
    public void qrcPreconditionsRejectACurrencyCodeOverThreeDigits() {
        // A QRC context, a different type from the DSRP one, loaded through QrcInputAdapter. Its
        // amount 1000 and country 840 match values that pass in the DSRP test, which leaves the
        // currency code as the changed field.
        com.sylatix.mchipengine.f.a.processDsrp context = new com.sylatix.mchipengine.f.a.processDsrp();
        context.processDsrp(new QrcInputAdapter(new QrcTransactionContext() {
            public Date getOptionalTransactionDate() { return new Date(); }
            public Integer getOptionalCountryCode() { return 840; }
            public Long getOptionalAmount() { return 1000L; }
            // 1000 has four digits, one over the three a currency code may have.
            public Integer getOptionalCurrencyCode() { return 1000; }
            public Long getOptionalEpochTimeInSeconds() { return null; }
        }));
        // PartialAssessment, not FullAssessment, assesses the QRC context.
        assertEquals(NOT_ALLOWED, new PartialAssessment().processQrcTransaction(context));
    }

    /**
     * Profile for the last test: it gives common and DSRP data and returns null for contactless
     * and QRC data, so it serves only the DSRP path.
     */
    private static final MChipEngineProfile DSRP_PROFILE = new MChipEngineProfile() {
        public CommonData getCommonData() {
            return new CommonData() {
                public AccountType getAccountType() { return AccountType.UNKNOWN; }
                public ProductType getProductType() { return ProductType.UNKNOWN; }
                public boolean isTransactionIdRequired() { return false; }
                public byte[] getPan() { return new byte[]{0x54, 0x13, 0x33, (byte) 0x90, 0, 0, 0x15, 0x13}; }
                public byte[] getCardCountryCode() { return new byte[]{0x08, 0x40}; }
            };
        }
        public ContactlessPaymentData getContactlessProfileData() { return null; }
        public QrcData getQrcProfileData() { return null; }
        public DsrpData getDsrpProfileData() {
            return new DsrpData() {
                public byte[] getAip() { return new byte[]{0x19, (byte) 0x80}; }
                public byte[] getCvrMaskAnd() { return null; }
                public byte[] getDeclineConditions() { return null; }
                public byte[] getPanSequenceNumber() { return new byte[]{0}; }
                public byte[] getPaymentAccountReference() { return null; }
                public UmdGeneration getHostUmdConfig() { return UmdGeneration.ALWAYS_GENERATE_VALID_UMD; }
                // The track 2 data opens with the same eight bytes that getPan returns.
                public byte[] getTrack2EquivalentData() { return new byte[]{0x54, 0x13, 0x33, (byte) 0x90, 0, 0, 0x15, 0x13, (byte) 0xD3, 0x01, 0x22, 0x01}; }
                public byte[] getExpirationDate() { return new byte[]{0x30, 0x12, 0x31}; }
                public CvmModel getCdCvmModel() { return CvmModel.CDCVM_ALWAYS; }
                public byte[] getIssuerApplicationData() { return new byte[18]; }
                public UcafVersion getUcafVersion() { return UcafVersion.V0; }
            };
        }
    };

    // The rules every path shares read the wallet's consent and CDCVM state through the context.
    @Test
    public void dsrpAssessmentReportsMissingConsentAndCdCvm() {
        com.sylatix.mchipengine.f.a.stopContactlessTransaction context = dsrpContext(1000L);
        // Wraps DSRP_PROFILE with null in place of the list of wallet DOL entries that
        // EngineProfileTest passes to the same constructor.
        com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp cardProfile =
                new com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp(DSRP_PROFILE, null);
        context.setCardProfile(cardProfile);
        // The CDCVM manager is enabled, not blocked and not authenticated, returns -1 as its last
        // authentication time and gives null CDCVM information.
        context.setCdCvmSession(new com.sylatix.mchipengine.c.MChipEngine(new WalletCdCvmManager() {
            public CdCvmInformation getCdCvmInformation() { return null; }
            public long getTimeOfLastAuthentication() { return -1L; }
            public boolean isAuthenticated() { return false; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return true; }
        }, cardProfile));
        // Consent is refused, which is where MISSING_CONSENT in the expected list comes from.
        context.setConsentManager(() -> false);
        // Credentials are valid and UMD credentials are not subject to CVM, and the expected list
        // holds no credentials reason.
        context.setCredentialsManager(new TransactionCredentialsManager() {
            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) { return false; }
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
        });
        // Arrays.asList equality is ordered: the assessment must report the consent reason before
        // the CDCVM reason.
        assertEquals(Arrays.asList(Reason.MISSING_CONSENT, Reason.MISSING_CDCVM), new FullAssessment().stopContactlessTransaction(context));
    }
}
