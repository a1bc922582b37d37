/*
 * Callback that holds a reference to a processDsrp object. When stopContactlessTransaction fires,
 * it reaches a field of that object through access$1000 and calls onNotReceivedApduWithinTimeLimit
 * on the result of onTransactionCompleteAsync.
 */
package com.sylatix.mchipengine.f.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.initCommandHandlers;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp$3 implements initCommandHandlers.stopContactlessTransaction {
    public static ChangeQuickRedirect 支;
    private processDsrp processApdu;

    /**
     * When a patch handles construction, the reference is read from the patch's first field value
     * instead of the argument, and the plain assignment below is skipped.
     */
    public processDsrp$3(processDsrp outer) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{outer});
            if (code != null) {
                this.processApdu = (processDsrp) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.processApdu = outer;
    }

    @Override
    public final void stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
        // Only the outer reference is kept, so each call acts on whatever that object holds at the
        // moment the callback fires.
        processDsrp.access$1000(this.processApdu).onTransactionCompleteAsync().onNotReceivedApduWithinTimeLimit();
    }
}
