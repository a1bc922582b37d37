package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * How the terminal or merchant reaches the card.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum TerminalTechnology {
    CONTACTLESS_EMV, CONTACTLESS_MAGSTRIPE, DSRP_EMV, DSRP_UCAF, QRC
}
