/*
 * Takes a snapshot of another stopContactlessTransaction by copying its five byte-array values at
 * construction, then serves them back through the same getters so the copy can go through Java
 * serialization. Every member first checks the static redirect: when it is set and the patch
 * result applies, that result replaces the normal path; otherwise the stored field is used. Each
 * member passes its own id string to PatchProxy, "0" for the constructor and "1" to "5" for the
 * getters.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction;

import java.io.Serializable;

/**
 * Implementation of {@link AlternateContactlessPaymentData}
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreAlternateContactlessPaymentDataImpl implements stopContactlessTransaction, Serializable {

    /** Serial version UID for this class */
    private static final long serialVersionUID = -368655353379069289L;

    /** Hot-patch redirect target; when set, calls are routed through PatchProxy. */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields hold the array references returned by the source at construction, and nothing in
     * this class copies or clones them; none is transient, so all five are written when the object
     * is serialized.
     */
    private byte[] aid;


    private byte[] paymentFci;

    private byte[] gpoResponse;

    private byte[] ciacDecline;

    private byte[] cvrMaskAnd;

    /**
     * Reads each value once from the source through its getters. The source must be non-null
     * unless a patch takes over, since the first getter call would otherwise throw
     * NullPointerException.
     */
    public SdkCoreAlternateContactlessPaymentDataImpl(
            stopContactlessTransaction altContactlessPaymentData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{altContactlessPaymentData});
            if (code != null) {
                code.afterSuper(this);
                // Returning here skips the field copies, so all five fields stay null unless the
                // patch code sets them.
                return;
            }
        }
        this.aid = altContactlessPaymentData.getAid();
        this.paymentFci = altContactlessPaymentData.getPaymentFci();
        this.gpoResponse = altContactlessPaymentData.getGpoResponse();
        this.ciacDecline = altContactlessPaymentData.getCiacDecline();
        this.cvrMaskAnd = altContactlessPaymentData.getCvrMaskAnd();
    }


    /**
     * Each getter takes the same two-step path: when a redirect is set and PatchProxy reports the
     * call supported, the patch's result is cast to byte[] and returned; an unsupported result
     * falls through to the stored field.
     */
    @Override
    public byte[] getAid() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The stored reference itself is returned, so a caller writing into the array changes this
        // object's state.
        return aid;
    }


    @Override
    public byte[] getPaymentFci() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return paymentFci;
    }

    @Override
    public byte[] getGpoResponse() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return gpoResponse;
    }

    @Override
    public byte[] getCiacDecline() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return ciacDecline;
    }

    @Override
    public byte[] getCvrMaskAnd() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cvrMaskAnd;
    }
}
