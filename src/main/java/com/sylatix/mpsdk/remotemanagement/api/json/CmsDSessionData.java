package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * The Class CmsDSessionData is used as the SessionData implementation.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product",
Product = "NFC海外支付")
public class CmsDSessionData
    implements SessionData
{
    
    
    /** The expiry timestamp. */
    @JSON(name = "expiryTimestamp")
    private String expiryTimestamp;
    
    /** The isRedigitization value. */
    @JSON(name = "isRedigitization")
    private boolean isRedigitization;
    private String mobileKeysetId;
    
    /** The pending action. */
    @JSON(name = "pendingAction")
    private String pendingAction;
    
    /** The session code. */
    @JSON(name = "sessionCode")
    private byte[] sessionCode;
    
    /** The token unique reference. */
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;
    
    /** The number of seconds for which this session is valid. */
    @JSON(name = "validForSeconds")
    private int validForSeconds;
    
    /** The version. */
    @JSON(name = "version")
    private String version;
    
    private LogUtils mLogUtils = LogUtils .getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
    
    /**
     * Instantiates a new CmsDSessionData.
     */
    public CmsDSessionData() {
        
    }
    
    
    /**
     * Converts a JSON byte array into an instance of this class.
     * 
     * @param bytArray JSON bytes
     * @return CmsDSessionData
     */
    public static CmsDSessionData valueOf(byte[] bytArray) {
        // The bytes are decoded with the platform default charset, because no charset is given to
        // the reader. A null array throws NullPointerException here, before any parsing.
        final InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(bytArray));

        final JSONDeserializer<CmsDSessionData> deserializer = new JSONDeserializer<CmsDSessionData>();
        // sessionCode is the only byte[] field. It gets its reading factory by path here, while
        // toJsonString handles it by type with NativeByteArrayTransformer. Keep the two in step if
        // the field is renamed or its encoding changes.
        deserializer.use(new NativeByteArrayObjectFactory(), "sessionCode");
        return (CmsDSessionData) deserializer.deserialize(isr, CmsDSessionData.class);
    }
    
    /**
     * Gets the expiry timestamp.
     * 
     * @return String the expiryTimestamp
     */
    @Override
    public final String getExpiryTimestamp() {
        return expiryTimestamp;
    }
    
    @Override
    public boolean getIsRedigitization() {
        return isRedigitization;
    }
    
    
    public String getMobileKeysetId() {
        return mobileKeysetId;
    }
    
    /**
     * Gets the pending action.
     * 
     * @return String pendingAction
     */
    @Override
    public final String getPendingAction() {
        return pendingAction;
    }
    
    /**
     * Gets the session code.
     * 
     * @return byte[] the sessionCode
     */
    @Override
    public final byte[] getSessionCode() {
        // Returns the stored array itself, not a copy, so a caller's changes to it change this
        // session's code.
        return sessionCode;
    }
    
    /**
     * Gets the token unique reference.
     * 
     * @return String the token unique reference
     */
    @Override
    public final String getTokenUniqueReference() {
        return tokenUniqueReference;
    }
    
    /**
     * Gets the number of seconds for which this session data is valid.
     * 
     * @return int validForSeconds
     */
    @Override
    public final int getValidForSeconds() {
        // Stays 0 when the JSON has no validForSeconds key, because the field is a primitive int.
        return validForSeconds;
    }
    
    /**
     * Gets the version.
     * 
     * @return String version
     */
    @Override
    public final String getVersion() {
        return version;
    }
    
    /**
     * Sets the expiry timestamp.
     * 
     * @param expiryTimestamp the expiryTimestamp to set
     */
    public final void setExpiryTimestamp(final String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }
    
    public void setIsRedigitization(boolean isRedigitization) {
        this.isRedigitization = isRedigitization;
    }
    
    public void setMobileKeysetId(String mobileKeysetId) {
        this.mobileKeysetId = mobileKeysetId;
    }
    
    /**
     * Sets the pending action.
     * 
     * @param pendingAction the pendingAction to set
     */
    public final void setPendingAction(final String pendingAction) {
        this.pendingAction = pendingAction;
    }
    
    /**
     * Sets the session code.
     * 
     * @param sessionCode the sessionCode to set
     */
    public final void setSessionCode(final byte[] sessionCode) {
        // Stores the caller's array by reference. Later changes by the caller show through
        // getSessionCode and toJsonString.
        this.sessionCode = sessionCode;
    }
    
    /**
     * Sets the token unique reference.
     * 
     * @param tokenUniqueReference the tokenUniqueReference to set
     */
    public final void setTokenUniqueReference(final String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }
    
    /**
     * Sets the number of seconds for which this session data is valid.
     * 
     * @param validForSeconds the validForSeconds to set
     */
    public final void setValidForSeconds(final int validForSeconds) {
        this.validForSeconds = validForSeconds;
    }
    
    /**
     * Sets the version.
     * 
     * @param version the version to set
     */
    public final void setVersion(final String version) {
        this.version = version;
    }
    
    /**
     * Converts this object to a Json string.
     * 
     * @return a Json string
     */
    public final String toJsonString() {
        final JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        // isRedigitization is a primitive that defaults to false. Its key name is passed to the
        // same call as the "*.class" pattern only when it is false, so true and false appear
        // differently in the output.
        if (!this.isRedigitization) {
            serializer.exclude("isRedigitization");
        }
        serializer.transform(new NativeByteArrayTransformer(), byte[].class);
        // Flexjson routes null values to the transformer registered for void.class. This is how
        // null fields such as an unset version or sessionCode reach SuppressNullTransformer.
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
    
    @Override
    public String toString() {
        ByteArray .of(this.sessionCode).toHexString();
        // Only the simple class name is returned, so the session code and other fields never
        // appear in toString output.
        return CmsDSessionData.class.getSimpleName();
    }
}
