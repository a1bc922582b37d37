/*
 * Transaction operations whose keys arrive as LocalDekEncryptedData rather than raw bytes. Two
 * builders turn input bytes and two wrapped keys into a TransactionCryptograms pair. Another
 * method returns bytes built from four arrays and one wrapped key. encryptSessionKey and
 * deriveSessionKeyFromSingleUseKey produce LocalDekEncryptedData of the same type the builders
 * accept.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface TransactionCrypto {
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public interface TransactionCryptograms {
        byte[] getMdCryptogram();

        byte[] getUmdCryptogram();
    }

    TransactionCryptograms buildComputeCcCryptograms(byte[] bArr, LocalDekEncryptedData localDekEncryptedData, LocalDekEncryptedData localDekEncryptedData2) throws GeneralSecurityException;

    TransactionCryptograms buildGenerateAcCryptograms(byte[] bArr, LocalDekEncryptedData localDekEncryptedData, LocalDekEncryptedData localDekEncryptedData2) throws GeneralSecurityException;

    byte[] buildSignedDynamicApplicationData(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, LocalDekEncryptedData localDekEncryptedData) throws GeneralSecurityException;

    /**
     * sha1 and sha256 declare no checked exception, so unlike the builders they need no
     * GeneralSecurityException handling.
     */
    byte[] sha1(byte[] bArr);

    byte[] sha256(byte[] bArr);

    int initIccKey(LocalDekEncryptedData localDekEncryptedData) throws GeneralSecurityException;

    LocalDekEncryptedData encryptSessionKey(byte[] bArr);

    /**
     * Unlike encryptSessionKey, which starts from raw bytes and declares nothing, this method
     * starts from an already wrapped key plus a PinDataProvider and may throw
     * GeneralSecurityException.
     */
    LocalDekEncryptedData deriveSessionKeyFromSingleUseKey(PinDataProvider pinDataProvider, LocalDekEncryptedData localDekEncryptedData) throws GeneralSecurityException;
}
