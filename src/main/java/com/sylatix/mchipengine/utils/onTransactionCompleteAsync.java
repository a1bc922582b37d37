/*
 * Static helpers for clearing data: one overwrites a byte array with zeros in place, and the other
 * calls wipe on an onTransactionErrorAsync. The enum has no constants and only holds these
 * methods. Both methods do nothing when given null.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public enum onTransactionCompleteAsync {
    ;
    public static ChangeQuickRedirect 支;

    public static void stopContactlessTransaction(byte[] bytes) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(bytes, null, redirect, "2", byte[].class, void.class).isSupported) {
            return;
        }
        // The array is zeroed in place, so every holder of the same reference sees zeros
        // afterwards. An empty array is left as it is.
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = 0;
            }
        }
    }

    public static void wipeIfNotNull(onTransactionErrorAsync wipeable) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(wipeable, null, redirect, "1", onTransactionErrorAsync.class, void.class).isSupported) {
            return;
        }
        if (wipeable != null) {
            wipeable.wipe();
        }
    }
}
