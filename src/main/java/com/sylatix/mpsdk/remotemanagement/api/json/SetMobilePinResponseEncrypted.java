/*
 * Holds an encrypted response to a set-mobile-PIN request: the four values passed to
 * CmsDApiResponseEncrypted, plus a result string and the count of mobile PIN tries remaining.
 * valueOf reads JSON bytes with a plain flexjson JSONDeserializer, and the @JSON names map keys to
 * fields. toJsonString writes the object back with class hints and nulls suppressed. As in
 * ReplenishResponseEncrypted, each member first defers to the static changeQuickRedirect through
 * PatchProxy and runs its own body only when no hook handles the call.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SetMobilePinResponseEncrypted extends CmsDApiResponseEncrypted {
    public static ChangeQuickRedirect changeQuickRedirect;
    @JSON(name = "mobilePinTriesRemaining")
    private int mobilePinTriesRemaining;
    @JSON(name = "result")
    private String result;

    public SetMobilePinResponseEncrypted() {
        this(proxyConstructor("0", null));
    }

    public SetMobilePinResponseEncrypted(String first, String second, String third, String fourth, String result, int mobilePinTriesRemaining) {
        // mobilePinTriesRemaining is autoboxed into the array, so 3 becomes Integer 3, and it is
        // unboxed again when the fields are assigned.
        this(new Object[]{first, second, third, fourth, result, mobilePinTriesRemaining});
    }

    private SetMobilePinResponseEncrypted(ConstructorCode code) {
        super();
        if (code != null) {
            code.afterSuper(this);
        }
    }

    private SetMobilePinResponseEncrypted(Object[] args) {
        this(proxyConstructor("1", args), args);
    }

    // The hot-patch hook may replace the arguments before they reach the superclass constructor.
    private SetMobilePinResponseEncrypted(ConstructorCode code, Object[] args) {
        super((String) args[0], (String) args[1], (String) args[2], (String) args[3]);
        // An active hook replaces the rest of this body, so result and mobilePinTriesRemaining
        // keep their defaults of null and 0.
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.result = (String) args[4];
        // Unboxing throws a NullPointerException if args[5] is null.
        this.mobilePinTriesRemaining = (Integer) args[5];
    }

    // Runs the hot-patch hook of a constructor before the superclass constructor is called.
    private static ConstructorCode proxyConstructor(String id, Object[] args) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null) {
            return null;
        }
        return args == null ? PatchProxy.proxy(redirect, id) : PatchProxy.proxy(redirect, id, args);
    }

    public static SetMobilePinResponseEncrypted valueOf(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "8", byte[].class,
                    SetMobilePinResponseEncrypted.class);
            if (result.isSupported) {
                return (SetMobilePinResponseEncrypted) result.result;
            }
        }
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes));
        // No object factories are registered, unlike ReplenishResponseEncrypted, so every field
        // uses flexjson's default binding. The reader decodes with the platform default charset.
        return (SetMobilePinResponseEncrypted) (new JSONDeserializer()).deserialize(reader, SetMobilePinResponseEncrypted.class);
    }

    public int getMobilePinTriesRemaining() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", int.class);
            if (result.isSupported) {
                // The hook's boxed value is cast to Integer and unboxed for the int return.
                return (Integer) result.result;
            }
        }
        return this.mobilePinTriesRemaining;
    }

    public String getResult() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.result;
    }

    public void setMobilePinTriesRemaining(int mobilePinTriesRemaining) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The int is boxed to pass through PatchProxy. A supported hook consumes the call and
        // leaves the field unchanged.
        if (redirect != null && PatchProxy.proxy(Integer.valueOf(mobilePinTriesRemaining), this, redirect, "4",
                int.class, void.class).isSupported) {
            return;
        }
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    public void setResult(String result) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(result, this, redirect, "5", String.class, void.class).isSupported) {
            return;
        }
        this.result = result;
    }

    @Override
    public String toJsonString() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Only "*.class" is excluded and no paths are included, so flexjson's shallow defaults
        // decide what is written. Null values reach SuppressNullTransformer through Void.TYPE.
        return (new JSONSerializer()).exclude(new String[]{"*.class"}).transform(new SuppressNullTransformer(), Void.TYPE).serialize(this);
    }

    @Override
    public String toString() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Returns only the simple class name, with neither the result nor the tries count.
        return SetMobilePinResponseEncrypted.class.getSimpleName();
    }
}
