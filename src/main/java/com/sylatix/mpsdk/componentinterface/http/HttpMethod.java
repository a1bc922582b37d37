/*
 * Two values name the HTTP method of a request: GET or POST.
 */
package com.sylatix.mpsdk.componentinterface.http;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum HttpMethod {
    GET,
    POST
}
