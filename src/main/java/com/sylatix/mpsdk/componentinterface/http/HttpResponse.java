package com.sylatix.mpsdk.componentinterface.http;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The answer to a request that HttpManager executed.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface HttpResponse {
    byte[] getContent();

    int getResponseCode();

    int getRetryAfterValue();
}
