package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;
import flexjson.JSONDeserializer;

/**
 * A notification that CMS-D pushes to the device: the mobile key set id, the host to answer and
 * the session data encrypted with the mobile keys.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDPushNotification {

    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    @JSON(name = "responseHost")
    private String responseHost;

    @JSON(name = "encryptedData")
    private String encryptedData;

    public static CmsDPushNotification valueOf(String json) {
        return new JSONDeserializer<CmsDPushNotification>().deserialize(json, CmsDPushNotification.class);
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    public void setMobileKeysetId(String mobileKeysetId) {
        this.mobileKeysetId = mobileKeysetId;
    }

    public String getResponseHost() {
        return responseHost;
    }

    public void setResponseHost(String responseHost) {
        this.responseHost = responseHost;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
