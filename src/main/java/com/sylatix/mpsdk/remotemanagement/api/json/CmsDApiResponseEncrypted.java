/*
 * Carries decrypted CMS-D response data in both directions. valueOf reads JSON bytes into a new
 * instance through the no-argument constructor and the setters. isSuccess judges the outcome from
 * the two error fields alone. toJsonString writes the object back out without class metadata and
 * without null fields.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/**
 * Base of the decrypted response data from CMS-D: the response id and host, and an error code and
 * description when CMS-D refused the request.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDApiResponseEncrypted {

    @JSON(name = "responseId")
    private String responseId;

    @JSON(name = "responseHost")
    private String responseHost;

    /**
     * Null unless CMS-D reported a failure, which is the state isSuccess checks.
     */
    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;

    public CmsDApiResponseEncrypted() {
    }

    public CmsDApiResponseEncrypted(String responseId, String responseHost, String errorCode, String errorDescription) {
        this.responseId = responseId;
        this.responseHost = responseHost;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * The bytes are decoded with the platform's default charset, since the reader is given none. A
     * null array throws a NullPointerException.
     */
    public static CmsDApiResponseEncrypted valueOf(byte[] json) {
        return new JSONDeserializer<CmsDApiResponseEncrypted>()
                .deserialize(new InputStreamReader(new ByteArrayInputStream(json)), CmsDApiResponseEncrypted.class);
    }

    /**
     * Success means CMS-D gave neither an error code nor a description.
     */
    @JSON(include = false)
    public boolean isSuccess() {
        // Both fields must be null: an error code with no description, or a description with no
        // code, already counts as a failure.
        return errorCode == null && errorDescription == null;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseHost() {
        return responseHost;
    }

    public void setResponseHost(String responseHost) {
        this.responseHost = responseHost;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Null fields are left out, so a successful response carries no error keys. isSuccess is
     * excluded through its annotation and never appears as a key.
     */
    public String toJsonString() {
        return new JSONSerializer().exclude("*.class")
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(this);
    }
}
