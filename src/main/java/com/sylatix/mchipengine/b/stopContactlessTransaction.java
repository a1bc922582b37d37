/*
 * Final abort exception that holds only an MChipEngine code; the code's text is its message, and
 * its abort reason comes from the inherited mapping.
 */
package com.sylatix.mchipengine.b;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction extends processQrcTransaction {
    public stopContactlessTransaction(MChipEngine engine) {
        super(engine);
    }
}
