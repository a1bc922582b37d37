/*
 * Callback contract for receiving session notification content as a string; it extends the base
 * listener contract that provides getPaymentInstanceId.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface VirtualSessionsNotificationListener extends VirtualBaseNotificationListener {
    void onSessionsNotify(String content);
}
