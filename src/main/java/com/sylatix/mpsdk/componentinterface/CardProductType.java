/*
 * Five values name a card's product type: commercial, credit, debit, prepaid or unknown.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CardProductType {
    COMMERCIAL,
    CREDIT,
    DEBIT,
    PREPAID,
    UNKNOWN
}
