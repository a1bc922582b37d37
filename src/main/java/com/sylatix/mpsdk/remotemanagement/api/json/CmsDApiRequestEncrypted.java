package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * Base of the request data that is encrypted for CMS-D: every one carries the request id.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDApiRequestEncrypted {

    @JSON(name = "requestId")
    public String requestId;

    public CmsDApiRequestEncrypted(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
