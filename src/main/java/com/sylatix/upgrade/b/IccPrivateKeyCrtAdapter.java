/*
 * Hands the engine five private key CRT components. It reads them out of the profile object once,
 * at construction, and keeps the references. Each getter then answers from those stored references
 * and never goes back to the profile object. The constructor and every method defer to the patch
 * proxy when redirectTarget is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.IccPrivateKeyCrtComponents;

/**
 * Exposes IccPrivateKeyCrtComponents through the com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit interface.
 * Components are only returned while all five of them are present.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IccPrivateKeyCrtAdapter implements com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit {
    public static ChangeQuickRedirect redirectTarget;
    private IccPrivateKeyCrtComponents components;
    /**
     * The five fields hold the references read at construction. Reassigning a component inside the
     * profile object afterwards is not seen here.
     */
    private byte[] u;
    private byte[] p;
    private byte[] q;
    private byte[] dp;
    private byte[] dq;

    public IccPrivateKeyCrtAdapter(IccPrivateKeyCrtComponents components) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{components});
            if (code != null) {
                this.components = (IccPrivateKeyCrtComponents) code.getFieldValue(0);
                code.afterSuper(this);
                // Returning here skips the five reads below, so on this path the arrays stay null
                // and hasAllComponents reports false unless it is redirected as well.
                return;
            }
        }
        this.components = components;
        u = this.components.getU();
        p = this.components.getP();
        q = this.components.getQ();
        dp = this.components.getDp();
        dq = this.components.getDq();
    }

    private boolean hasAllComponents() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Only null is tested, so an empty array still counts as present. For example, with dq
        // missing, all five getters return null, including getU even though u was read.
        return u != null && p != null && q != null && dp != null && dq != null;
    }

    @Override
    public final byte[] getU() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return hasAllComponents() ? u : null;
    }

    @Override
    public final byte[] getP() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return hasAllComponents() ? p : null;
    }

    @Override
    public final byte[] getQ() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return hasAllComponents() ? q : null;
    }

    @Override
    public final byte[] getDp() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return hasAllComponents() ? dp : null;
    }

    @Override
    public final byte[] getDq() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return hasAllComponents() ? dq : null;
    }
}
