/*
 * Declared only: mixKeys and round are the decoding steps of a string decode routine, which this
 * project leaves undone on purpose (its hidden strings are not decoded). Both throw
 * UnsupportedOperationException; the plain state fields are as the routine reads and writes them.
 */
package com.strings.cipher;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class FeistelState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void mixKeys(int[] keys) {
        throw new UnsupportedOperationException("string decoding is not provided");
    }

    public static int round(int value) {
        throw new UnsupportedOperationException("string decoding is not provided");
    }
}
