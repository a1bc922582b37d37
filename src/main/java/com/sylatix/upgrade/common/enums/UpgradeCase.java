/*
 * These are the keys handed to DatabaseUpgradeFactory.getUpgrade. onTransactionComplete runs them
 * in chains chosen by the stored database version, always in the order declared here, except that
 * UPGRADE_TWO_THREE_ONE runs alone.
 */
package com.sylatix.upgrade.common.enums;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The upgrade steps that DatabaseUpgradeFactory builds.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum UpgradeCase {
    UPGRADE_IMEI_TO_ANDROID_ID,
    UPGRADE_TRANSACTION_LOG,
    UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES,
    UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES,
    UPGRADE_TWO_ZERO_STRUCTURE,
    UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION,
    UPGRADE_TWO_THREE_ONE
}
