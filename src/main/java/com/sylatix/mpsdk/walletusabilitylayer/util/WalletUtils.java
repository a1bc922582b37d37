/*
 * Two static helpers for encrypted wallet data. encryptWalletData validates a CustomEncryptedData
 * and hands it to the wallet crypto API that it reaches through the WulInstanceManager singleton.
 * That singleton must already hold its Mcbp instance when the method is called. isEqual compares
 * the raw encrypted bytes of two EncryptedData values through ByteArray. Any failure during the
 * comparison yields false rather than an exception. Both methods first offer the call to
 * PatchProxy and return its result when supported.
 */
package com.sylatix.mpsdk.walletusabilitylayer.util;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

/**
 * Wallet Utils class for encrypting and comparing encrypted data
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class WalletUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WalletUtils() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Encrypts wallet data with the DEK
     */
    public static WalletDekEncryptedData encryptWalletData(CustomEncryptedData data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(data, null, redirect, "1", CustomEncryptedData.class, WalletDekEncryptedData.class);
            if (result.isSupported) {
                return (WalletDekEncryptedData) result.result;
            }
        }

        // Rejects a null wrapper or a wrapper with null payload bytes up front, before the crypto
        // API is reached. The caller gets an IllegalArgumentException rather than a failure deeper
        // in the chain.
        if (data == null || data.getEncryptedData() == null) {
            throw new IllegalArgumentException("Invalid input data.");
        }

        // Walks WulInstanceManager, then Mcbp, then wallet security services, then the crypto API.
        // The returned WalletDekEncryptedData comes straight from encryptWalletData.
        return WulInstanceManager.getInstance().getMcbp().getWalletSecurityServices().getWalletCryptoApi()
                .encryptWalletData(data);
    }

    /**
     * Compares encrypted data values
     *
     * @param data1 EncryptedData
     * @param data2 EncryptedData
     * @return true if the encrypted bytes are identical, false otherwise
     */
    public static boolean isEqual(EncryptedData data1, EncryptedData data2) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The array packs the two arguments, then their parameter types, then the boolean
            // return type. This is the layout PatchProxy uses for calls with several arguments.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data1, data2, EncryptedData.class, EncryptedData.class, boolean.class}, null, redirect, "2");
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }

        // If either argument is null, getEncryptedData throws NullPointerException. That
        // exception, like any other raised while wrapping or comparing, is caught below.
        try {
            return ByteArray.of(data1.getEncryptedData())
                    .isEqual(ByteArray.of(data2.getEncryptedData()));
        } catch (Exception e) {
            WLog.e("WalletUtils", "Failed to compare encrypted data", e);
        }
        // Reached only after an exception was logged. A comparison that fails therefore reads the
        // same as unequal data.
        return false;
    }
}
