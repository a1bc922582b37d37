/*
 * Keeps two byte arrays of a profile's risk management part, which arrive only through
 * deserialization. Each getter returns the stored array, not a copy, so writing through it changes
 * this object.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The card risk management data of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class CardRiskManagementData implements Serializable {
    private byte[] additionalCheckTable;
    private byte[] crmCountryCode;

    public byte[] getAdditionalCheckTable() {
        return additionalCheckTable;
    }

    public byte[] getCrmCountryCode() {
        return crmCountryCode;
    }
}
