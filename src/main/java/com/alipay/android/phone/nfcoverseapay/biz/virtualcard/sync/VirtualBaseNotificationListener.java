/*
 * Shared base of both notification listeners: each implementer must report the payment instance id
 * it belongs to.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface VirtualBaseNotificationListener {

    /**
     * Get payment instance id
     *
     * @return instance id
     */
    String getPaymentInstanceId();
}
