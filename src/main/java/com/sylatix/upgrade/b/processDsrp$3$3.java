/*
 * Serves the eight boolean options of an onTransactionComplete on behalf of the processDsrp$3 that
 * builds it in getMchipCvmIssuerOptions. Nothing is copied at construction. Each getter goes back
 * to the outer object's val$processDsrp, fetches its getMchipCvmIssuerOptions result anew and
 * returns one flag, so values are read late and follow the delegate. A set static 支 lets
 * PatchProxy answer any call first when its result is supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionComplete;

/**
 * processDsrp$3.getMchipCvmIssuerOptions() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$3$3 implements onTransactionComplete {
    public static ChangeQuickRedirect 支;
    /**
     * The outer processDsrp$3; its val$processDsrp field is the only part read.
     */
    private processDsrp$3 MChipEngine;

    /**
     * A ConstructorCode from PatchProxy supplies the outer object from field value 0, followed by
     * afterSuper; otherwise the argument is stored.
     */
    public processDsrp$3$3(processDsrp$3 outer) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{outer});
            if (insrtConstructor != null) {
                this.MChipEngine = (processDsrp$3) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.MChipEngine = outer;
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Reads val$processDsrp itself instead of calling processDsrp$3.getMchipCvmIssuerOptions.
        // That keeps a proxied answer for that method's id "7" out of these reads and avoids
        // creating another processDsrp$3$3.
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // No options object is cached, so each of the eight getters triggers its own
        // getMchipCvmIssuerOptions call on the delegate.
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getAckAutomaticallyResetByApplication() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // A null options object from the delegate surfaces only here, as a NullPointerException on
        // the chained call.
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getAckAutomaticallyResetByApplication();
    }

    @Override
    public final boolean getAckPreEntryAllowed() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getAckPreEntryAllowed();
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getPinAutomaticallyResetByApplication() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getPinAutomaticallyResetByApplication();
    }

    @Override
    public final boolean getPinPreEntryAllowed() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "8", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // The string ids run from "1" to "8" in declaration order. The proxied Boolean is unboxed
        // and so must be non-null.
        return MChipEngine.val$processDsrp.getMchipCvmIssuerOptions().getPinPreEntryAllowed();
    }
}
