/*
 * Subclass of processQrcTransaction, built from an engine with or without a message, whose
 * processQrcTransaction step throws InvalidProfileException. That exception carries this object's
 * getMessage() text, unless the static patch proxy handles the call.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import lombok.SneakyThrows;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionComplete extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public onTransactionComplete(MChipEngine mChipEngine) {
        super(mChipEngine);
    }

    public onTransactionComplete(MChipEngine mChipEngine, String str) {
        super(mChipEngine, str);
    }

    @Override // com.sylatix.mchipengine.b.processQrcTransaction
    @SneakyThrows
    public final void processQrcTransaction() {
        if (支 == null || !PatchProxy.proxy(this, 支, "2", void.class).isSupported) {
            // @SneakyThrows lets this checked exception escape the void override without a
            // declared throws clause. The step returns normally only when a proxy reports support.
            throw new InvalidProfileException(getMessage());
        }
    }
}
