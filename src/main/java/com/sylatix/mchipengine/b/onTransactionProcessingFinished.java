/*
 * Subclass of processQrcTransaction that can be built from an engine or from an AbortReason, each
 * with an optional message. Its MChipEngine step declines the transaction by throwing
 * TransactionDeclinedException carrying the inherited getMessage() text. When the static field
 * holds a patch proxy that reports support, the step returns normally instead.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import lombok.SneakyThrows;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionProcessingFinished extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public onTransactionProcessingFinished(MChipEngine mChipEngine) {
        super(mChipEngine);
    }

    public onTransactionProcessingFinished(MChipEngine mChipEngine, String str) {
        super(mChipEngine, str);
    }

    /**
     * These two constructors give the superclass only the abort reason, and optionally a message,
     * with no engine.
     */
    public onTransactionProcessingFinished(AbortReason abortReason) {
        super(abortReason);
    }

    public onTransactionProcessingFinished(AbortReason abortReason, String str) {
        super(abortReason, str);
    }

    @Override // com.sylatix.mchipengine.b.processQrcTransaction
    @SneakyThrows
    public final void MChipEngine() {
        // The proxy is consulted with index "4" and only when 支 is non-null. Otherwise the checked
        // exception escapes through @SneakyThrows.
        if (支 == null || !PatchProxy.proxy(this, 支, "4", void.class).isSupported) {
            throw new TransactionDeclinedException(getMessage());
        }
    }
}
