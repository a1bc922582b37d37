/*
 * Remote-management operations whose inputs and outputs chain through shared wrapper types.
 * generateEncryptedRgk yields RMKekEncryptedData, the type most other methods take as a key
 * argument. The two PIN block methods return RgkEncryptedData or DekEncryptedData, matching the
 * inputs of exchangeRgkForRmKek and of the DEK-based methods respectively.
 * buildRemoteServiceRequest and decryptRemoteServiceResponse pass TransportKeyEncryptedData
 * between them. Every method except calculateAuthenticationCode and exchangeDekForLocalDek
 * declares GeneralSecurityException.
 */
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

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface RemoteManagementCrypto {
    RMKekEncryptedData generateEncryptedRgk() throws GeneralSecurityException;

    /**
     * Takes RMKekEncryptedData, the type generateEncryptedRgk returns, together with raw bytes,
     * and yields CmsDPublicKeyEncryptedData.
     */
    CmsDPublicKeyEncryptedData createSignedRgk(RMKekEncryptedData rMKekEncryptedData, byte[] bArr) throws GeneralSecurityException;

    /**
     * Combines SessionData, raw bytes and the wallet identification provider into a byte array. It
     * declares no checked exception, unlike most methods here.
     */
    byte[] calculateAuthenticationCode(SessionData sessionData, byte[] bArr, WalletIdentificationDataProvider walletIdentificationDataProvider);

    /**
     * Both PIN block methods take the same three inputs and differ only in result type. That
     * result type decides which later exchange method can consume the output.
     */
    RgkEncryptedData encryptPinBlockWithRgk(RMKekEncryptedData rMKekEncryptedData, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData walletDekEncryptedData) throws GeneralSecurityException;

    DekEncryptedData encryptPinBlockWithDek(RMKekEncryptedData rMKekEncryptedData, WalletIdentificationDataProvider walletIdentificationDataProvider, WalletDekEncryptedData walletDekEncryptedData) throws GeneralSecurityException;

    /**
     * The result has the same type as the first argument, so its output can feed any method here
     * that takes RMKekEncryptedData.
     */
    RMKekEncryptedData exchangeRgkForRmKek(RMKekEncryptedData rMKekEncryptedData, RgkEncryptedData rgkEncryptedData) throws GeneralSecurityException;

    LocalDekEncryptedData exchangeDekForLocalDek(DekEncryptedData dekEncryptedData, RMKekEncryptedData rMKekEncryptedData);

    /**
     * Takes the same two inputs as exchangeDekForLocalDek plus an IccKekEncryptedKey. Of the two
     * methods, only this one declares GeneralSecurityException.
     */
    LocalDekEncryptedData exchangeIccKekForLocalDek(DekEncryptedData dekEncryptedData, RMKekEncryptedData rMKekEncryptedData, IccKekEncryptedKey iccKekEncryptedKey) throws GeneralSecurityException;

    byte[] decryptPushedRemoteData(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, byte[] bArr) throws GeneralSecurityException;

    /**
     * Request and response share two RMKekEncryptedData arguments and SessionData. The
     * TransportKeyEncryptedData returned here is exactly the type decryptRemoteServiceResponse
     * accepts.
     */
    TransportKeyEncryptedData buildRemoteServiceRequest(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, byte[] bArr, WalletIdentificationDataProvider walletIdentificationDataProvider, SessionData sessionData, int i) throws GeneralSecurityException;

    byte[] decryptRemoteServiceResponse(RMKekEncryptedData rMKekEncryptedData, RMKekEncryptedData rMKekEncryptedData2, TransportKeyEncryptedData transportKeyEncryptedData, SessionData sessionData) throws GeneralSecurityException;

    LocalDekEncryptedData getLocalDekEncryptedIdn(RMKekEncryptedData rMKekEncryptedData, DekEncryptedData dekEncryptedData) throws GeneralSecurityException;
}
