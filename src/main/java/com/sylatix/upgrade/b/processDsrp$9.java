/*
 * Wraps the values object from processDsrp$5.getRemotePaymentData and forwards its eight
 * byte-array getters to it. processDsrp$5 creates this wrapper only for a non-null result. Each
 * getter follows the same pattern as the other wrappers. When the static 支 is set, PatchProxy may
 * return a supported result first; otherwise the delegate answers.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.values;

/**
 * processDsrp$5.getRemotePaymentData() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$9 implements values {
    public static ChangeQuickRedirect 支;
    /**
     * Holds the wrapped values object under the name stopContactlessTransaction; the constructor
     * is its only writer.
     */
    private values stopContactlessTransaction;

    /**
     * With a PatchProxy ConstructorCode, the delegate comes from field value 0 and afterSuper
     * runs; otherwise the argument is kept.
     */
    public processDsrp$9(values delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.stopContactlessTransaction = (values) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.stopContactlessTransaction = delegate;
    }

    @Override
    public final byte[] getAip() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Each getter returns the delegate's array as is, so a null from the delegate comes back
        // as null.
        return stopContactlessTransaction.getAip();
    }

    @Override
    public final byte[] getApplicationExpiryDate() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return stopContactlessTransaction.getApplicationExpiryDate();
    }

    @Override
    public final byte[] getCiacDecline() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // getCiacDecline and getCvrMaskAnd also appear on processDsrp$4 and processDsrp$6, but
        // each wrapper forwards only to its own delegate.
        return stopContactlessTransaction.getCiacDecline();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return stopContactlessTransaction.getCvrMaskAnd();
    }

    @Override
    public final byte[] getIssuerApplicationData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return stopContactlessTransaction.getIssuerApplicationData();
    }

    @Override
    public final byte[] getPan() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Forwarded without change, like every getter here; this class adds no checks or
        // formatting.
        return stopContactlessTransaction.getPan();
    }

    @Override
    public final byte[] getPanSequenceNumber() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return stopContactlessTransaction.getPanSequenceNumber();
    }

    @Override
    public final byte[] getTrack2Equivalent() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "8", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Ids "1" to "8" match the getters in declaration order.
        return stopContactlessTransaction.getTrack2Equivalent();
    }
}
