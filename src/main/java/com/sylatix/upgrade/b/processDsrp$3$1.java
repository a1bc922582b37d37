/*
 * Exposes the eight boolean options of an onWaitingForAuthenticationTimedOut by reading them
 * through the processDsrp$3 that created it. No option values are stored. Each getter asks that
 * object's val$processDsrp for a fresh getMagstripeCvmIssuerOptions result and reads one flag from
 * it, so the answer reflects the delegate at the moment of the call. When the static 支 is set,
 * PatchProxy may answer any call first.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut;

/**
 * processDsrp$3.getMagstripeCvmIssuerOptions() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$3$1 implements onWaitingForAuthenticationTimedOut {
    public static ChangeQuickRedirect 支;
    /**
     * The creating processDsrp$3, not an options object; only its public val$processDsrp field is
     * used.
     */
    private processDsrp$3 processApdu;

    /**
     * Under a PatchProxy ConstructorCode, the outer object is taken from field value 0 and
     * afterSuper runs. Otherwise the passed processDsrp$3 is kept.
     */
    public processDsrp$3$1(processDsrp$3 outer) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{outer});
            if (insrtConstructor != null) {
                this.processApdu = (processDsrp$3) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processApdu = outer;
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Goes to val$processDsrp directly rather than through
        // processDsrp$3.getMagstripeCvmIssuerOptions. A proxied result for that method's id "6"
        // therefore does not change what these getters read, and no further processDsrp$3$1 is
        // created.
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Each flag repeats the lookup, and none of the results is cached: reading all eight flags
        // makes eight getMagstripeCvmIssuerOptions calls on the delegate.
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getAckAutomaticallyResetByApplication() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // If the delegate's getMagstripeCvmIssuerOptions returns null, the chained call throws a
        // NullPointerException at read time, not when this wrapper was made.
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getAckAutomaticallyResetByApplication();
    }

    @Override
    public final boolean getAckPreEntryAllowed() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "4", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getAckPreEntryAllowed();
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "5", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyProvided() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "6", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getPinAutomaticallyResetByApplication() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "7", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getPinAutomaticallyResetByApplication();
    }

    @Override
    public final boolean getPinPreEntryAllowed() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "8", Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return ((Boolean) localPatchProxyResult.result).booleanValue();
            }
        }
        // Ids "1" to "8" cover the eight getters in declaration order. A Boolean proxy result is
        // unboxed, so it must not be null.
        return processApdu.val$processDsrp.getMagstripeCvmIssuerOptions().getPinPreEntryAllowed();
    }
}
