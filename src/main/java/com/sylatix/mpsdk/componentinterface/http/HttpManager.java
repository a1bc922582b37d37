package com.sylatix.mpsdk.componentinterface.http;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;

/**
 * Interface to be implemented to provide communication channel with MPA
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface HttpManager {

    /**
     * Implementation must provide mechanism for communication with MPA
     *
     * @param method  HTTP method POST or GET.
     * @param urlstr  URL of the remote endpoint.
     * @param payload Payload str to be posted.
     * @param headers HashMap containing the headers (key,value).
     */
    HttpResponse execute(HttpMethod method, String urlstr, String payload, HashMap<String, String> headers) throws HttpException;
}
