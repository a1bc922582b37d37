package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;

/**
 * Wrapper to pass wallet application proprietary information.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
public interface WulProprietaryInformationProvider extends WalletProprietaryDataManager {

}
