/*
 * Wraps the module returned by processDsrp$1.getBusinessLogicModule and forwards its byte-array,
 * string-array and integer getters unchanged. The two issuer-option getters work differently. They
 * return a processDsrp$3$1 or a processDsrp$3$3 built around this object, and those read this
 * object's public val$processDsrp field on every access. PatchProxy gets the first chance at each
 * method when the static 支 is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionComplete;
import com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut;

/**
 * processDsrp$1.getBusinessLogicModule() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$3 implements com.sylatix.upgrade.d.e.c.e.processApdu {
    public static ChangeQuickRedirect 支;
    /**
     * Public and final so that processDsrp$3$1 and processDsrp$3$3 can read the delegate directly;
     * it is assigned once and never changes.
     */
    public final com.sylatix.upgrade.d.e.c.e.processApdu val$processDsrp;

    /**
     * Both paths assign the final field exactly once. The patched path sets it from
     * ConstructorCode field value 0 before its early return; the normal path sets it from the
     * argument.
     */
    public processDsrp$3(com.sylatix.upgrade.d.e.c.e.processApdu delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.val$processDsrp = (com.sylatix.upgrade.d.e.c.e.processApdu) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.val$processDsrp = delegate;
    }

    @Override
    public final byte[] getApplicationLifeCycleData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return val$processDsrp.getApplicationLifeCycleData();
    }

    @Override
    public final byte[] getCardLayoutDescription() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return val$processDsrp.getCardLayoutDescription();
    }

    @Override
    public final String[] getCardholderValidators() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", String[].class);
            if (localPatchProxyResult.isSupported) {
                return (String[]) localPatchProxyResult.result;
            }
        }
        // The delegate's String array is handed back as is.
        return val$processDsrp.getCardholderValidators();
    }

    @Override
    public final int getCvmResetTimeout() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                // The Integer from a supported proxy result is unboxed, so it must be non-null.
                return ((Integer) localPatchProxyResult.result).intValue();
            }
        }
        return val$processDsrp.getCvmResetTimeout();
    }

    @Override
    public final int getDualTapResetTimeout() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Integer) localPatchProxyResult.result).intValue();
            }
        }
        return val$processDsrp.getDualTapResetTimeout();
    }

    @Override
    public final onWaitingForAuthenticationTimedOut getMagstripeCvmIssuerOptions() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", onWaitingForAuthenticationTimedOut.class);
            if (localPatchProxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) localPatchProxyResult.result;
            }
        }
        // Passes this wrapper rather than the delegate's options object, so the options are
        // fetched only when a flag is read. Each call yields a new processDsrp$3$1.
        return new processDsrp$3$1(this);
    }

    @Override
    public final onTransactionComplete getMchipCvmIssuerOptions() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", onTransactionComplete.class);
            if (localPatchProxyResult.isSupported) {
                return (onTransactionComplete) localPatchProxyResult.result;
            }
        }
        // Reads late in the same way as the magstripe getter: the processDsrp$3$3 asks
        // val$processDsrp for getMchipCvmIssuerOptions on every flag read.
        return new processDsrp$3$3(this);
    }

    @Override
    public final byte[] getSecurityWord() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "8", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return val$processDsrp.getSecurityWord();
    }
}
