package com.sylatix.mpsdk.d.a;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Result of a store's tamper check: whether a stored row's MAC failed to verify.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public enum MChipEngine {
    TAMPERED,
    NO_TAMPER_DETECTED
}
