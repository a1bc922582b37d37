package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSONSerializer;

/**
 * The Class DeleteCardResponseEncrypted.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
Product = "NFC海外支付")
public class DeleteCardResponseEncrypted
    extends CmsDApiResponseEncrypted
{
            
    /**
     * Instantiates a new delete card response encrypted.
     */
    public DeleteCardResponseEncrypted() {
        super();
    }
    
    /**
     * Instantiates a new delete card response encrypted.
     *
     * @param requestId the requestId
     * @param sessionDataAsString the session data as string
     * @param responseCode the response code
     * @param responseMessage the response message
     */

    
    public DeleteCardResponseEncrypted(final String requestId, final String sessionDataAsString,
        final String responseCode, final String responseMessage) {
        // Session data arrives here as a string and is passed up unchanged. It is not parsed into
        // CmsDSessionData in this class.
        super(requestId, sessionDataAsString, responseCode, responseMessage);
    }
    
    
    /**
     * Converts this object to a Json string.
     * 
     * @return a Json string
     */
    @Override
    public String toJsonString() {
        final JSONSerializer serializer = new JSONSerializer();
        // Same "*.class" pattern and null handling as the other request and response classes. No
        // byte[] transformer is registered here.
        serializer.exclude("*.class");
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
    
    @Override
    public String toString() {
        // Only the simple class name is returned, so response codes and session data never appear
        // in toString output.
        return DeleteCardResponseEncrypted.class.getSimpleName();
    }
    
    
}
