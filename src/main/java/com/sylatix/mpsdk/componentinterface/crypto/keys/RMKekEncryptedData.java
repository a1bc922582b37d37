package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Check out {@link EncryptedData} to understand what is this and what it's used for
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RMKekEncryptedData extends EncryptedData
{

    /**
     * Public constructor
     * @param encryptedData the encrypted RM Kek
     */
    public RMKekEncryptedData(byte[] encryptedData)
    {
        // Null or empty input is accepted here unchanged; wipe() later skips a null array safely
        // without failing.
        super(encryptedData);
    }
}
