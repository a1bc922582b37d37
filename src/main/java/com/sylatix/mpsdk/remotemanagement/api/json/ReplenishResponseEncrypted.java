/*
 * Holds an encrypted replenish response from the remote management API: the four values passed to
 * the CmsDApiResponseEncrypted constructor, plus an array of TransactionCredential. valueOf parses
 * JSON bytes with flexjson and builds seven key fields of each credential through
 * NativeByteArrayObjectFactory. buildAsJson writes those fields plus atc back out. Each
 * constructor and method first checks the shared static changeQuickRedirect. When it is set and
 * PatchProxy reports the call as supported, the hook's result replaces the body.
 */
package com.sylatix.mpsdk.remotemanagement.api.json;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ReplenishResponseEncrypted extends CmsDApiResponseEncrypted {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps to the JSON key "transactionCredentials" and stays null after the no-argument
     * constructor until it is set.
     */
    @JSON(name = "transactionCredentials")
    private TransactionCredential[] transactionCredentials;

    public ReplenishResponseEncrypted() {
        // Uses constructor id "0" with no arguments; flexjson's JSONDeserializer needs this
        // no-argument constructor to instantiate the class before filling fields.
        this(proxyConstructor("0", null));
    }

    public ReplenishResponseEncrypted(String first, String second, String third, String fourth, TransactionCredential[] transactionCredentials) {
        // Packs the five arguments into one array so that constructor id "1" can hand them to a
        // hook together. args[0] to args[3] go to the superclass and args[4] goes to the field.
        this(new Object[]{first, second, third, fourth, transactionCredentials});
    }

    private ReplenishResponseEncrypted(ConstructorCode code) {
        super();
        if (code != null) {
            code.afterSuper(this);
        }
    }

    private ReplenishResponseEncrypted(Object[] args) {
        this(proxyConstructor("1", args), args);
    }

    // The hot-patch hook may replace the arguments before they reach the superclass constructor.
    private ReplenishResponseEncrypted(ConstructorCode code, Object[] args) {
        super((String) args[0], (String) args[1], (String) args[2], (String) args[3]);
        // When a hook is active, its afterSuper runs and the assignment below is skipped, so
        // transactionCredentials is left to the hook.
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.transactionCredentials = (TransactionCredential[]) args[4];
    }

    // Runs the hot-patch hook of a constructor before the superclass constructor is called.
    private static ConstructorCode proxyConstructor(String id, Object[] args) {
        // Reads the static once so the null check and the call use the same value. With no
        // redirect the result is null, and both constructors run as plain Java.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect == null) {
            return null;
        }
        return args == null ? PatchProxy.proxy(redirect, id) : PatchProxy.proxy(redirect, id, args);
    }

    public static ReplenishResponseEncrypted valueOf(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "6", byte[].class,
                    ReplenishResponseEncrypted.class);
            if (result.isSupported) {
                return (ReplenishResponseEncrypted) result.result;
            }
        }
        // InputStreamReader without a charset decodes with the platform default. A null array
        // fails here with a NullPointerException from ByteArrayInputStream.
        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes));
        // The "values" path segment stands for every element of the array. In each credential the
        // seven named key fields are therefore built by NativeByteArrayObjectFactory, while atc
        // and any other fields use default binding.
        return (ReplenishResponseEncrypted) (new JSONDeserializer()).use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.idn").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.contactlessMdSessionKey").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.contactlessUmdSingleUseKey").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.dsrpMdSessionKey").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.dsrpUmdSingleUseKey").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.dsrpUmdSessionKey").use(new NativeByteArrayObjectFactory(), "transactionCredentials.values.contactlessUmdSessionKey").deserialize(reader, ReplenishResponseEncrypted.class);
    }

    public String buildAsJson() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // flexjson is shallow by default, so the includes pull in the array and name the eight
        // credential fields to write. "*.class" drops the class hint, byte[] values go through
        // NativeByteArrayTransformer, and nulls, which flexjson types as Void.TYPE, go to
        // SuppressNullTransformer.
        return (new JSONSerializer()).exclude(new String[]{"*.class"}).include(new String[]{"transactionCredentials.idn"}).include(new String[]{"transactionCredentials.contactlessMdSessionKey"}).include(new String[]{"transactionCredentials.contactlessUmdSingleUseKey"}).include(new String[]{"transactionCredentials.dsrpMdSessionKey"}).include(new String[]{"transactionCredentials.dsrpUmdSingleUseKey"}).include(new String[]{"transactionCredentials.dsrpUmdSessionKey"}).include(new String[]{"transactionCredentials.contactlessUmdSessionKey"}).include(new String[]{"transactionCredentials.atc"}).transform(new NativeByteArrayTransformer(), byte[].class).transform(new SuppressNullTransformer(), Void.TYPE).serialize(this);
    }

    public TransactionCredential[] getTransactionCredentials() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", TransactionCredential[].class);
            if (result.isSupported) {
                return (TransactionCredential[]) result.result;
            }
        }
        return this.transactionCredentials;
    }

    public void setTransactionCredentials(TransactionCredential[] transactionCredentials) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported hook consumes the call and leaves the field unchanged.
        if (redirect != null && PatchProxy.proxy(transactionCredentials, this, redirect, "4",
                TransactionCredential[].class, void.class).isSupported) {
            return;
        }
        this.transactionCredentials = transactionCredentials;
    }

    @Override
    public String toString() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        Arrays.toString(this.transactionCredentials);
        // The result is only the simple name, "ReplenishResponseEncrypted", with no credential
        // data.
        return ReplenishResponseEncrypted.class.getSimpleName();
    }
}
