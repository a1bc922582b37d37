/*
 * Subclass of processQrcTransaction whose processQrcTransaction step fails engine initialisation
 * by throwing InvalidProfileException with a fixed message, unless a registered patch proxy
 * handles the call.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import lombok.SneakyThrows;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public initCommandHandlers(MChipEngine mChipEngine) {
        super(mChipEngine);
    }

    @Override // com.sylatix.mchipengine.b.processQrcTransaction
    @SneakyThrows
    public final void processQrcTransaction() {
        // The condition short-circuits, so the proxy is asked only when 支 is set. @SneakyThrows
        // lets the checked exception leave the override without a throws clause.
        if (支 == null || !PatchProxy.proxy(this, 支, "1", void.class).isSupported) {
            throw new InvalidProfileException("Error during initialization of Mchip Engine");
        }
    }
}
