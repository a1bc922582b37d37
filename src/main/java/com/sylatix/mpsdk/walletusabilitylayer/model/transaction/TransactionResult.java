package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Whether a contactless transaction went through, for the transaction counters.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum TransactionResult {
    COMPLETED,
    NOT_COMPLETED
}
