package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * How the card asks for consumer device cardholder verification.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CvmModel {
    CARD_LIKE, CDCVM_ALWAYS, FLEXIBLE_CDCVM
}
