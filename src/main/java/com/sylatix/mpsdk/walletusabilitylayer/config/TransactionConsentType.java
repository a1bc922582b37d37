package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The device state that gives the user's consent to a contactless payment.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum TransactionConsentType {
    DEVICE_SCREEN_ON,
    DEVICE_SCREEN_UNLOCK
}
