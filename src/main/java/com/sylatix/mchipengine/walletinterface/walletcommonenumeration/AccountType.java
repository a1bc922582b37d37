/*
 * Tells whether the card's account is credit or debit, with UNKNOWN as the remaining value.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The account behind the card.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum AccountType {
    CREDIT, DEBIT, UNKNOWN
}
