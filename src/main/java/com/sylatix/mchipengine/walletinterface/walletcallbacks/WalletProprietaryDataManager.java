/*
 * Single supplier method that takes no arguments and returns proprietary data as a byte array.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface WalletProprietaryDataManager {
    byte[] getProprietaryData();
}
