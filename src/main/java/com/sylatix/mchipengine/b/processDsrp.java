/*
 * Subclass of processQrcTransaction, constructible from an engine or from an AbortReason, with or
 * without a message. Its MChipEngine step declines the transaction by throwing
 * TransactionDeclinedException with the inherited message. It matches
 * onTransactionProcessingFinished in its constructors, the overridden step and the patch index it
 * uses.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import lombok.SneakyThrows;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public processDsrp(MChipEngine mChipEngine) {
        super(mChipEngine);
    }

    public processDsrp(MChipEngine mChipEngine, String str) {
        super(mChipEngine, str);
    }

    /**
     * The AbortReason constructors pass only the reason, and optionally a message, to the
     * superclass, with no engine.
     */
    public processDsrp(AbortReason abortReason) {
        super(abortReason);
    }

    public processDsrp(AbortReason abortReason, String str) {
        super(abortReason, str);
    }

    @Override // com.sylatix.mchipengine.b.processQrcTransaction
    @SneakyThrows
    public final void MChipEngine() {
        // A proxy that reports support makes this step return without throwing. Otherwise
        // @SneakyThrows lets the checked exception escape.
        if (支 == null || !PatchProxy.proxy(this, 支, "4", void.class).isSupported) {
            throw new TransactionDeclinedException(getMessage());
        }
    }
}
