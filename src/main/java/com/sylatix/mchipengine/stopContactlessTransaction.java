/*
 * Declares a two-method callback: a no-argument onNotReceivedApduWithinTimeLimit and
 * onTransactionProcessingFinished, which receives an f.c.stopContactlessTransaction result.
 */
package com.sylatix.mchipengine;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface stopContactlessTransaction {
    void onNotReceivedApduWithinTimeLimit();

    void onTransactionProcessingFinished(com.sylatix.mchipengine.f.c.stopContactlessTransaction result);
}
