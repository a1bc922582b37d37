package com.sylatix.upgrade.common.enums;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The older SDK series whose stored card profiles the separate-module upgrade converts.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum VersionSeries {
    ONE_ZERO_SERIES,
    ONE_ONE_SERIES
}
