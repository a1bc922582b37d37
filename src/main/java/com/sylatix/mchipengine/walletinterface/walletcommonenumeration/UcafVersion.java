/*
 * Holds the two UCAF formats of DSRP cryptograms; CryptogramDataType also lists UCAF_V3, which has
 * no value here.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The UCAF format of DSRP cryptograms.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum UcafVersion {
    V0, V0_PLUS
}
