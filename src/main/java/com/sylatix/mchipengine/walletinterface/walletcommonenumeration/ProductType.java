/*
 * Lists four card products and UNKNOWN; reordering the values changes their ordinals, and renaming
 * one changes its name().
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The card product.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ProductType {
    COMMERCIAL, CREDIT, DEBIT, PREPAID, UNKNOWN
}
