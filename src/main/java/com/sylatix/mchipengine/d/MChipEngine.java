/*
 * A checked exception that carries only a message, handed unchanged to Exception.
 */
package com.sylatix.mchipengine.d;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine extends Exception {
    public MChipEngine(String msg) {
        super(msg);
    }
}
