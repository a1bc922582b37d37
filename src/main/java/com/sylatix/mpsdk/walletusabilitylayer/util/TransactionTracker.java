package com.sylatix.mpsdk.walletusabilitylayer.util;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Per-transaction tracking, reset when a contactless transaction completes or aborts. No caller
 * records anything in it, so reset has no state to clear.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionTracker {

    private static final TransactionTracker INSTANCE = new TransactionTracker();

    public static TransactionTracker getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
