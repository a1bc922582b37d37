package com.alipay.android.phone.nfcoverseapay;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The host's callback for a card operation: the result, its code and an optional message (see
 * IAPVirtualCardResult for the values).
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface NFCOverseaServiceCallback<T> {
    void onResult(T result, String resultCode, String resultMessage);
}
