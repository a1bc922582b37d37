package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class LocalDekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted DEK
     */
    public LocalDekEncryptedData(byte[] encryptedData)
    {
        // The array is stored by reference, so wipe() also clears the array the caller still
        // holds.
        super(encryptedData);
    }
}
