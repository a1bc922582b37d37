package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Which consumer device cardholder verification the wallet performed.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CdCvmInformation {
    NO_CDCVM_PERFORMED, FACIAL_BIOMETRIC
}
