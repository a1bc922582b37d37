package com.sylatix.mchipengine.apduprocessing;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Offsets of the header bytes of a command APDU (ISO/IEC 7816-4).
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class Iso7816 {
    public static final int CLA_OFFSET = 0;
    public static final int INS_OFFSET = 1;
    public static final int P1_OFFSET = 2;
    public static final int P2_OFFSET = 3;

    private Iso7816() {
    }
}
