/*
 * Two values: cardholder verification done locally on the device (CDCVM), or a mobile PIN.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Who verifies the cardholder.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CardholderValidator {
    LOCALLY_VERIFIED_CDCVM,
    MOBILE_PIN
}
