package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * How the user authorizes payments; Wul.init picks the CDCVM provider by it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum UserAuthMode {
    NONE,
    CUSTOM,
    CARD_PIN,
    WALLET_PIN
}
