package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class Provision Response
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ProvisionResponseEncrypted extends CmsDApiResponseEncrypted {

    /**
     * The concrete class built for this key is chosen in valueOf (V1 or V2 JSON type), so the key
     * must stay "cardProfile" to match the names used there.
     */
    @JSON(name = "cardProfile")
    public DigitizedCardProfile cardProfile;

    @JSON(name = "iccKek")
    public String iccKek;

    /**
     * Constructor
     */
    public ProvisionResponseEncrypted() {
        super();
    }

    /**
     * Constructor
     */
    public ProvisionResponseEncrypted(String requestId, String responseCode,
                                      String responseMessage, String status,
                                      DigitizedCardProfile cardProfile, String iccKek) {
        super(requestId, responseCode, responseMessage, status);
        this.cardProfile = cardProfile;
        this.iccKek = iccKek;
    }

    /**
     * Build the instance of the object from the json value
     *
     * @return the parsed response, or null if the profile version is not supported
     */
    public static ProvisionResponseEncrypted valueOf(byte[] jsonValues) {
        // Both the reader and the string decode the bytes with the platform default charset. A
        // null array fails here, outside the try.
        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(jsonValues));
        String jsonString = new String (jsonValues);

        // Only org.json's JSONException is caught; anything else thrown while deserializing
        // reaches the caller.
        try {
            // The search covers the whole text, not just the card profile, so "version" anywhere
            // selects this branch. If there is then no "cardProfile" object, getJSONObject throws
            // and null is returned.
            if (jsonString.contains("version")) {
                // retrieve JSON tokenized card profile
                JSONObject tokenizedCardProfileJson =
                        (new JSONObject(jsonString)).getJSONObject("cardProfile");

                // The value is trimmed and compared ignoring case, so a padded or lower-case form
                // of ProfileVersion.V2's text still matches. Every other version goes to the throw
                // below.
                if (tokenizedCardProfileJson.getString("version").trim()
                        .equalsIgnoreCase(ProfileVersion.V2.toString())) {
                    // Create Json deserializer
                    JSONDeserializer<ProvisionResponseEncrypted> deserializer =
                            new JSONDeserializer<ProvisionResponseEncrypted>();

                    // In case the cardProfile follows the new format, need to use specific types
                    // to store the information contained in the cardProfile json string
                    deserializer.use("cardProfile", DigitizedCardProfileV2Json.class);

                    // Create and return the object, based on the Json string
                    return deserializer.deserialize(isr, ProvisionResponseEncrypted.class);
                } else {
                    // Thrown so the shared catch returns null for unsupported versions, as the
                    // Javadoc states.
                    throw new JSONException("Profile version not supported");
                }
            } else {
                // Create Json deserializer
                JSONDeserializer<ProvisionResponseEncrypted> deserializer =
                        new JSONDeserializer<ProvisionResponseEncrypted>();

                // Without a version the cardProfile follows the V1 format
                deserializer.use("cardProfile", DigitizedCardProfileV1Json.class);

                // Create and return the object, based on the Json string
                return deserializer.deserialize(isr, ProvisionResponseEncrypted.class);
            }
        } catch (JSONException e) {
            McbpLoggerInstance.getInstance();
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
        // Reached only after a JSONException.
        return null;
    }

    public DigitizedCardProfile getCardProfile() {
        return cardProfile;
    }

    public String getIccKek() {
        return iccKek;
    }

    public void setCardProfile(DigitizedCardProfile cardProfile) {
        this.cardProfile = cardProfile;
    }

    public void setIccKek(String iccKek) {
        this.iccKek = iccKek;
    }

    /**
     * {@inheritDoc}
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
        final StringBuilder sb = new StringBuilder("ProvisionResponse{");
        sb.append("cardProfile=").append(cardProfile);
        sb.append(", iccKek='").append(iccKek).append('\'');
        sb.append('}');
        return ProvisionResponseEncrypted.class.getSimpleName();
    }

}
