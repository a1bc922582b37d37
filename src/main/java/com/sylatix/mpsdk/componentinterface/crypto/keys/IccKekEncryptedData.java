package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IccKekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted ICC Kek
     */
    public IccKekEncryptedData(byte[] encryptedData)
    {
        // The ICC KEK bytes are shared with the caller; wiping either side zeroes the same array.
        super(encryptedData);
    }
}
