/*
 * Carries a profile's business logic settings as read from a serialized stream, including two
 * nested option sets. No code here assigns the fields, so every value comes from
 * ObjectInputStream. The getters return the stored objects and arrays without copying them.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The business logic module of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class BusinessLogicModule implements Serializable {
    private String applicationLifeCycleData;
    private byte[] cardLayoutDescription;
    private String cardholderValidators;
    private int cvmResetTimeout;
    private int dualTapResetTimeout;
    private byte[] securityWord;
    /**
     * Both option sets below have the same type but are separate fields, so either may be null
     * while the other is set.
     */
    private CvmIssuerOptions mChipCvmIssuerOptions;
    private CvmIssuerOptions magstripeCvmIssuerOptions;

    public String getApplicationLifeCycleData() {
        return applicationLifeCycleData;
    }

    public byte[] getCardLayoutDescription() {
        return cardLayoutDescription;
    }

    public String getCardholderValidators() {
        return cardholderValidators;
    }

    public int getCvmResetTimeout() {
        return cvmResetTimeout;
    }

    public int getDualTapResetTimeout() {
        return dualTapResetTimeout;
    }

    public byte[] getSecurityWord() {
        return securityWord;
    }

    public CvmIssuerOptions getMChipCvmIssuerOptions() {
        return mChipCvmIssuerOptions;
    }

    public CvmIssuerOptions getMagstripeCvmIssuerOptions() {
        return magstripeCvmIssuerOptions;
    }
}
