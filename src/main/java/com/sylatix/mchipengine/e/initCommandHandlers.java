/*
 * Holds card profile data taken from a CommonData wallet profile and hands it out through getters.
 * The constructor checks that the country code and PAN are present, converts both with
 * processDsrp, logs a warning when the PAN padding looks wrong, and copies the account type,
 * product type and transaction-id flag. The other context fields, the CVM model and the UMD
 * generation are public and never assigned here, so code outside the constructor must set them
 * before their getters return anything but null. Every method first checks the static 支 redirect
 * and, if PatchProxy handles the call, returns PatchProxy's result instead of running its own
 * body.
 */
package com.sylatix.mchipengine.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;

/**
 * Base class holding the common card profile data.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付",  Level = "product",  ExportJarName = "unknown")
public abstract class initCommandHandlers {
    /**
     * When non-null, every constructor and method below hands its call to PatchProxy first, each
     * with its own index string from "0" to "11".
     */
    public static ChangeQuickRedirect 支;

    public MChipLogger logger;

    /**
     * Set from the card country code in the constructor; returned by
     * onWaitingForAuthenticationTimedOut().
     */
    private onWaitingForAuthenticationTimedOut primaryContext;
    /**
     * Set from the PAN in the constructor; returned by onTransactionIncidentAsync().
     */
    private onWaitingForAuthenticationTimedOut panContext;
    /**
     * Public and not assigned in this class, so setPreviousTapContext() returns null until
     * something else sets it.
     */
    public onWaitingForAuthenticationTimedOut processApdu_2;
    public onWaitingForAuthenticationTimedOut secondaryContext;
    public onWaitingForAuthenticationTimedOut tertiaryContext;
    public CvmModel MChipEngine_2;
    public UmdGeneration processQrcTransaction;

    private boolean transactionIdRequired;
    private AccountType accountType;
    private ProductType productType;

    public initCommandHandlers(CommonData walletProfile) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                // A non-null ConstructorCode means the patch takes over construction, and the
                // early return leaves every field below unset, including the logger.
                ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{walletProfile});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            // The logger is fetched before validation because the PAN padding check below may need
            // it for a warning.
            logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();

            // validate and create a binary context instance for the profile data
            if (walletProfile.getCardCountryCode() == null) {
                // A missing country code stops construction with an error code, so no half-built
                // profile is ever returned.
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CARD_COUNTRY_CODE);
            }
            this.primaryContext = onWaitingForAuthenticationTimedOut.processDsrp(walletProfile.getCardCountryCode());

            if (walletProfile.getPan() == null) {
                throw new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PAN);
            }
            // Bad padding only logs an error and construction goes on, whereas a null PAN throws
            // just above.
            if (!hasValidPanPadding(onWaitingForAuthenticationTimedOut.processDsrp(walletProfile.getPan()))) {
                this.logger.e(
                        "Invalid padding for PAN detected. Transaction might get declined during authorization.");
            }
            // processDsrp is called on the PAN a second time here; the value converted for the
            // padding check is not kept.
            this.panContext = onWaitingForAuthenticationTimedOut.processDsrp(walletProfile.getPan());
            this.accountType = walletProfile.getAccountType();
            this.productType = walletProfile.getProductType();
            this.transactionIdRequired = walletProfile.isTransactionIdRequired();
        } catch (Throwable thrown) {
            // Whatever was thrown, including the checked or runtime exceptions from the validation
            // above, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Check that the PAN contains at most one 'F' padding character
     */
    private static boolean hasValidPanPadding(onWaitingForAuthenticationTimedOut pan) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(pan, null, redirect, "10",
                    onWaitingForAuthenticationTimedOut.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        // Counts 'F' characters by splitting the string from processApdu(); the -1 limit keeps
        // trailing empty pieces, so trailing Fs are counted. For example, "1234F" splits into two
        // pieces, giving 1 F and true, while "12FF" splits into three, giving 2 Fs and false.
        return pan.processApdu().split("F", -1).length - 1 <= 1;
    }

    public onWaitingForAuthenticationTimedOut a_() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        // Not final, unlike most getters, so a subclass may override it; the base version returns
        // secondaryContext, which this class never sets.
        return secondaryContext;
    }

    public onWaitingForAuthenticationTimedOut b_() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "3", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        // Also overridable; returns tertiaryContext, which stays null unless something outside the
        // constructor assigns it.
        return tertiaryContext;
    }

    public final UmdGeneration MChipLogger() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "1", UmdGeneration.class);
            if (proxyResult.isSupported) {
                return (UmdGeneration) proxyResult.result;
            }
        }
        // Returns the public processQrcTransaction field, which this class never assigns.
        return processQrcTransaction;
    }

    public final CvmModel d() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "4", CvmModel.class);
            if (proxyResult.isSupported) {
                return (CvmModel) proxyResult.result;
            }
        }
        // Returns the public CvmModel field, which is likewise left unset by the constructor.
        return MChipEngine_2;
    }

    public final boolean onTransactionCompleteAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        // Reports the flag copied from isTransactionIdRequired() at construction; if the patch
        // took over the constructor, it is false.
        return transactionIdRequired;
    }

    public final AccountType onTransactionErrorAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "6", AccountType.class);
            if (proxyResult.isSupported) {
                return (AccountType) proxyResult.result;
            }
        }
        return accountType;
    }

    public final onWaitingForAuthenticationTimedOut onTransactionIncidentAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "7", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return panContext;
    }

    public final onWaitingForAuthenticationTimedOut onWaitingForAuthenticationTimedOut() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "8", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return primaryContext;
    }

    public final onWaitingForAuthenticationTimedOut setPreviousTapContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "9", onWaitingForAuthenticationTimedOut.class);
            if (proxyResult.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxyResult.result;
            }
        }
        return processApdu_2;
    }

    public final ProductType values() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "11", ProductType.class);
            if (proxyResult.isSupported) {
                return (ProductType) proxyResult.result;
            }
        }
        // Returns the product type copied from the profile, or null if the patch took over the
        // constructor.
        return productType;
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave through a method that declares
        // none; the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
