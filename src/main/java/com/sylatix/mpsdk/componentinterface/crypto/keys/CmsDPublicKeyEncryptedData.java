package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CmsDPublicKeyEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted CMS-D Public Key
     */
    public CmsDPublicKeyEncryptedData(byte[] encryptedData)
    {
        // The caller's array is shared, not copied, so wipe() here also zeroes it for every other
        // holder.
        super(encryptedData);
    }
}
