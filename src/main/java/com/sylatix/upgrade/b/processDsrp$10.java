/*
 * Forwards the five byte-array getters of an onNotReceivedApduWithinTimeLimit (getDp, getDq, getP,
 * getQ and getU) to one wrapped instance. processDsrp$4.getIccPrivateKeyCrtComponents supplies
 * that instance from its own delegate. Every getter has the same shape: if the static 支 is set and
 * PatchProxy marks the call supported, the proxied array is returned; otherwise the delegate's
 * array is returned directly. The delegate is the only state the class keeps.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit;

/**
 * processDsrp$4.getIccPrivateKeyCrtComponents() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$10 implements onNotReceivedApduWithinTimeLimit {
    public static ChangeQuickRedirect 支;
    /**
     * The wrapped onNotReceivedApduWithinTimeLimit, written only in the constructor and read by
     * every getter.
     */
    private onNotReceivedApduWithinTimeLimit processQrcTransaction;

    /**
     * With a ConstructorCode from PatchProxy, the delegate is taken from its field value 0.
     * Without one, the argument is kept, even when processDsrp$4 passed along a null delegate
     * result.
     */
    public processDsrp$10(onNotReceivedApduWithinTimeLimit delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processQrcTransaction = (onNotReceivedApduWithinTimeLimit) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processQrcTransaction = delegate;
    }

    /**
     * The string ids "1" to "5" follow declaration order, and byte[].class tells PatchProxy the
     * expected result type.
     */
    public final byte[] getDp() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getDp();
    }

    public final byte[] getDq() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getDq();
    }

    public final byte[] getP() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getP();
    }

    public final byte[] getQ() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getQ();
    }

    public final byte[] getU() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // A null array from the delegate is returned unchanged; nothing here substitutes an empty
        // array.
        return processQrcTransaction.getU();
    }
}
