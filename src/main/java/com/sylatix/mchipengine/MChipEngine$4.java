/*
 * Adapts an MChipEngine to the initCommandHandlers.stopContactlessTransaction callback. The
 * constructor stores the engine, and each callback passes that stored engine to the static
 * MChipEngine.c. When the static ChangeQuickRedirect is set and PatchProxy reports the call as
 * supported, the patch replaces the normal body of either member.
 */
package com.sylatix.mchipengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.initCommandHandlers;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine$4 implements initCommandHandlers.stopContactlessTransaction {
    public static ChangeQuickRedirect 支;
    private MChipEngine processDsrp;

    public MChipEngine$4(MChipEngine mChipEngine) {
        ChangeQuickRedirect changeQuickRedirect = 支;
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{mChipEngine});
            if (code != null) {
                // A patched constructor hands back the engine as field value 0 and finishes
                // through afterSuper, so the plain assignment below is skipped.
                this.processDsrp = (MChipEngine) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.processDsrp = mChipEngine;
    }

    @Override // com.sylatix.mchipengine.utils.initCommandHandlers.stopContactlessTransaction
    public final void stopContactlessTransaction() {
        ChangeQuickRedirect changeQuickRedirect = 支;
        // The body runs when no redirect is set or the redirect does not support the call; the
        // stored engine is forwarded to MChipEngine.c as is.
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", void.class).isSupported) {
            MChipEngine.c(this.processDsrp);
        }
    }
}
