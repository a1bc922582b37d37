package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * What the last evaluation of a TransactionPolicy asks of the user.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum PolicyResult {
    NONE,
    DEFER_TO_MASTERCARD,
    TRANSACTIONS_NOT_ALLOWED,
    UNLOCK_REQUIRED,
    AUTHENTICATION_REQUIRED,
    UNLOCK_AND_AUTHENTICATION_REQUIRED
}
