/*
 * Answers the engine's magstripe cardholder verification questions by reading the options through
 * the business logic module held in a BusinessLogicModuleAdapter. Every getter follows
 * businessLogicAdapter, its public businessLogicModule field and getMagstripeCvmIssuerOptions anew
 * on each call, so nothing is cached. The eight flags split into a PIN group and an
 * acknowledgement group of four that ask the same questions. When redirectTarget is set, the patch
 * proxy may supply any result instead, returned as an unboxed Boolean.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Exposes the magstripe CVM issuer options of a business logic module through
 * the com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MagstripeCvmOptionsAdapter implements com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * The adapter is held instead of the module, so the option set is looked up at call time. A
     * null anywhere along the chain to the options object throws NullPointerException in each
     * unredirected getter.
     */
    private BusinessLogicModuleAdapter businessLogicAdapter;

    public MagstripeCvmOptionsAdapter(BusinessLogicModuleAdapter businessLogicAdapter) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{businessLogicAdapter});
            if (code != null) {
                this.businessLogicAdapter = (BusinessLogicModuleAdapter) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.businessLogicAdapter = businessLogicAdapter;
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                // A null Boolean from the proxy throws NullPointerException when unboxed here, and
                // likewise in the other seven getters.
                return (Boolean) result.result;
            }
        }
        // Reads the magstripe option set. CvmIssuerOptionsAdapter asks identical questions of the
        // M/Chip set, so swapping the two adapters changes which issuer flags the engine sees.
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getPinAlwaysRequiredIfCurrencyProvided() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Companion to the previous flag for the currency-provided case. Each case has its own
        // flag, and neither defaults to the other.
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getPinAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getPinPreEntryAllowed() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // PIN pre-entry permission is read independently of the two requirement flags above.
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getPinPreEntryAllowed();
    }

    @Override
    public final boolean getPinAutomaticallyResetByApplication() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getPinAutomaticallyResetByApplication();
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Starts the acknowledgement group, which reads the same options object as the PIN group
        // but separate flags.
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyNotProvided();
    }

    @Override
    public final boolean getAckAlwaysRequiredIfCurrencyProvided() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getAckAlwaysRequiredIfCurrencyProvided();
    }

    @Override
    public final boolean getAckPreEntryAllowed() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getAckPreEntryAllowed();
    }

    @Override
    public final boolean getAckAutomaticallyResetByApplication() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Like every getter here, this makes its own getMagstripeCvmIssuerOptions call, so two
        // getters read back to back may see different option objects if the module swaps them in
        // between.
        return businessLogicAdapter.businessLogicModule.getMagstripeCvmIssuerOptions().getAckAutomaticallyResetByApplication();
    }
}
