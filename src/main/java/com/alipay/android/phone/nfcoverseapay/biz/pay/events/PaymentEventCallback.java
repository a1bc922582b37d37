/*
 * Single-method listener that receives each payment event as a JSON string built by PaymentEvent.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface PaymentEventCallback {
    void onPaymentEvent(String str);
}
