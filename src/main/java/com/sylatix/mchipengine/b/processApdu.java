/*
 * Subclass of processQrcTransaction with two constructors, one taking an engine and one taking an
 * engine and a message, that forward to the superclass. It overrides no method, so every step
 * behaves as inherited.
 */
package com.sylatix.mchipengine.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu extends processQrcTransaction {
    public static ChangeQuickRedirect 支;

    public processApdu(MChipEngine mChipEngine) {
        super(mChipEngine);
    }

    public processApdu(MChipEngine mChipEngine, String str) {
        super(mChipEngine, str);
    }
}
