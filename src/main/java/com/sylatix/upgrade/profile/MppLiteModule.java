/*
 * Links three parts of a stored profile: the contactless, risk management and remote payment data,
 * each a deserialized object or null. ContactlessPaymentData in turn holds the records and key
 * parts, so this is the path from DigitizedCardProfile to them.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * The MPP lite module of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MppLiteModule implements Serializable {
    private ContactlessPaymentData contactlessPaymentData;
    private CardRiskManagementData cardRiskManagementData;
    private RemotePaymentData remotePaymentData;

    public ContactlessPaymentData getContactlessPaymentData() {
        return contactlessPaymentData;
    }

    public CardRiskManagementData getCardRiskManagementData() {
        return cardRiskManagementData;
    }

    public RemotePaymentData getRemotePaymentData() {
        return remotePaymentData;
    }
}
