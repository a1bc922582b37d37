/*
 * Three possible verdicts: go ahead with the transaction, refuse it, or ask for it to be tried
 * again.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The verdict of a transaction assessment.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum Advice {
    PROCEED, DECLINE, TRY_AGAIN
}
