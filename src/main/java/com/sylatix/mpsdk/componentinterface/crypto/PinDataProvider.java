/*
 * Supplies the current and new PIN as WalletDekEncryptedData and receives a WalletDekEncryptedData
 * through onKeyRollover. Data handed in through that callback therefore has the same type the
 * getters return.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface PinDataProvider {
    WalletDekEncryptedData getEncryptedCurrentPin();

    WalletDekEncryptedData getEncryptedNewPin();

    void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData);
}
