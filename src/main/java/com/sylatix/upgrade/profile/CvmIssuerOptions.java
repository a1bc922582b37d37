/*
 * Holds eight flags, four ack flags and four pin flags, with the two groups following the same
 * pattern. They are read from a stored profile by deserialization, and nothing in the class sets
 * them. Each getter only returns its field. Because the getters use the get prefix rather than is,
 * they keep the names shown.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * Issuer options for cardholder verification (M/Chip or magstripe) of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class CvmIssuerOptions implements Serializable {
    /**
     * Each flag is a primitive boolean, so a getter never returns null and a flag the stream never
     * set reads as false.
     */
    private boolean ackAlwaysRequiredIfCurrencyNotProvided;
    private boolean ackAlwaysRequiredIfCurrencyProvided;
    private boolean ackAutomaticallyResetByApplication;
    private boolean ackPreEntryAllowed;
    private boolean pinAlwaysRequiredIfCurrencyNotProvided;
    private boolean pinAlwaysRequiredIfCurrencyProvided;
    private boolean pinAutomaticallyResetByApplication;
    private boolean pinPreEntryAllowed;

    public boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        return ackAlwaysRequiredIfCurrencyNotProvided;
    }

    public boolean getAckAlwaysRequiredIfCurrencyProvided() {
        return ackAlwaysRequiredIfCurrencyProvided;
    }

    public boolean getAckAutomaticallyResetByApplication() {
        return ackAutomaticallyResetByApplication;
    }

    public boolean getAckPreEntryAllowed() {
        return ackPreEntryAllowed;
    }

    public boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        return pinAlwaysRequiredIfCurrencyNotProvided;
    }

    public boolean getPinAlwaysRequiredIfCurrencyProvided() {
        return pinAlwaysRequiredIfCurrencyProvided;
    }

    public boolean getPinAutomaticallyResetByApplication() {
        return pinAutomaticallyResetByApplication;
    }

    public boolean getPinPreEntryAllowed() {
        return pinPreEntryAllowed;
    }
}
