/*
 * Lists four cryptogram forms, DE55 plus three UCAF formats; UCAF_V3 has no matching value in
 * UcafVersion, which stops at V0_PLUS.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The form of a DSRP cryptogram.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum CryptogramDataType {
    DE55, UCAF_V0, UCAF_V0_PLUS, UCAF_V3
}
