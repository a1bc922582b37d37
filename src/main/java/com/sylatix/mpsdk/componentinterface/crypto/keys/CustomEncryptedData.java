package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CustomEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted data
     */
    public CustomEncryptedData(byte[] encryptedData)
    {
        // A null array is accepted without a check; getEncryptedData() then returns null and
        // wipe() does nothing.
        super(encryptedData);
    }
}
