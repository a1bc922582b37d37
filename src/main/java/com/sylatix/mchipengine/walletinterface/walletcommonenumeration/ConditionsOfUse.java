/*
 * Gives the currency relation of a transaction three states, keeping UNKNOWN apart from DOMESTIC
 * and INTERNATIONAL.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Whether the terminal's currency matches the card's.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ConditionsOfUse {
    DOMESTIC, INTERNATIONAL, UNKNOWN
}
