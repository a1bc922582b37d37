/*
 * Turns a raw byte array into one of two wrapper types, RMKekEncryptedData or
 * LocalDekEncryptedData, picked by which method is called. Neither method declares a checked
 * exception, so any failure can only surface as an unchecked one.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DatabaseUpgradeCrypto {
    RMKekEncryptedData encryptDataUsingRemoteKekKey(byte[] bArr);

    LocalDekEncryptedData encryptDataUsingLocalDekKey(byte[] bArr);
}
