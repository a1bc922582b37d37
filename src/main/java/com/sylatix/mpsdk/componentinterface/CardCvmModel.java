package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The cardholder verification model of a card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CardCvmModel {
    CDCVM_ALWAYS,
    FLEXIBLE_CDCVM,
    CARD_LIKE,
    UNKNOWN
}
