package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TransportKeyEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted TK
     */
    public TransportKeyEncryptedData(byte[] encryptedData)
    {
        // The transport key array is held by reference, so zeroing it through wipe() affects the
        // caller too.
        super(encryptedData);
    }
}
