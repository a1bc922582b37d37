/*
 * Builds the QR-code payment profile from a wallet profile. The common data goes to the base, then
 * the constructor reads the QRC data in a fixed order: it checks each required part and wraps each
 * byte value with onWaitingForAuthenticationTimedOut.processDsrp. Missing required data raises a
 * profile error that names the part. Short-named getters return single fields for the engine's QRC
 * path. toString writes every field to the debug log.
 */
package com.sylatix.mchipengine.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.b.MChipEngine;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;

/**
 * Profile for QR-code payments built from the wallet's QRC data. Once constructed, aid, aip,
 * expirationDate, applicationEffectiveDate, applicationLabel and issuerApplicationData are never
 * null. The other byte fields stay null when the source data left them out.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class onTransactionComplete extends initCommandHandlers {

    private onWaitingForAuthenticationTimedOut aid;

    private onWaitingForAuthenticationTimedOut aip;

    private processQrcTransaction expirationDate;

    private MChipDate applicationEffectiveDate;

    private onWaitingForAuthenticationTimedOut applicationLabel;

    private onWaitingForAuthenticationTimedOut thirdPartyData;

    private onWaitingForAuthenticationTimedOut applicationVersionNumber;

    private onWaitingForAuthenticationTimedOut languagePreference;

    private onWaitingForAuthenticationTimedOut declineConditions;

    private onWaitingForAuthenticationTimedOut last4DigitsOfPan;

    private onWaitingForAuthenticationTimedOut tokenRequestorId;

    private onWaitingForAuthenticationTimedOut domainIdentifier;

    private onWaitingForAuthenticationTimedOut issuerUrl;

    private onWaitingForAuthenticationTimedOut panSequenceNumber;

    public onTransactionComplete(MChipEngineProfile mChipEngineProfile) {
        // The super call must come first, so it runs outside the try. A failure while building the
        // common parts reaches the caller without passing through the catch below.
        super(mChipEngineProfile.getCommonData());
        try {
            QrcData qrcProfileData = mChipEngineProfile.getQrcProfileData();
            if (qrcProfileData.getIssuerApplicationData() == null) {
                // The issuer application data is checked before the AID, AIP and dates. A profile
                // that lacks both the IAD and the AID therefore reports
                // ERROR_MISSING_ISSUER_APPLICATION_DATA, not the AID error.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_ISSUER_APPLICATION_DATA);
            }
            // The IAD is stored in the inherited processApdu_2 field, where the base and toString
            // read it.
            this.processApdu_2 = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getIssuerApplicationData());
            // A value that is present but shorter than 18 bytes is rejected too.
            if (this.processApdu_2.processDsrp() < 18) {
                // For example, a 17-byte IAD raises ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT, while
                // an 18-byte or longer one passes on to the AID check.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
            }
            if (qrcProfileData.getAid() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_AID_IN_PROFILE);
            }
            this.aid = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getAid());
            if (qrcProfileData.getAip() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_AIP);
            }
            this.aip = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getAip());
            if (qrcProfileData.getExpirationDate() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_EXPIRATION_DATE);
            }
            // The expiration date and the effective date are parsed by their own types, not
            // wrapped as raw bytes, so a badly formed date fails here and the catch rethrows it.
            this.expirationDate = new processQrcTransaction(qrcProfileData.getExpirationDate());
            if (qrcProfileData.getApplicationEffectiveDate() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_APPLICATION_EFFECTIVE_DATE);
            }
            this.applicationEffectiveDate = new MChipDate(qrcProfileData.getApplicationEffectiveDate());
            if (qrcProfileData.getApplicationLabel() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(MChipEngine.ERROR_MISSING_APPLICATION_LABEL);
            }
            this.applicationLabel = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getApplicationLabel());
            // From here on the fields are optional: a null source value leaves the field null, its
            // getter returns null, and toString logs an empty string for it.
            if (qrcProfileData.getThirdPartyData() != null) {
                this.thirdPartyData = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getThirdPartyData());
            }
            if (qrcProfileData.getDeclineConditions() != null) {
                this.declineConditions = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getDeclineConditions());
            }
            if (qrcProfileData.getLast4DigitsOfPan() != null) {
                this.last4DigitsOfPan = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getLast4DigitsOfPan());
            }
            if (qrcProfileData.getApplicationVersionNumber() != null) {
                this.applicationVersionNumber = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getApplicationVersionNumber());
            }
            if (qrcProfileData.getLanguagePreference() != null) {
                this.languagePreference = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getLanguagePreference());
            }
            if (qrcProfileData.getTokenRequestorId() != null) {
                this.tokenRequestorId = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getTokenRequestorId());
            }
            if (qrcProfileData.getDomainIdentifier() != null) {
                this.domainIdentifier = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getDomainIdentifier());
            }
            // These fields are inherited from initCommandHandlers and are filled here from the QRC data.
            // umdGeneration and cvmModel are copied as given, with no null check.
            this.processQrcTransaction = qrcProfileData.getUmdGeneration();
            // The UMD generation and CDCVM model go into inherited fields, so the base's logic
            // sees the QRC values.
            this.MChipEngine_2 = qrcProfileData.getCvmModel();
            if (qrcProfileData.getTrack2EquivalentData() != null) {
                // Track 2 equivalent data is stored in the inherited tertiaryContext field.
                this.tertiaryContext = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getTrack2EquivalentData());
            }
            if (qrcProfileData.getPar() != null) {
                // The PAR is stored in the inherited secondaryContext field.
                this.secondaryContext = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getPar());
            }
            if (qrcProfileData.getIssuerUrl() != null) {
                this.issuerUrl = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getIssuerUrl());
            }
            // The PAN sequence number is wrapped with no null check, unlike the optional fields
            // above. Whatever processDsrp returns for the value is stored, and toString still
            // guards against null.
            this.panSequenceNumber = onWaitingForAuthenticationTimedOut.processDsrp(qrcProfileData.getPanSequenceNumber());
        } catch (Throwable throwable) {
            // The same throwable is rethrown, not wrapped. Profile errors and runtime failures
            // reach the caller with their own type, although the constructor declares no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        // Returns the AID; the constructor's check means this is never null.
        return this.aid;
    }

    public final onWaitingForAuthenticationTimedOut e() {
        // Returns the domain identifier, or null when the QRC data has none.
        return this.domainIdentifier;
    }

    public final onWaitingForAuthenticationTimedOut getCla() {
        // Returns the PAN sequence number.
        return this.panSequenceNumber;
    }

    public final onWaitingForAuthenticationTimedOut getIns() {
        // Returns the issuer URL, or null when absent.
        return this.issuerUrl;
    }

    public final onWaitingForAuthenticationTimedOut i() {
        // Returns the decline conditions, or null when absent.
        return this.declineConditions;
    }

    public final onWaitingForAuthenticationTimedOut initCommandHandlers() {
        // Returns the language preference, or null when absent.
        return this.languagePreference;
    }

    public final onWaitingForAuthenticationTimedOut onTransactionComplete() {
        // Returns the token requestor ID, or null when absent.
        return this.tokenRequestorId;
    }

    public final onWaitingForAuthenticationTimedOut onTransactionProcessingFinished() {
        // Returns the last four digits of the PAN, or null when absent.
        return this.last4DigitsOfPan;
    }

    public final processQrcTransaction parse() {
        // Returns the parsed expiration date.
        return this.expirationDate;
    }

    public final onWaitingForAuthenticationTimedOut processApdu() {
        // Returns the application label.
        return this.applicationLabel;
    }

    public final onWaitingForAuthenticationTimedOut processDsrp() {
        // Returns the AIP.
        return this.aip;
    }

    public final onWaitingForAuthenticationTimedOut stopContactlessTransaction() {
        // Returns the third-party data, or null when absent.
        return this.thirdPartyData;
    }

    // Writes the profile fields to the debug log and returns a fixed label.
    @Override
    public final String toString() {
        MChipLogger logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        // The base's toString result is logged first. The "[" opened here is closed by the "]"
        // logged at the end.
        logger.d("[CommonData=%s", super.toString());
        logger.d("mIssuerApplicationData=%s", this.processApdu_2.processApdu());
        logger.d("mHostUmdConfig=%s", this.processQrcTransaction);
        logger.d("mCdCvmModel=%s", this.MChipEngine_2);
        // The AID, AIP and label are dereferenced without null checks because the constructor
        // refuses a profile that lacks any of them.
        logger.d("mAid=%s", this.aid.processApdu());
        logger.d("mAip=%s", this.aip.processApdu());
        logger.d("mApplicationLabel=%s", this.applicationLabel.processApdu());
        // Each optional field is put in a one-element argument array, with an empty string when
        // the field is null. The %s then always has an argument, and no null is dereferenced.
        Object[] objArr = new Object[1];
        if (this.thirdPartyData != null) {
            objArr[0] = this.thirdPartyData.processApdu();
        } else {
            objArr[0] = "";
        }
        logger.d("mThirdPartyData=%s", objArr);
        Object[] objArr2 = new Object[1];
        if (this.declineConditions != null) {
            objArr2[0] = this.declineConditions.processApdu();
        } else {
            objArr2[0] = "";
        }
        logger.d("mDeclineConditions=%s", objArr2);
        Object[] objArr3 = new Object[1];
        if (this.last4DigitsOfPan != null) {
            objArr3[0] = this.last4DigitsOfPan.processApdu();
        } else {
            objArr3[0] = "";
        }
        logger.d("mLast4DigitsOfPan=%s", objArr3);
        Object[] objArr4 = new Object[1];
        if (this.applicationVersionNumber != null) {
            objArr4[0] = this.applicationVersionNumber.processApdu();
        } else {
            objArr4[0] = "";
        }
        logger.d("mApplicationVersionNumber=%s", objArr4);
        Object[] objArr5 = new Object[1];
        if (this.languagePreference != null) {
            objArr5[0] = this.languagePreference.processApdu();
        } else {
            objArr5[0] = "";
        }
        logger.d("mLanguagePreference=%s", objArr5);
        Object[] objArr6 = new Object[1];
        if (this.tokenRequestorId != null) {
            objArr6[0] = this.tokenRequestorId.processApdu();
        } else {
            objArr6[0] = "";
        }
        logger.d("mTokenRequestorId=%s", objArr6);
        Object[] objArr7 = new Object[1];
        if (this.domainIdentifier != null) {
            objArr7[0] = this.domainIdentifier.processApdu();
        } else {
            objArr7[0] = "";
        }
        logger.d("mDomainIdentifier=%s", objArr7);
        Object[] objArr8 = new Object[1];
        if (this.panSequenceNumber != null) {
            objArr8[0] = this.panSequenceNumber.processApdu();
        } else {
            objArr8[0] = "";
        }
        logger.d("mPanSequenceNumber=%s", objArr8);
        Object[] objArr9 = new Object[1];
        if (this.issuerUrl != null) {
            objArr9[0] = this.issuerUrl.processApdu();
        } else {
            objArr9[0] = "";
        }
        logger.d("mIssuerUrl=%s", objArr9);
        logger.d("]");
        // The fixed label is all that reaches the caller. The field values appear only in the
        // debug log.
        return "QrcProfileData";
    }

    public final onWaitingForAuthenticationTimedOut valueOf() {
        // Returns the application version number, or null when absent.
        return this.applicationVersionNumber;
    }

    public final MChipDate w() {
        // Returns the application effective date.
        return this.applicationEffectiveDate;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
