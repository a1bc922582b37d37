/*
 * Supplies wallet identity data: two raw byte-array ids and a device fingerprint held as
 * WalletDekEncryptedData. Its onKeyRollover callback takes a WalletDekEncryptedData, with the same
 * signature as the callback in PinDataProvider.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface WalletIdentificationDataProvider {
    byte[] getPaymentAppInstanceId();

    byte[] getPaymentAppProviderId();

    WalletDekEncryptedData getEncryptedDeviceFingerPrint();

    void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData);
}
