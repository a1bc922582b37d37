package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class WalletDekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted Wallet DEK
     */
    public WalletDekEncryptedData(byte[] encryptedData)
    {
        // Any array, null included, is stored unchecked; a null one makes wipe() a no-op later.
        super(encryptedData);
    }
}
