package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The outcome of consumer device cardholder verification for one transaction, as the assessment
 * finds it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum MChipEngine {
    CDCVM_SUCCESSFUL, CDCVM_FORCED_TO_SUCCESSFUL, CDCVM_FAILED, CDCVM_BLOCKED, CDCVM_NOT_PERFORMED, CDCVM_NOT_SUPPORTED
}
