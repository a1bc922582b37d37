package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * When the card generates a valid user and mobile device key cryptogram.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum UmdGeneration {
    ALWAYS_GENERATE_RANDOM_UMD, ALWAYS_GENERATE_VALID_UMD, GENERATE_VALID_UMD_ON_CDCVM
}
