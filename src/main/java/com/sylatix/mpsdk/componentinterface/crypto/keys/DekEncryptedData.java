package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted DEK
     */
    public DekEncryptedData(byte[] encryptedData)
    {
        // The DEK bytes are kept by reference, so later changes made by the caller show through
        // this object.
        super(encryptedData);
    }
}
