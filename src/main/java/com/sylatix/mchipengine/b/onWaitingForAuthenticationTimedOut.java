/*
 * Subclass of processQrcTransaction that only forwards the engine to the superclass constructor
 * and overrides nothing, so all of its behaviour is inherited.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public onWaitingForAuthenticationTimedOut(MChipEngine mChipEngine) {
        super(mChipEngine);
    }
}
