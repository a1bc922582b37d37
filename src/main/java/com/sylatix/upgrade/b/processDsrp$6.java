/*
 * Wraps the stopContactlessTransaction object that
 * processDsrp$4.getAlternateContactlessPaymentData returns. It forwards that object's five
 * byte-array getters: getAid, getCiacDecline, getCvrMaskAnd, getGpoResponse and getPaymentFci.
 * processDsrp$4 builds it only for a non-null delegate result, returning null instead of wrapping
 * null. As in the other wrappers, each getter lets PatchProxy answer first when the static 支 is
 * set and the result is marked supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * processDsrp$4.getAlternateContactlessPaymentData() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$6 implements com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction {
    public static ChangeQuickRedirect 支;
    /**
     * The wrapped object; the constructor is its only writer.
     */
    private com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction processQrcTransaction;

    /**
     * A PatchProxy ConstructorCode provides the delegate from field value 0 and runs afterSuper;
     * otherwise the argument is stored.
     */
    public processDsrp$6(com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processQrcTransaction = (com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processQrcTransaction = delegate;
    }

    @Override
    public final byte[] getAid() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Returns the delegate's array unchanged. Ids "1" to "5" follow declaration order for the
        // proxy lookup.
        return processQrcTransaction.getAid();
    }

    @Override
    public final byte[] getCiacDecline() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getCiacDecline();
    }

    @Override
    public final byte[] getCvrMaskAnd() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getCvrMaskAnd();
    }

    @Override
    public final byte[] getGpoResponse() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getGpoResponse();
    }

    @Override
    public final byte[] getPaymentFci() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Unlike processDsrp$4, this class forwards no records, key components or other nested
        // objects, so none of its getters creates a further wrapper.
        return processQrcTransaction.getPaymentFci();
    }
}
