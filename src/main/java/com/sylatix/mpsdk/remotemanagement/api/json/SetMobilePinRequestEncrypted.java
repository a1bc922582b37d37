/*
 * Built in two steps. The constructor sets the request id, the token and the task id, and
 * setNewMobilePin then adds the encrypted PIN block. buildAsJson writes the byte array through
 * NativeByteArrayTransformer and leaves out null fields, so a null token, or a PIN not yet set,
 * produces no key at all.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * The set PIN request data: the request id, the card's token (none for the wallet PIN), the task
 * id and the new PIN block encrypted with the DEK.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SetMobilePinRequestEncrypted extends CmsDApiRequestEncrypted {

    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "taskId")
    private String taskId;

    @JSON(name = "newMobilePin")
    private byte[] newMobilePin;

    /**
     * newMobilePin stays null until setNewMobilePin is called.
     */
    public SetMobilePinRequestEncrypted(String requestId, String tokenUniqueReference, String taskId) {
        super(requestId);
        this.tokenUniqueReference = tokenUniqueReference;
        this.taskId = taskId;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getNewMobilePin() {
        return newMobilePin;
    }

    /**
     * Returns this so the call can be chained, as in new SetMobilePinRequestEncrypted(id, token,
     * task).setNewMobilePin(data).buildAsJson(). A null data throws a NullPointerException.
     */
    public SetMobilePinRequestEncrypted setNewMobilePin(DekEncryptedData data) {
        this.newMobilePin = data.getEncryptedData();
        return this;
    }

    /**
     * byte[] fields go through NativeByteArrayTransformer and null values through
     * SuppressNullTransformer; class metadata is excluded.
     */
    public String buildAsJson() {
        return new JSONSerializer().exclude("*.class")
                .transform(new NativeByteArrayTransformer(), byte[].class)
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(this);
    }
}
