/*
 * Converts raw bytes to DstDekEncryptedData and back in a paired call, and produces and checks
 * MACs over byte arrays. Both conversion methods declare GeneralSecurityException.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DatabaseCrypto {
    DstDekEncryptedData encryptDataForStorage(byte[] bArr) throws GeneralSecurityException;

    byte[] unencryptStoredDataForUse(DstDekEncryptedData dstDekEncryptedData) throws GeneralSecurityException;

    byte[] generateMac(byte[] bArr, byte[] bArr2);

    /**
     * Only this one-argument overload declares GeneralSecurityException; the two-argument form and
     * isMacValid do not.
     */
    byte[] generateMac(byte[] bArr) throws GeneralSecurityException;

    boolean isMacValid(byte[] bArr, byte[] bArr2);
}
