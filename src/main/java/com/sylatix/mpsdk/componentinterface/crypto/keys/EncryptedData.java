package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Arrays;

/**
 * Base class for encrypted data. Subclasses identify the kind of encrypted data in a strong way.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class EncryptedData
{
    public byte[] mEncryptedData;

    /**
     * Public constructor
     * @param encryptedData the encrypted data
     */
    public EncryptedData(byte[] encryptedData)
    {
        // The caller's array is kept as is, not copied, so both share one buffer.
        mEncryptedData = encryptedData;
    }

    /**
     * Return the encrypted data
     * @return the encrypted data
     */
    public byte[] getEncryptedData()
    {
        return mEncryptedData;
    }

    /**
     * Flood the buffer with a constant
     */
    public void wipe()
    {
        // Null is accepted by the constructor, so wipe skips it instead of throwing.
        if (mEncryptedData != null)
        {
            Arrays.fill(mEncryptedData, (byte) 0);
        }
    }
}
