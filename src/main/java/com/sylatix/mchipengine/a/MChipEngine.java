/*
 * Answers the two processQrcTransaction overrides for a context of type f.a.processApdu.
 * processApdu() picks a magstripe or M/Chip user action from values read through
 * setPreviousTapContext(). stopContactlessTransaction() compares the terminal currency code with
 * the card currency code to return DOMESTIC or INTERNATIONAL. Both return UNKNOWN and log through
 * the logger stored at construction when the emvtags exception is thrown. A separate boolean is
 * written by stopContactlessTransaction(boolean) and read back by MChipEngine().
 */
package com.sylatix.mchipengine.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionProcessingFinished;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine extends processQrcTransaction {
    public static ChangeQuickRedirect 支;
    private com.sylatix.mchipengine.f.a.processApdu processApdu;
    private MChipLogger processQrcTransaction;
    private boolean stopContactlessTransaction;

    public MChipEngine(com.sylatix.mchipengine.f.a.processApdu paymentTransactionContext) {
        // Wraps the context in an argument array so that, when a patch takes over, the superclass
        // argument is read back from args[0].
        this(paymentTransactionContext, new Object[]{paymentTransactionContext});
    }

    private MChipEngine(com.sylatix.mchipengine.f.a.processApdu paymentTransactionContext, Object[] args) {
        this(paymentTransactionContext, args, 支 != null ? PatchProxy.proxy(支, "0", args) : null);
    }

    // The patch proxy runs before the superclass constructor; a patched constructor supplies the super argument and skips the field setup.
    private MChipEngine(com.sylatix.mchipengine.f.a.processApdu paymentTransactionContext, Object[] args, ConstructorCode code) {
        super(code != null ? (com.sylatix.mchipengine.f.a.MChipEngine) args[0] : paymentTransactionContext);
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.processApdu = paymentTransactionContext;
        // Logger used only by the two catch blocks; a patched construction skips both assignments
        // above.
        this.processQrcTransaction = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    /**
     * Returns the flag last stored by stopContactlessTransaction(boolean), which is false until
     * first set.
     */
    public final boolean MChipEngine() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        return this.stopContactlessTransaction;
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ExpectedUserActionOnPoi processApdu() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "2", ExpectedUserActionOnPoi.class);
            if (proxy.isSupported) {
                return (ExpectedUserActionOnPoi) proxy.result;
            }
        }
        try {
            // The limit is read before the branch, but only the magstripe action uses it, so a
            // failed limit lookup also ends the M/Chip path in the catch.
            onTransactionProcessingFinished limit = this.processApdu.setPreviousTapContext().onTransactionProcessingFinished();
            if (this.processApdu.w()) {
                return ExpectedUserActionOnPoi.forMagstripe(limit, this.processApdu.setPreviousTapContext().onTransactionErrorAsync());
            }
            return ExpectedUserActionOnPoi.forMChip(this.processApdu.setPreviousTapContext().onNotReceivedApduWithinTimeLimit());
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            this.processQrcTransaction.e(e, "Error retrieving ExpectedUserActionOnPoi. Model not found");
            return ExpectedUserActionOnPoi.UNKNOWN;
        }
    }

    @Override // com.sylatix.mchipengine.a.processQrcTransaction
    public final ConditionsOfUse stopContactlessTransaction() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "3", ConditionsOfUse.class);
            if (proxy.isSupported) {
                return (ConditionsOfUse) proxy.result;
            }
        }
        try {
            com.sylatix.mchipengine.emvtags.b.e.onNotReceivedApduWithinTimeLimit terminalCurrencyCode = this.processApdu.setPreviousTapContext().MChipEngine();
            // The card currency code is reached through d().processQrcTransaction() and turned
            // into a long by the utils helper before the comparison.
            long cardCurrencyCode = com.sylatix.mchipengine.utils.processDsrp.MChipEngine(this.processApdu.d().processQrcTransaction().onWaitingForAuthenticationTimedOut().processQrcTransaction());
            MChipEngine_2.d("Terminal Currency Code: %s, Card Currency Code: %s", terminalCurrencyCode.onTransactionProcessingFinished(), Long.valueOf(cardCurrencyCode));
            // Equal codes, say 5 and 5, give DOMESTIC and any mismatch gives INTERNATIONAL; the
            // terminal tag value is cast to Long, so a value of another type throws
            // ClassCastException, which this catch does not handle.
            return ((Long) terminalCurrencyCode.onTransactionProcessingFinished()).longValue() != cardCurrencyCode ? ConditionsOfUse.INTERNATIONAL : ConditionsOfUse.DOMESTIC;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            this.processQrcTransaction.e(e, "Terminal country code not provided in C-APDU");
            return ConditionsOfUse.UNKNOWN;
        }
    }

    public final void stopContactlessTransaction(boolean value) {
        ChangeQuickRedirect changeQuickRedirect = 支;
        // The flag is boxed so the patch proxy can receive it as its argument; without a supported
        // patch it is stored directly.
        if (changeQuickRedirect == null || !PatchProxy.proxy(Boolean.valueOf(value), this, changeQuickRedirect, "4", boolean.class, void.class).isSupported) {
            this.stopContactlessTransaction = value;
        }
    }
}
