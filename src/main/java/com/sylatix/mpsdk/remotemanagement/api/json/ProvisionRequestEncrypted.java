/*
 * Adds the card token to the request id held by the base class. buildAsJson serializes both into
 * one JSON object that is then encrypted for CMS-D.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * The provision request data: the request id and the token of the card to provision.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ProvisionRequestEncrypted extends CmsDApiRequestEncrypted {

    /**
     * Left out of the JSON when null, because buildAsJson suppresses null values.
     */
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    public ProvisionRequestEncrypted(String requestId, String tokenUniqueReference) {
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    /**
     * Drops class metadata and null fields; no byte arrays are present here, so no byte
     * transformer is needed.
     */
    public String buildAsJson() {
        return new JSONSerializer().exclude("*.class")
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(this);
    }
}
