/*
 * Keeps a storable snapshot of the magstripe CVM issuer options as eight booleans, four for
 * acknowledgement and four matching ones for PIN. The constructor reads each flag from the source
 * onWaitingForAuthenticationTimedOut once; since only primitives are stored, later changes to the
 * source do not show here. Each getter first lets the static changeQuickRedirect hook answer and
 * otherwise returns its field. Index strings are 0 for the constructor and 1 to 8 for the getters
 * in the order they appear.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onWaitingForAuthenticationTimedOut;

import java.io.Serializable;

/**
 * Copy of the issuer options for cardholder verification on magstripe transactions.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreMagstripeCvmIssuerOptionsImpl implements onWaitingForAuthenticationTimedOut, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields come in two parallel groups, ack and pin, each covering the same four conditions:
     * always required with and without a currency, automatic reset by the application, and
     * pre-entry allowed.
     */
    private boolean ackAlwaysRequiredIfCurrencyNotProvided;
    /**
     * Together with the previous flag this covers both currency cases; the two are independent, so
     * both, either or neither may be true.
     */
    private boolean ackAlwaysRequiredIfCurrencyProvided;
    private boolean ackAutomaticallyResetByApplication;
    private boolean ackPreEntryAllowed;
    private boolean pinAlwaysRequiredIfCurrencyNotProvided;
    private boolean pinAlwaysRequiredIfCurrencyProvided;
    private boolean pinAutomaticallyResetByApplication;
    private boolean pinPreEntryAllowed;

    public SdkCoreMagstripeCvmIssuerOptionsImpl(final onWaitingForAuthenticationTimedOut source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            if (code != null) {
                code.afterSuper(this);
                // Returning after afterSuper skips the copies below, so all eight flags keep the
                // default of false unless the patch sets them.
                return;
            }
        }
        // A null source throws NullPointerException on this first call when no patch intercepts.
        this.ackAlwaysRequiredIfCurrencyNotProvided = source.getAckAlwaysRequiredIfCurrencyNotProvided();
        this.ackAlwaysRequiredIfCurrencyProvided = source.getAckAlwaysRequiredIfCurrencyProvided();
        this.ackAutomaticallyResetByApplication = source.getAckAutomaticallyResetByApplication();
        this.ackPreEntryAllowed = source.getAckPreEntryAllowed();
        // The PIN group is read after the ack group, with its four conditions in the same order.
        this.pinAlwaysRequiredIfCurrencyNotProvided = source.getPinAlwaysRequiredIfCurrencyNotProvided();
        this.pinAlwaysRequiredIfCurrencyProvided = source.getPinAlwaysRequiredIfCurrencyProvided();
        this.pinAutomaticallyResetByApplication = source.getPinAutomaticallyResetByApplication();
        this.pinPreEntryAllowed = source.getPinPreEntryAllowed();
    }

    @Override
    public boolean getAckAlwaysRequiredIfCurrencyNotProvided() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", boolean.class);
            // isSupported true means the patch answers; its result is cast to Boolean and unboxed,
            // so a null result would throw NullPointerException.
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Returned from the copy, so it reflects the source as it was at construction time.
        return ackAlwaysRequiredIfCurrencyNotProvided;
    }

    @Override
    public boolean getAckAlwaysRequiredIfCurrencyProvided() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return ackAlwaysRequiredIfCurrencyProvided;
    }

    @Override
    public boolean getAckAutomaticallyResetByApplication() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return ackAutomaticallyResetByApplication;
    }

    @Override
    public boolean getAckPreEntryAllowed() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return ackPreEntryAllowed;
    }

    @Override
    public boolean getPinAlwaysRequiredIfCurrencyNotProvided() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return pinAlwaysRequiredIfCurrencyNotProvided;
    }

    @Override
    public boolean getPinAlwaysRequiredIfCurrencyProvided() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return pinAlwaysRequiredIfCurrencyProvided;
    }

    @Override
    public boolean getPinAutomaticallyResetByApplication() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return pinAutomaticallyResetByApplication;
    }

    @Override
    public boolean getPinPreEntryAllowed() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // The last getter takes index 8, one index per flag after the constructor's 0.
        return pinPreEntryAllowed;
    }
}
