package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedKey;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

/**
 * The wrapper types name the key each value is encrypted under, so a value wrapped under one key
 * cannot be passed where another is expected.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface RemoteManagementCrypto {
    /**
     * Returns the RGK already wrapped under the RM KEK, so this method hands back no plaintext
     * key.
     */
    RMKekEncryptedData generateEncryptedRgk();

    CmsDPublicKeyEncryptedData createSignedRgk(RMKekEncryptedData rMKekEncryptedData, byte[] bArr);

    byte[] calculateAuthenticationCode(SessionData sessionData, byte[] bArr, WalletIdentificationDataProvider walletIdentificationDataProvider);

    /**
     * These two methods take identical arguments and differ only in result: one wraps the PIN
     * block under the RGK, the other under a DEK.
     */
    RgkEncryptedData encryptPinBlockWithRgk(RMKekEncryptedData rMKekEncryptedData, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData walletDekEncryptedData);

    DekEncryptedData encryptPinBlockWithDek(RMKekEncryptedData rMKekEncryptedData, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData walletDekEncryptedData);

    RMKekEncryptedData exchangeRgkForRmKek(RMKekEncryptedData rMKekEncryptedData, RgkEncryptedData rgkEncryptedData);

    LocalDekEncryptedData exchangeDekForLocalDek(DekEncryptedData dekEncryptedData, RMKekEncryptedData rMKekEncryptedData);

    LocalDekEncryptedData exchangeIccKekForLocalDek(DekEncryptedData dekEncryptedData, RMKekEncryptedData rMKekEncryptedData, IccKekEncryptedKey iccKekEncryptedKey);

    /**
     * The two leading RMKekEncryptedData arguments share one type, so swapping them still
     * compiles.
     */
    byte[] decryptPushedRemoteData(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, byte[] bArr);

    /**
     * The trailing int is unnamed, and this interface sets no range for it.
     */
    TransportKeyEncryptedData buildRemoteServiceRequest(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, byte[] bArr, WalletIdentificationDataProvider walletIdentificationDataProvider, SessionData sessionData, int i);

    byte[] decryptRemoteServiceResponse(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, TransportKeyEncryptedData transportKeyEncryptedData, SessionData sessionData);

    LocalDekEncryptedData getLocalDekEncryptedIdn(RMKekEncryptedData rMKekEncryptedData, DekEncryptedData dekEncryptedData);
}
