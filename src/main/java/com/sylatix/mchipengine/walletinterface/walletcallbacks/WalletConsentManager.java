/*
 * One boolean query, isConsentGiven, answered with no arguments.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface WalletConsentManager {
    boolean isConsentGiven();
}
