/*
 * Receives provisioning outcomes that CardManagerEventReceiver forwards: the new card id on
 * success, or its three failure arguments unchanged.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ProvisionListener {
    void onProvisionSucceeded(String id);
    void onProvisionFailed(String cardId, String message, Exception exception);
}
