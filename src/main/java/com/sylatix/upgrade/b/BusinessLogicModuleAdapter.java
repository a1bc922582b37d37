/*
 * Adapts a business logic module from the card profile to the engine's interface. Most values pass
 * straight through, but a few change shape: the cardholder validator string becomes a one-element
 * array, and the life-cycle string becomes bytes. For the two CVM option sets it hands out small
 * adapters that keep a reference to this object and read the module through its public field on
 * every call. The constructor and each method defer to the patch proxy when redirectTarget is set
 * and the proxy supports the call.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.BusinessLogicModule;

/**
 * Exposes a BusinessLogicModule through the com.sylatix.upgrade.d.e.c.e.processApdu interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class BusinessLogicModuleAdapter implements com.sylatix.upgrade.d.e.c.e.processApdu {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Public so CvmIssuerOptionsAdapter and MagstripeCvmOptionsAdapter can reach the module
     * directly. It is final, so it is fixed once either constructor branch has assigned it.
     */
    public final BusinessLogicModule businessLogicModule;

    public BusinessLogicModuleAdapter(BusinessLogicModule businessLogicModule) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{businessLogicModule});
            if (code != null) {
                this.businessLogicModule = (BusinessLogicModule) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.businessLogicModule = businessLogicModule;
    }

    @Override
    public final byte[] getCardLayoutDescription() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return businessLogicModule.getCardLayoutDescription();
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut getMagstripeCvmIssuerOptions() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // A new adapter is created on each call and stores nothing but this object, so its answers
        // follow the module's current magstripe options rather than a snapshot.
        return new MagstripeCvmOptionsAdapter(this);
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.onTransactionComplete getMchipCvmIssuerOptions() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", com.sylatix.upgrade.d.e.c.e.onTransactionComplete.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.onTransactionComplete) result.result;
            }
        }
        // Follows the same pattern as the magstripe options: a fresh adapter whose getters call
        // getMChipCvmIssuerOptions on the module each time.
        return new CvmIssuerOptionsAdapter(this);
    }

    @Override
    public final String[] getCardholderValidators() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String[].class);
            if (result.isSupported) {
                return (String[]) result.result;
            }
        }
        // The module holds a single validator string. Wrapping it always yields an array of length
        // one, and that element is null if the module returns null.
        return new String[]{businessLogicModule.getCardholderValidators()};
    }

    @Override
    public final byte[] getSecurityWord() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return businessLogicModule.getSecurityWord();
    }

    @Override
    public final int getDualTapResetTimeout() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", int.class);
            if (result.isSupported) {
                // A redirected result is unboxed through Integer, so the proxy must supply a
                // non-null Integer or this line throws NullPointerException. getCvmResetTimeout
                // below behaves the same.
                return (Integer) result.result;
            }
        }
        return businessLogicModule.getDualTapResetTimeout();
    }

    @Override
    public final int getCvmResetTimeout() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return businessLogicModule.getCvmResetTimeout();
    }

    @Override
    public final byte[] getApplicationLifeCycleData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        String value = businessLogicModule.getApplicationLifeCycleData();
        // A null string stays null. Otherwise getBytes uses the platform default charset; for
        // example, "AB" becomes the two bytes 0x41 0x42 on an ASCII-compatible default.
        return value == null ? null : value.getBytes();
    }
}
