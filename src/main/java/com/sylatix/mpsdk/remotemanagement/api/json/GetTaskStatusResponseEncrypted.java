package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * The Class GetTaskStatusResponseEncrypted.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
Product = "NFC海外支付")
public class GetTaskStatusResponseEncrypted
    extends CmsDApiResponseEncrypted
{
    
    /** The status. */
    @JSON(name = "status")
    private String status;
    
    /**
     * Instantiates a new Get TaskStatus response.
     */
    public GetTaskStatusResponseEncrypted() {
        super();
    }
    
    /**
     * Instantiates a new Get TaskStatus response.
     * 
     * @param requestId the requestId
     * @param sessionDataAsString the session data String
     * @param responseCode the response code
     * @param responseMessage the response message
     * @param status the TaskStatus status
     */
    
    public GetTaskStatusResponseEncrypted(final String requestId, final String sessionDataAsString,
        final String responseCode, final String responseMessage, final String status) {
        super(requestId, sessionDataAsString, responseCode, responseMessage);
        // Status is stored as given, with no check against any set of allowed values.
        this.status = status;
    }
    
    public static GetTaskStatusResponseEncrypted valueOf(byte[] bytArray) {
        // The bytes are decoded with the platform default charset. A null array throws
        // NullPointerException before parsing.
        final InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(bytArray));

        // No object factory is registered, unlike CmsDSessionData.valueOf. All fields, including
        // status, are read as plain JSON values.
        final JSONDeserializer<?> deserializer = new JSONDeserializer<GetTaskStatusResponseEncrypted>();
        return (GetTaskStatusResponseEncrypted) deserializer
            .deserialize(isr, GetTaskStatusResponseEncrypted.class);
    }
        
    /**
     * Gets the status.
     * 
     * @return the status
     */
    public String getStatus() {
        return status;
    }
    
    /**
     * Sets the status.
     * 
     * @param status the new status
     */
    public void setStatus(final String status) {
        this.status = status;
    }
    
    /**
     * Converts this object to a Json string.
     * 
     * @return a Json string
     */
    @Override
    public String toJsonString() {
        final JSONSerializer serializer = new JSONSerializer();
        // Same "*.class" pattern and null handling as DeleteCardResponseEncrypted, so a null
        // status is passed to SuppressNullTransformer.
        serializer.exclude("*.class");
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
    
    @Override
    public String toString() {
        // Only the simple class name is returned, so status and response fields never appear in
        // toString output.
        return GetTaskStatusResponseEncrypted.class.getSimpleName();
    }
}
