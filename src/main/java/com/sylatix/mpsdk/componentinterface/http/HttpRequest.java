package com.sylatix.mpsdk.componentinterface.http;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;

/**
 * Interface defining parameters to be used during a HTTP connection
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public interface HttpRequest {

    /**
     * Gets HTTP method (post or get)
     *
     * @return
     */
    HttpMethod getRequestMethod();

    /**
     * Gets the URL to be accessed
     *
     * @return URL string
     */
    String getUrl();

    /**
     * Gets the payload to be posted
     *
     * @return String representation of Http payload
     */
    String getRequestPayload();

    /**
     * @return Headers associated with request
     */
    public HashMap<String, String> getRequestPropertyMap();
}
