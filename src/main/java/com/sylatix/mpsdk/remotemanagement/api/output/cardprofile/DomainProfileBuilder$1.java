/*
 * Adapts a JSON record of an ICC private key's CRT components (dp, dq, p, q, u) to the
 * IccKekEncryptedKey interface, so a crypto engine can read each component as IccKekEncryptedData.
 * The JSON object is kept by reference, and each getter converts its field through
 * ByteArray.of(...).getBytes() at call time, building a new IccKekEncryptedData on every call.
 * Every member first reads the static redirect field 支. When it is set and the proxy reports the
 * call as supported, the proxy's result replaces the normal body.
 */
package com.sylatix.mpsdk.remotemanagement.api.output.cardprofile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedKey;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class DomainProfileBuilder$1 implements IccKekEncryptedKey {

    public static ChangeQuickRedirect 支;
    /**
     * Held by reference, not copied, so later edits to the JSON object change what the getters
     * return. It is assigned only in the constructor.
     */
    private IccPrivateKeyCrtComponentsJson iccPrivateKeyCrtComponentsJson;

    public DomainProfileBuilder$1(IccPrivateKeyCrtComponentsJson val) {
        ChangeQuickRedirect redirect = 支;
        // When the redirect is present and the proxy returns a ConstructorCode, the field value
        // comes from that code and afterSuper(this) is called. The early return then skips the
        // plain assignment below.
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{val});
            if (code != null) {
                this.iccPrivateKeyCrtComponentsJson = (IccPrivateKeyCrtComponentsJson) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.iccPrivateKeyCrtComponentsJson = val;
    }

    @Override
    public final IccKekEncryptedData getDp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Each member passes its own id string to the proxy. The constructor uses "0" and the
            // getters use "1" to "5", so keep each id with its method when moving code.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", IccKekEncryptedData.class);
            if (result.isSupported) {
                return (IccKekEncryptedData) result.result;
            }
        }
        // Nothing here guards against null. A null JSON object throws NullPointerException on the
        // field read, and the other four getters behave the same way.
        return new IccKekEncryptedData(ByteArray.of(iccPrivateKeyCrtComponentsJson.dp).getBytes());
    }

    @Override
    public final IccKekEncryptedData getDq() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", IccKekEncryptedData.class);
            if (result.isSupported) {
                return (IccKekEncryptedData) result.result;
            }
        }
        return new IccKekEncryptedData(ByteArray.of(iccPrivateKeyCrtComponentsJson.dq).getBytes());
    }

    @Override
    public final IccKekEncryptedData getP() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", IccKekEncryptedData.class);
            if (result.isSupported) {
                return (IccKekEncryptedData) result.result;
            }
        }
        return new IccKekEncryptedData(ByteArray.of(iccPrivateKeyCrtComponentsJson.p).getBytes());
    }

    @Override
    public final IccKekEncryptedData getQ() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", IccKekEncryptedData.class);
            if (result.isSupported) {
                return (IccKekEncryptedData) result.result;
            }
        }
        return new IccKekEncryptedData(ByteArray.of(iccPrivateKeyCrtComponentsJson.q).getBytes());
    }

    @Override
    public final IccKekEncryptedData getU() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", IccKekEncryptedData.class);
            if (result.isSupported) {
                return (IccKekEncryptedData) result.result;
            }
        }
        return new IccKekEncryptedData(ByteArray.of(iccPrivateKeyCrtComponentsJson.u).getBytes());
    }
}
