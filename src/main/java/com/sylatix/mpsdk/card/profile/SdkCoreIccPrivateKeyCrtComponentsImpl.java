/*
 * Holds a snapshot of five byte arrays read from another onNotReceivedApduWithinTimeLimit, filling
 * them once in the constructor and returning each through the getter of the same name. Every
 * method first checks the static changeQuickRedirect; when it is set and the patch takes the call,
 * the patch's answer replaces the normal body. As a Serializable object it writes its five arrays
 * when serialized, while the static redirect is not written.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreIccPrivateKeyCrtComponentsImpl implements onNotReceivedApduWithinTimeLimit, Serializable {

    // Serial Version UID
    private static final long serialVersionUID = 3223947988689463835L;

    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in the constructor, each from the source getter of the same name, and never
     * reassigned afterwards; they stay null if the patched constructor path returns early.
     */
    private byte[] dp;
    private byte[] dq;
    private byte[] p;
    private byte[] q;
    private byte[] u;

    /**
     * Constructor 
     * @param iccPrivateKeyCrtComponents ICC private key CRT components to copy
     */
    public SdkCoreIccPrivateKeyCrtComponentsImpl(final onNotReceivedApduWithinTimeLimit iccPrivateKeyCrtComponents) {

        // If PatchProxy returns a ConstructorCode, afterSuper(this) runs and the constructor
        // returns before the copy below, so the getters then fall back to null fields.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{iccPrivateKeyCrtComponents});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        // Initialize.
        this.p = iccPrivateKeyCrtComponents.getP();
        // Each reference the source returns is stored as it is, with no clone in this constructor;
        // a null argument throws NullPointerException at the getP() call above, before any field
        // is set.
        this.q = iccPrivateKeyCrtComponents.getQ();
        this.u = iccPrivateKeyCrtComponents.getU();
        this.dp = iccPrivateKeyCrtComponents.getDp();
        this.dq = iccPrivateKeyCrtComponents.getDq();
    }

    @Override
    public byte[] getDp() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // Each method passes its own string, "0" in the constructor and "1" to "5" in the
            // getters; when isSupported is false the stored field is returned.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The field itself is returned, so a caller writing into the array changes what later
        // calls see.
        return this.dp;
    }

    @Override
    public byte[] getDq() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.dq;
    }

    @Override
    public byte[] getP() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.p;
    }

    @Override
    public byte[] getQ() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.q;
    }

    @Override
    public byte[] getU() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return this.u;
    }
}
