package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * Class notify provision response
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NotifyProvisionResponseEncrypted extends CmsDApiResponseEncrypted {

    /**
     * No-argument constructor for valueOf, where the deserializer builds the instance.
     */
    public NotifyProvisionResponseEncrypted() {
        super();
    }

    /**
     * Constructor
     */
    public NotifyProvisionResponseEncrypted(String requestId, String sessionDataAsString,
                                            String responseCode, String responseMessage) {
        // Arguments pass unchanged to the parent constructor; this class adds no fields of its
        // own.
        super(requestId, sessionDataAsString, responseCode, responseMessage);
    }


    /**
     * Build the instance of the object from the json value
     */
    public static NotifyProvisionResponseEncrypted valueOf(byte[] jsonValues) {

        // The bytes are decoded with the platform default charset. A null array throws here, and
        // this method catches no parsing errors.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(jsonValues));

        // Create Json deserializer
        JSONDeserializer<NotifyProvisionResponseEncrypted> deserializer = new JSONDeserializer<NotifyProvisionResponseEncrypted>();
        // Create and return the object, based on the Json string
        return deserializer.deserialize(isr, NotifyProvisionResponseEncrypted.class);

    }

    /**
     * Build the object as a json string.
     */
    @Override
    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        // Leave out the "class" property of every object.
        serializer.exclude("*.class");
        // Leave out null values.
        serializer.transform(new SuppressNullTransformer(), Void.TYPE);
        // Serialize this response
        return serializer.serialize(this);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only the class name is returned, never field values.
        return NotifyProvisionResponseEncrypted.class.getSimpleName();
    }

}
