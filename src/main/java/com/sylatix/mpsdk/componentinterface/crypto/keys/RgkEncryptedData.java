package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RgkEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted RGK
     */
    public RgkEncryptedData(byte[] encryptedData)
    {
        // The RGK bytes are not copied; the caller and this object see one buffer, wipes included.
        super(encryptedData);
    }
}
