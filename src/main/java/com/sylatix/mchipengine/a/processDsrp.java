/*
 * Holds the details of one payment transaction behind the TransactionInformation interface: three
 * byte-array values (currency code, authorized amount, other amount) read on demand from source
 * objects, seven enum descriptors, and two ExtendedBool flags. Only the constructor assigns the
 * fields, and every getter just reads them, so an instance describes the same transaction for its
 * whole life. Every method first checks the static changeQuickRedirect hook and, when a patch
 * handles the call, returns the patch's result instead of running its own body. toString writes a
 * field-by-field dump to the engine logger and returns a fixed label rather than the values.
 */
package com.sylatix.mchipengine.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

/**
 * The annotation only carries bundle metadata for the mPaaS framework and does not affect how the
 * class behaves.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp implements TransactionInformation {

    // Hot-patch hook; when set, calls are routed through PatchProxy first
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three amount and currency fields are not stored as bytes; the getters ask these source
     * objects for bytes each time they are called.
     */
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut currencyCodeSource;
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut authorizedAmountSource;
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut otherAmountSource;
    private TransactionRange transactionRange;
    private RichTransactionType richTransactionType;
    private ExpectedUserActionOnPoi expectedUserActionOnPoi;
    private Purpose purpose;
    private ConditionsOfUse conditionsOfUse;
    /**
     * Kept as ExtendedBool so a third state (or null) can be held, but the boolean getters
     * collapse every state except YES into false.
     */
    private ExtendedBool hasTerminalRequestedCdCvm;
    private ExtendedBool isAlternateAidUsed;

    public processDsrp(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut currencyCodeSource,
                            com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut authorizedAmountSource,
                            com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut otherAmountSource,
                            TransactionRange transactionRange,
                            RichTransactionType richTransactionType,
                            ExpectedUserActionOnPoi expectedUserActionOnPoi,
                            Purpose purpose,
                            ConditionsOfUse conditionsOfUse,
                            ExtendedBool hasTerminalRequestedCdCvm,
                            ExtendedBool isAlternateAidUsed) {
        // The string ids "0" to "11" tell PatchProxy which member is being redirected, so each id
        // must stay unique and tied to its member.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0",
                    new Object[]{currencyCodeSource, authorizedAmountSource, otherAmountSource, transactionRange,
                    richTransactionType, expectedUserActionOnPoi, purpose, conditionsOfUse,
                    hasTerminalRequestedCdCvm, isAlternateAidUsed});
            // A non-null ConstructorCode means the patch has taken over construction, so the early
            // return skips every field assignment below and the fields stay null unless the patch
            // sets them in afterSuper.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Arguments are stored as given with no null checks, so a null source only fails later
        // when a getter uses it.
        this.currencyCodeSource = currencyCodeSource;
        this.authorizedAmountSource = authorizedAmountSource;
        this.otherAmountSource = otherAmountSource;
        this.transactionRange = transactionRange;
        this.richTransactionType = richTransactionType;
        this.expectedUserActionOnPoi = expectedUserActionOnPoi;
        this.purpose = purpose;
        this.conditionsOfUse = conditionsOfUse;
        this.hasTerminalRequestedCdCvm = hasTerminalRequestedCdCvm;
        this.isAlternateAidUsed = isAlternateAidUsed;
    }

    @Override
    public final byte[] getAuthorizedAmount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            // isSupported false means the patch does not handle this method, so the original body
            // below runs as if no hook were set.
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // authorizedAmountSource is used without a null check, so it must be non-null whenever
        // this getter is called.
        return authorizedAmountSource.processQrcTransaction();
    }

    @Override
    public final ConditionsOfUse getConditionsOfUse() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", ConditionsOfUse.class);
            if (result.isSupported) {
                return (ConditionsOfUse) result.result;
            }
        }
        return conditionsOfUse;
    }

    @Override
    public final byte[] getCurrencyCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Unlike the two amount getters, the currency code is first passed through the static
        // processApdu of the source type, and processQrcTransaction is then called on the object
        // that returns.
        return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processApdu(currencyCodeSource).processQrcTransaction();
    }

    @Override
    public final ExpectedUserActionOnPoi getExpectedUserActionOnPoi() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", ExpectedUserActionOnPoi.class);
            if (result.isSupported) {
                return (ExpectedUserActionOnPoi) result.result;
            }
        }
        return expectedUserActionOnPoi;
    }

    @Override
    public final byte[] getOtherAmount() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Same rule as the authorized amount: otherAmountSource must be non-null here, whereas
        // toString tolerates a null source.
        return otherAmountSource.processQrcTransaction();
    }

    @Override
    public final Purpose getPurpose() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", Purpose.class);
            if (result.isSupported) {
                return (Purpose) result.result;
            }
        }
        return purpose;
    }

    @Override
    public final RichTransactionType getRichTransactionType() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", RichTransactionType.class);
            if (result.isSupported) {
                return (RichTransactionType) result.result;
            }
        }
        return richTransactionType;
    }

    @Override
    public final TransactionRange getTransactionRange() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", TransactionRange.class);
            if (result.isSupported) {
                return (TransactionRange) result.result;
            }
        }
        return transactionRange;
    }

    @Override
    public final boolean hasTerminalRequestedCdCvm() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", boolean.class);
            if (result.isSupported) {
                // The cast to Boolean unboxes the patch result, so a patch that supports this
                // method must supply a non-null value.
                return (Boolean) result.result;
            }
        }
        // Compared by identity with the enum constant, so YES gives true while any other value or
        // a null field gives false; for example, a NO field makes this return false.
        return hasTerminalRequestedCdCvm == ExtendedBool.YES;
    }

    @Override
    public final boolean isAlternateAidUsed() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Same collapse as hasTerminalRequestedCdCvm: true only for YES, false for every other
        // value and for null.
        return isAlternateAidUsed == ExtendedBool.YES;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // The logger comes from a static call on each invocation, so the dump goes wherever that
        // logger currently writes.
        MChipLogger transactionInformationDumpLogger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        transactionInformationDumpLogger.d("TransactionInformation");
        // Each source is printed through its own instance processApdu, not the byte value the
        // getters return, and a null source prints as an empty string instead of throwing.
        transactionInformationDumpLogger.d("[mCurrencyCode=%s", currencyCodeSource == null ? "" : currencyCodeSource.processApdu());
        transactionInformationDumpLogger.d("mAuthorizedAmount=%s", authorizedAmountSource == null ? "" : authorizedAmountSource.processApdu());
        transactionInformationDumpLogger.d("mOtherAmount=%s", otherAmountSource == null ? "" : otherAmountSource.processApdu());
        // The enum and flag fields are formatted with %s, so each prints through its toString, and
        // null again prints as an empty string.
        transactionInformationDumpLogger.d("mTransactionRange=%s", transactionRange == null ? "" : transactionRange);
        transactionInformationDumpLogger.d("mTransactionType=%s", richTransactionType == null ? "" : richTransactionType);
        transactionInformationDumpLogger.d("mExpectedUserActionOnPoi=%s", expectedUserActionOnPoi == null ? "" : expectedUserActionOnPoi);
        transactionInformationDumpLogger.d("mPurpose=%s", purpose == null ? "" : purpose);
        transactionInformationDumpLogger.d("mConditionsOfUse=%s", conditionsOfUse == null ? "" : conditionsOfUse);
        transactionInformationDumpLogger.d("mHasTerminalRequestedCdCvm=%s", hasTerminalRequestedCdCvm == null ? "" : hasTerminalRequestedCdCvm);
        transactionInformationDumpLogger.d("mIsAlternateAidUsed=%s", isAlternateAidUsed == null ? "" : isAlternateAidUsed);
        // The opening bracket sits in the currency-code line, so this closing line pairs with it
        // to frame the dump in the log.
        transactionInformationDumpLogger.d("]");
        // The return value is always this constant, so callers that concatenate or print the
        // object get only the label, and the field details appear only in the log.
        return "TransactionInformation";
    }
}
