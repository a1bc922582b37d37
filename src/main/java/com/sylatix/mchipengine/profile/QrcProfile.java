package com.sylatix.mchipengine.profile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.error.MChipEngineException;
import com.sylatix.mchipengine.error.MChipErrorCode;
import com.sylatix.mchipengine.utils.HexData;
import com.sylatix.mchipengine.utils.LogUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;

/**
 * Profile for QR-code payments built from the wallet's QRC data. Once constructed, aid, aip,
 * expirationDate, applicationEffectiveDate, applicationLabel and issuerApplicationData are never
 * null. The other HexData fields stay null when the source data left them out.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class QrcProfile extends CommonProfile {

    private HexData aid;

    private HexData aip;

    private ExpirationDate expirationDate;

    private MChipDate applicationEffectiveDate;

    private HexData applicationLabel;

    private HexData thirdPartyData;

    private HexData applicationVersionNumber;

    private HexData languagePreference;

    private HexData declineConditions;

    private HexData last4DigitsOfPan;

    private HexData tokenRequestorId;

    private HexData domainIdentifier;

    private HexData issuerUrl;

    private HexData panSequenceNumber;

    public QrcProfile(MChipEngineProfile mChipEngineProfile) {
        // Java requires the superclass call to come first, so it sits outside the try block and
        // anything it throws propagates directly.
        super(mChipEngineProfile.getCommonData());
        // Each required field is checked before it is converted, so the error code names the first
        // missing field in this order.
        try {
            QrcData qrcProfileData = mChipEngineProfile.getQrcProfileData();
            if (qrcProfileData.getIssuerApplicationData() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_ISSUER_APPLICATION_DATA);
            }
            this.issuerApplicationData = HexData.of(qrcProfileData.getIssuerApplicationData());
            // A value that is present but shorter than 18, as measured by HexData.length(), is
            // rejected too.
            if (this.issuerApplicationData.length() < 18) {
                throw new MChipEngineException(MChipErrorCode.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
            }
            if (qrcProfileData.getAid() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_AID_IN_PROFILE);
            }
            this.aid = HexData.of(qrcProfileData.getAid());
            if (qrcProfileData.getAip() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_AIP);
            }
            this.aip = HexData.of(qrcProfileData.getAip());
            if (qrcProfileData.getExpirationDate() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_EXPIRATION_DATE);
            }
            this.expirationDate = new ExpirationDate(qrcProfileData.getExpirationDate());
            if (qrcProfileData.getApplicationEffectiveDate() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_APPLICATION_EFFECTIVE_DATE);
            }
            this.applicationEffectiveDate = new MChipDate(qrcProfileData.getApplicationEffectiveDate());
            if (qrcProfileData.getApplicationLabel() == null) {
                throw new MChipEngineException(MChipErrorCode.ERROR_MISSING_APPLICATION_LABEL);
            }
            this.applicationLabel = HexData.of(qrcProfileData.getApplicationLabel());
            if (qrcProfileData.getThirdPartyData() != null) {
                this.thirdPartyData = HexData.of(qrcProfileData.getThirdPartyData());
            }
            if (qrcProfileData.getDeclineConditions() != null) {
                this.declineConditions = HexData.of(qrcProfileData.getDeclineConditions());
            }
            if (qrcProfileData.getLast4DigitsOfPan() != null) {
                this.last4DigitsOfPan = HexData.of(qrcProfileData.getLast4DigitsOfPan());
            }
            if (qrcProfileData.getApplicationVersionNumber() != null) {
                this.applicationVersionNumber = HexData.of(qrcProfileData.getApplicationVersionNumber());
            }
            if (qrcProfileData.getLanguagePreference() != null) {
                this.languagePreference = HexData.of(qrcProfileData.getLanguagePreference());
            }
            if (qrcProfileData.getTokenRequestorId() != null) {
                this.tokenRequestorId = HexData.of(qrcProfileData.getTokenRequestorId());
            }
            if (qrcProfileData.getDomainIdentifier() != null) {
                this.domainIdentifier = HexData.of(qrcProfileData.getDomainIdentifier());
            }
            // These fields are inherited from CommonProfile and are filled here from the QRC data.
            // umdGeneration and cvmModel are copied as given, with no null check.
            this.umdGeneration = qrcProfileData.getUmdGeneration();
            this.cvmModel = qrcProfileData.getCvmModel();
            if (qrcProfileData.getTrack2EquivalentData() != null) {
                this.track2EquivalentData = HexData.of(qrcProfileData.getTrack2EquivalentData());
            }
            if (qrcProfileData.getPar() != null) {
                this.par = HexData.of(qrcProfileData.getPar());
            }
            if (qrcProfileData.getIssuerUrl() != null) {
                this.issuerUrl = HexData.of(qrcProfileData.getIssuerUrl());
            }
            this.panSequenceNumber = HexData.of(qrcProfileData.getPanSequenceNumber());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final HexData getAid() {
        return this.aid;
    }

    /**
     * Returns null when the source gave no domain identifier. The getters for the other optional
     * fields behave the same way.
     */
    public final HexData getDomainIdentifier() {
        return this.domainIdentifier;
    }

    public final HexData getPanSequenceNumber() {
        return this.panSequenceNumber;
    }

    public final HexData getIssuerUrl() {
        return this.issuerUrl;
    }

    public final HexData getDeclineConditions() {
        return this.declineConditions;
    }

    public final HexData getLanguagePreference() {
        return this.languagePreference;
    }

    public final HexData getTokenRequestorId() {
        return this.tokenRequestorId;
    }

    public final HexData getLast4DigitsOfPan() {
        return this.last4DigitsOfPan;
    }

    public final ExpirationDate getExpirationDate() {
        return this.expirationDate;
    }

    public final HexData getApplicationLabel() {
        return this.applicationLabel;
    }

    public final HexData getAip() {
        return this.aip;
    }

    public final HexData getThirdPartyData() {
        return this.thirdPartyData;
    }

    // Writes the profile fields to the debug log and returns a fixed label.
    @Override
    public final String toString() {
        MChipLogger logger = LogUtils.getLogger();
        logger.d("[CommonData=%s", super.toString());
        // Required fields are dereferenced directly because the constructor has already ensured
        // they are set.
        logger.d("mIssuerApplicationData=%s", this.issuerApplicationData.toHexString());
        logger.d("mHostUmdConfig=%s", this.umdGeneration);
        logger.d("mCdCvmModel=%s", this.cvmModel);
        logger.d("mAid=%s", this.aid.toHexString());
        logger.d("mAip=%s", this.aip.toHexString());
        logger.d("mApplicationLabel=%s", this.applicationLabel.toHexString());
        // A null optional field is logged as an empty string instead of causing a failure.
        Object[] objArr = new Object[1];
        if (this.thirdPartyData != null) {
            objArr[0] = this.thirdPartyData.toHexString();
        } else {
            objArr[0] = "";
        }
        logger.d("mThirdPartyData=%s", objArr);
        Object[] objArr2 = new Object[1];
        if (this.declineConditions != null) {
            objArr2[0] = this.declineConditions.toHexString();
        } else {
            objArr2[0] = "";
        }
        logger.d("mDeclineConditions=%s", objArr2);
        Object[] objArr3 = new Object[1];
        if (this.last4DigitsOfPan != null) {
            objArr3[0] = this.last4DigitsOfPan.toHexString();
        } else {
            objArr3[0] = "";
        }
        logger.d("mLast4DigitsOfPan=%s", objArr3);
        Object[] objArr4 = new Object[1];
        if (this.applicationVersionNumber != null) {
            objArr4[0] = this.applicationVersionNumber.toHexString();
        } else {
            objArr4[0] = "";
        }
        logger.d("mApplicationVersionNumber=%s", objArr4);
        Object[] objArr5 = new Object[1];
        if (this.languagePreference != null) {
            objArr5[0] = this.languagePreference.toHexString();
        } else {
            objArr5[0] = "";
        }
        logger.d("mLanguagePreference=%s", objArr5);
        Object[] objArr6 = new Object[1];
        if (this.tokenRequestorId != null) {
            objArr6[0] = this.tokenRequestorId.toHexString();
        } else {
            objArr6[0] = "";
        }
        logger.d("mTokenRequestorId=%s", objArr6);
        Object[] objArr7 = new Object[1];
        if (this.domainIdentifier != null) {
            objArr7[0] = this.domainIdentifier.toHexString();
        } else {
            objArr7[0] = "";
        }
        logger.d("mDomainIdentifier=%s", objArr7);
        Object[] objArr8 = new Object[1];
        if (this.panSequenceNumber != null) {
            objArr8[0] = this.panSequenceNumber.toHexString();
        } else {
            objArr8[0] = "";
        }
        logger.d("mPanSequenceNumber=%s", objArr8);
        Object[] objArr9 = new Object[1];
        if (this.issuerUrl != null) {
            objArr9[0] = this.issuerUrl.toHexString();
        } else {
            objArr9[0] = "";
        }
        logger.d("mIssuerUrl=%s", objArr9);
        logger.d("]");
        return "QrcProfileData";
    }

    public final HexData getApplicationVersionNumber() {
        return this.applicationVersionNumber;
    }

    public final MChipDate getApplicationEffectiveDate() {
        return this.applicationEffectiveDate;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the throwable leaves as it is.
        // At call sites the compiler takes T to be unchecked, which lets checked exceptions escape
        // without being declared. The RuntimeException return value is never produced. It exists
        // so callers can write "throw sneakyThrow(...)" and the compiler sees that path end.
        throw (T) thrown;
    }
}
