/*
 * Presents the alternate contactless payment values of a card profile to the payment engine's
 * interface, returning each byte array straight from the wrapped data object. The constructor and
 * every method first consult the static redirectTarget. When it is set and the patch proxy reports
 * the call as supported, the proxy's result replaces the normal body. ContactlessPaymentAdapter
 * builds an instance after checking that alternate data is present.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.AlternateContactlessPaymentData;

/**
 * Exposes an AlternateContactlessPaymentData through the
 * com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class AlternateContactlessPaymentAdapter implements com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction {
    /**
     * Shared by all instances. While it is null, each method runs its own body; once it is set,
     * each call is first offered to the patch proxy.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Not reassigned after construction, and every getter reads through it, so a null value here
     * makes each unredirected getter throw NullPointerException.
     */
    private AlternateContactlessPaymentData alternateData;

    public AlternateContactlessPaymentAdapter(AlternateContactlessPaymentData alternateData) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{alternateData});
            // A non-null ConstructorCode means the proxy handles construction. The field is taken
            // from the code's first stored value, afterSuper runs on this instance, and the plain
            // assignment below is skipped.
            if (code != null) {
                this.alternateData = (AlternateContactlessPaymentData) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.alternateData = alternateData;
    }

    @Override
    public final byte[] getAid() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The array is passed through without a copy in this class, and the other four getters do
        // the same.
        return alternateData.getAid();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return alternateData.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return alternateData.getGpoResponse();
    }

    @Override
    public final byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return alternateData.getCiacDecline();
    }

    @Override
    public final byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return alternateData.getPaymentFci();
    }
}
