/*
 * Produces WalletDekEncryptedData from CustomEncryptedData, with or without an extra byte array.
 * Neither overload declares a checked exception.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface WalletDataCrypto {
    WalletDekEncryptedData encryptWalletData(CustomEncryptedData customEncryptedData);

    /**
     * This overload adds bArr as a second input; how bArr is combined with the other input is left
     * to implementers.
     */
    WalletDekEncryptedData encryptWalletData(byte[] bArr, CustomEncryptedData customEncryptedData);
}
