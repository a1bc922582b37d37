/*
 * Declared only: the tables of the string decoding support in this package. The project decodes
 * none of its hidden strings, so every table stays null.
 */
package com.zenmerio.engine;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static final class ChipEngineTables {
        public static int[][] sBoxes;
    }
}
