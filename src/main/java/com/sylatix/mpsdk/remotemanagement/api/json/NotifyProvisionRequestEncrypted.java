/*
 * Holds the fields of a provision-result notification request and turns them into a JSON string
 * with flexjson. The constructor passes the request id to the superclass and fills four string
 * fields. Fluent setters can change any of these fields before buildAsJson is called, which
 * serializes the whole object, inherited fields included, while excluding class properties.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NotifyProvisionRequestEncrypted extends CmsDApiRequestEncrypted {

    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "result")
    private String result;

    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;


    /**
     * Constructor
     */
    public NotifyProvisionRequestEncrypted(String requestId,
                                           String tokenUniqueReference,
                                           String result,
                                           String errorCode,
                                           String errorDescription) {
        // The request id is kept by the superclass rather than here, and buildAsJson still
        // serializes it because it serializes this whole object.
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.result = result;
    }

    /**
     * Build Json object for this req
     */
    public String buildAsJson() {
        // Instance of the Json serializer that we're going to use.
        JSONSerializer serializer = new JSONSerializer();
        // Leave out the "class" property of every object.
        serializer.exclude("*.class");
        // Leave out null values.
        serializer.transform(new SuppressNullTransformer(), Void.TYPE);
        // Serialize this request
        return serializer.serialize(this);
    }


    // ------------- Getters / Setters ----------------------

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorDescription() {
        return this.errorDescription;
    }

    public String getResult() {
        return this.result;
    }

    public String getTokenUniqueReference() {
        return this.tokenUniqueReference;
    }


    /**
     * Each setter returns this so calls can chain, e.g.
     * request.setErrorCode(code).setErrorDescription(text).buildAsJson().
     */
    public NotifyProvisionRequestEncrypted setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public NotifyProvisionRequestEncrypted setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
        return this;
    }


    public NotifyProvisionRequestEncrypted setResult(String result) {
        this.result = result;
        return this;
    }

    public NotifyProvisionRequestEncrypted setTokenUniqueReference(String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Returns only the simple name "NotifyProvisionRequestEncrypted", so printing the object
        // shows none of its field values, such as the token reference.
        return this.getClass().getSimpleName();
    }

}
