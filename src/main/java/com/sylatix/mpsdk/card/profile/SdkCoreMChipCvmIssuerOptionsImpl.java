/*
 * Keeps a copy of eight boolean options, four for ack and four for pin, read from another
 * onTransactionComplete, and answers each getter from that copy. The constructor fills every flag
 * from the source getter of the same name, and each getter returns its own flag. Every method
 * first consults the static changeQuickRedirect, and a patch that takes the call replaces the
 * normal body. As a Serializable object it writes its eight flags when serialized, while the
 * static redirect is not written.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.onTransactionComplete;

import java.io.Serializable;

/**
* Copy of the issuer options for cardholder verification (PIN and acknowledgement).
*/
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreMChipCvmIssuerOptionsImpl implements onTransactionComplete, Serializable {

    // Serial Version UID
    private static final long serialVersionUID = -7045402231837189181L;

    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All eight flags are primitives defaulting to false, which is what the getters return if the
     * patched constructor path skips the copy.
     */
    private boolean ackAlwaysRequiredIfCurrencyNotProvided;
    private boolean ackAlwaysRequiredIfCurrencyProvided;
    private boolean ackAutomaticallyResetByApplication;
    private boolean ackPreEntryAllowed;
    private boolean pinAlwaysRequiredIfCurrencyNotProvided;
    private boolean pinAlwaysRequiredIfCurrencyProvided;
    private boolean pinAutomaticallyResetByApplication;
    private boolean pinPreEntryAllowed;

    /**
     * Constructor
     * 
     * @param mChipCvmIssuerOptions mChip CVM issuer options to copy.
     */
    public SdkCoreMChipCvmIssuerOptionsImpl(final onTransactionComplete mChipCvmIssuerOptions) {

        // When PatchProxy returns a ConstructorCode, afterSuper(this) is called and the
        // constructor returns at once, so none of the eight reads below takes place.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{mChipCvmIssuerOptions});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        // Initialize.
        this.ackAlwaysRequiredIfCurrencyNotProvided = mChipCvmIssuerOptions.getAckAlwaysRequiredIfCurrencyNotProvided();
        // The source getters are called once each, in field order; a null mChipCvmIssuerOptions
        // throws NullPointerException at the first call, before any flag is set, and since the
        // values are primitives, later changes in the source are not seen here.
        this.ackAlwaysRequiredIfCurrencyProvided = mChipCvmIssuerOptions.getAckAlwaysRequiredIfCurrencyProvided();
        this.ackAutomaticallyResetByApplication = mChipCvmIssuerOptions.getAckAutomaticallyResetByApplication();
        this.ackPreEntryAllowed = mChipCvmIssuerOptions.getAckPreEntryAllowed();
        this.pinAlwaysRequiredIfCurrencyNotProvided = mChipCvmIssuerOptions.getPinAlwaysRequiredIfCurrencyNotProvided();
        this.pinAlwaysRequiredIfCurrencyProvided = mChipCvmIssuerOptions.getPinAlwaysRequiredIfCurrencyProvided();
        this.pinAutomaticallyResetByApplication = mChipCvmIssuerOptions.getPinAutomaticallyResetByApplication();
        this.pinPreEntryAllowed = mChipCvmIssuerOptions.getPinPreEntryAllowed();
    }

    @Override
    public boolean getAckAlwaysRequiredIfCurrencyNotProvided() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // When isSupported is true, result.result is cast to Boolean and unboxed, so a null
            // there throws NullPointerException and a non-Boolean throws ClassCastException;
            // otherwise the stored flag is returned.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // No setter exists in this class, so unless a patch answers, the value seen here is the
        // one fixed at construction.
        return this.ackAlwaysRequiredIfCurrencyNotProvided;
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
        return this.ackAlwaysRequiredIfCurrencyProvided;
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
        return this.ackAutomaticallyResetByApplication;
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
        return this.ackPreEntryAllowed;
    }

    @Override
    public boolean getPinAlwaysRequiredIfCurrencyNotProvided() {

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The getters pass "1" to "8" in declaration order, one distinct string per method,
            // while the constructor uses "0".
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return this.pinAlwaysRequiredIfCurrencyNotProvided;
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
        // Like the other getters, this one reads only its own field, so results do not depend on
        // which getters were called before.
        return this.pinAlwaysRequiredIfCurrencyProvided;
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
        return this.pinAutomaticallyResetByApplication;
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
        // Final getter: returns the flag copied from getPinPreEntryAllowed() of the source.
        return this.pinPreEntryAllowed;
    }


}
