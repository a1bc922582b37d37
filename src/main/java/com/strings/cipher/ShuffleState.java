package com.strings.cipher;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * State shared by a string decode routine, which reads and writes these fields under the lock.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ShuffleState {
    public static final Object lock = new Object();
    public static int index;
}
