/*
 * Base for serializable model types that convert themselves to and from JSON with flexjson. T is
 * meant to be the subclass itself, so fromJson can return it typed, and each subclass must supply
 * its own toString. Every method first hands the call to PatchProxy when the static patchRedirect
 * is set, and uses the proxy's result if it reports support.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public abstract class Model<T extends Model> implements Serializable {
    /**
     * Shared by all instances; while it is null, every method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public Model() {
        if (patchRedirect != null) {
                ConstructorCode constructorCode = PatchProxy.proxy(patchRedirect, "0");
                if (constructorCode != null) {
                    constructorCode.afterSuper(this);
                    return;
                }
        }
    }

    @Override
    public abstract String toString();

    /**
     * Builds a new object from the JSON using the runtime class of this instance, so the receiver
     * serves only as a type template and is left unchanged; the cast to T is unchecked.
     */
    public T fromJson(String jsonString) {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(jsonString, this, patchRedirect, "1", String.class, Model.class);
                if (proxyResult.isSupported) {
                    return (T) proxyResult.result;
                }
        }
        return (T) new JSONDeserializer().deserialize(jsonString, getClass());
    }

    public String toJson() {
        if (patchRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, patchRedirect, "2", String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
        }
        JSONSerializer jsonSerializer = new JSONSerializer();
        // The pattern drops the class property at any nesting depth, so the output holds only the
        // model's own data.
        jsonSerializer.exclude("*.class");
        return jsonSerializer.serialize(this);
    }
}
