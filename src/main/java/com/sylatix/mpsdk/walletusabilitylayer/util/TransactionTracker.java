package com.sylatix.mpsdk.walletusabilitylayer.util;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Written for the build: the given code only calls getInstance().reset() when a contactless
 * transaction completes or aborts, and nothing records anything in it, so it holds no state and
 * reset does nothing.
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
