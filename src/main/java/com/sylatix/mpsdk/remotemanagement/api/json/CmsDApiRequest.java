package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * The body of a request to CMS-D: the mobile key set id, the authentication code over it and the
 * encrypted request data. The JSON key names are not in the code in plain text: chosen here, after
 * the getters.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDApiRequest {

    @JSON(name = "mobileKeysetId")
    private String mobileKeysetId;

    @JSON(name = "authenticationCode")
    private byte[] authenticationCode;

    @JSON(name = "encryptedData")
    private String encryptedData;

    public CmsDApiRequest(String mobileKeysetId, byte[] authenticationCode, String encryptedData) {
        this.mobileKeysetId = mobileKeysetId;
        this.authenticationCode = authenticationCode;
        this.encryptedData = encryptedData;
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    public byte[] getAuthenticationCode() {
        return authenticationCode;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public String buildAsJson() {
        return new JSONSerializer().exclude("*.class")
                .transform(new NativeByteArrayTransformer(), byte[].class)
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(this);
    }
}
