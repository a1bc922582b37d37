package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * The delete request data: the request id, the card's token and the status of each of its single use keys.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DeleteCardRequestEncrypted extends CmsDApiRequestEncrypted {

    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "transactionCredentialsStatus")
    private SingleUseKeyStatus[] transactionCredentialsStatus;

    public DeleteCardRequestEncrypted(String requestId, String tokenUniqueReference, SingleUseKeyStatus[] transactionCredentialsStatus) {
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
        this.transactionCredentialsStatus = transactionCredentialsStatus;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public SingleUseKeyStatus[] getTransactionCredentialsStatus() {
        return transactionCredentialsStatus;
    }

    public String buildAsJson() {
        return new JSONSerializer().exclude("*.class").include("transactionCredentialsStatus")
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(this);
    }
}
