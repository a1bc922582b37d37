/*
 * Declares a single wipe operation, which onTransactionCompleteAsync.wipeIfNotNull calls so that
 * an object clears its own data.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface onTransactionErrorAsync {
    void wipe();
}
