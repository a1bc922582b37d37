/*
 * Callback with a single method that the replenish flow uses to be told that its replenish state
 * should be cleared.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface InnerReplenishClearNotify {

    void notifyClearReplenish();
}
