/*
 * Pairs a task id with encrypted data handed to the parent request constructor, and renders the
 * request as JSON with flexjson. Class metadata is dropped and null values go through a dedicated
 * transformer.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * The Class GetTaskStatusRequestEncrypted.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
Product = "NFC海外支付")
public class GetTaskStatusRequestEncrypted
    extends CmsDApiRequestEncrypted
{
    
    private LogUtils mLogUtils = LogUtils .getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
    
    /** The task id. */
    @JSON(name = "taskId")
    private String taskId;
    
    
    public GetTaskStatusRequestEncrypted(final String encryptedData, final String taskId) {
        super(encryptedData);
        this.taskId = taskId;
    }
    
    
    /**
     * This is to build a json for the request
     * 
     * @return json representation of request
     */
    public String buildAsJson() {
        // Exclude class metadata and suppress null values.
        
        final JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        // Registered on void.class, the type flexjson matches for null values, so a null field
        // such as an unset taskId is handled by this transformer.
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
    
    
    public String getTaskId() {
        return taskId;
    }
    
    /**
     * Returns this so calls can be chained, for example new GetTaskStatusRequestEncrypted(data,
     * null).setTaskId(id).
     */
    public GetTaskStatusRequestEncrypted setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }
    
    
    @Override
    public String toString() {
        // Gives only the simple class name, so neither taskId nor the encrypted data appears in
        // the text.
        return this.getClass().getSimpleName();
    }
}
