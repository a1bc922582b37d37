package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DstDekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted DST-DEK
     */
    public DstDekEncryptedData(byte[] encryptedData)
    {
        // No length or null check is made here; any byte array, even empty, becomes the stored
        // value.
        super(encryptedData);
    }
}
