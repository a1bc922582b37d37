/*
 * Represents a version 1 digitized card profile and converts it between JSON bytes and objects
 * with flexjson. valueOf turns the bytes into text, rereads it through a reader and lets
 * JSONDeserializer fill the public fields, including the nested MPP-lite and business logic
 * modules. buildAsJson serializes an instance back to the same shape. Each method first checks the
 * static patch redirect, and when a patch reports support, its result is returned instead of
 * running the body.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DigitizedCardProfileV1Json implements DigitizedCardProfile {

    // hot-patch redirect; when set, calls may be handled by a patch
    public static ChangeQuickRedirect changeQuickRedirect;

    // digitized card's id
    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    // maximum number of pin try
    @JSON(name = "maximumPinTry")
    public int maximumPinTry;

    // mpp-lite module
    @JSON(name = "mppLiteModule")
    public MppLiteModuleV1Json mppLiteModule;

    // business logic module
    @JSON(name = "businessLogicModule")
    public BusinessLogicModuleV1Json businessLogicModule;

    public DigitizedCardProfileV1Json() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }


    /**
     * Create a new DigitizedCardProfileV1Json instance from json profile
     *
     * @param jsonProfileV1 profile in json format
     * @return a DigitizedCardProfileV1Json instance
     */
    public static DigitizedCardProfileV1Json valueOf(byte[] jsonProfileV1) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The method is static, so null is passed as the receiver and the argument array
            // carries only the profile bytes.
            PatchProxyResult result = PatchProxy.proxy(jsonProfileV1, null, redirect, "3", byte[].class,
                    DigitizedCardProfileV1Json.class);
            if (result.isSupported) {
                return (DigitizedCardProfileV1Json) result.result;
            }
        }
        // Decodes with the platform default charset, and getBytes below encodes with that same
        // default, so the reader gets text in the charset it also uses by default.
        String flexJson = new String(jsonProfileV1);
        McbpLoggerInstance.getInstance();

        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(flexJson.getBytes()));
        // The target class drives the mapping, so JSON keys land on fields through their @JSON
        // names, and nested objects become the V1Json types declared on those fields.
        return (DigitizedCardProfileV1Json) new JSONDeserializer<>().deserialize(isr, DigitizedCardProfileV1Json.class);
    }


    public String buildAsJson() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        JSONSerializer serializer = new JSONSerializer();
        // Excluding *.class stops flexjson from writing a class entry for this object and each
        // nested one, so the output has only the profile's own keys.
        serializer.exclude("*.class");
        return serializer.serialize(this);
    }

    @Override
    public ProfileVersion getProfileVersion() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", ProfileVersion.class);
            if (result.isSupported) {
                return (ProfileVersion) result.result;
            }
        }
        // Always V1 unless a patch overrides it, which tells DigitizedCardProfile callers which
        // profile layout this object carries.
        return ProfileVersion.V1;
    }
}
