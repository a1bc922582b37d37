/*
 * Answers the two processQrcTransaction overrides for a context of type f.a.processDsrp.
 * processApdu() returns the action from forQrc(). stopContactlessTransaction() first requires a
 * non-empty country code from the input data, then compares the terminal currency code with the
 * card currency code to return DOMESTIC or INTERNATIONAL. An absent country code or a thrown
 * emvtags exception yields UNKNOWN, and only the exception is logged.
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

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut extends processQrcTransaction {
    public static ChangeQuickRedirect 支;
    private MChipLogger processApdu;
    /**
     * Context queried by stopContactlessTransaction() for the country code, the terminal currency
     * code and the card currency code.
     */
    private com.sylatix.mchipengine.f.a.processDsrp stopContactlessTransaction;

    public onWaitingForAuthenticationTimedOut(com.sylatix.mchipengine.f.a.processDsrp transactionContext) {
        this(transactionContext, new Object[]{transactionContext});
    }

    private onWaitingForAuthenticationTimedOut(com.sylatix.mchipengine.f.a.processDsrp transactionContext, Object[] args) {
        this(transactionContext, args, 支 != null ? PatchProxy.proxy(支, "0", args) : null);
    }

    // The patch proxy runs before the superclass constructor; a patched constructor supplies the super argument and skips the field setup.
    private onWaitingForAuthenticationTimedOut(com.sylatix.mchipengine.f.a.processDsrp transactionContext, Object[] args, ConstructorCode code) {
        super(code != null ? (com.sylatix.mchipengine.f.a.MChipEngine) args[0] : transactionContext);
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.stopContactlessTransaction = transactionContext;
        // Logger used only by the catch block of stopContactlessTransaction().
        this.processApdu = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ExpectedUserActionOnPoi processApdu() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", ExpectedUserActionOnPoi.class);
            if (proxy.isSupported) {
                return (ExpectedUserActionOnPoi) proxy.result;
            }
        }
        return ExpectedUserActionOnPoi.forQrc();
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ConditionsOfUse stopContactlessTransaction() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "2", ConditionsOfUse.class);
            if (proxy.isSupported) {
                return (ConditionsOfUse) proxy.result;
            }
        }
        // UNKNOWN is kept in a local so the early return and the catch share one result.
        ConditionsOfUse conditionsOfUse = ConditionsOfUse.UNKNOWN;
        try {
            // A null or empty country code returns UNKNOWN before any currency tag is read, so
            // that case raises no exception and writes no log entry.
            if (this.stopContactlessTransaction.processDsrp().getCountryCode() == null || this.stopContactlessTransaction.processDsrp().getCountryCode().length == 0) {
                return conditionsOfUse;
            }
            com.sylatix.mchipengine.emvtags.b.e.onNotReceivedApduWithinTimeLimit terminalCurrencyCode = this.stopContactlessTransaction.setPreviousTapContext().MChipEngine();
            // The card currency is reached through d().processApdu() here, and the utils helper
            // turns it into a long.
            long cardCurrencyCode = com.sylatix.mchipengine.utils.processDsrp.MChipEngine(this.stopContactlessTransaction.d().processApdu().onWaitingForAuthenticationTimedOut().processQrcTransaction());
            MChipEngine_2.d("Terminal Currency Code: %s, Card Currency Code: %s", terminalCurrencyCode.onTransactionProcessingFinished(), Long.valueOf(cardCurrencyCode));
            // Codes 5 and 5 would give DOMESTIC and 5 and 7 INTERNATIONAL; the terminal value must
            // be a Long for the cast to succeed.
            if (((Long) terminalCurrencyCode.onTransactionProcessingFinished()).longValue() != cardCurrencyCode) {
                return ConditionsOfUse.INTERNATIONAL;
            }
            return ConditionsOfUse.DOMESTIC;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            // The exception is logged and the preset UNKNOWN is returned.
            this.processApdu.e(e, "Country code not provided in Input Data");
            return conditionsOfUse;
        }
    }
}
