package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * All the following data belong to the RM Kek Bundle
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface RMKekEncryptedMobileKeys
{
    /**
     * Get the transport key
     * @return the encrypted transport key
     */
    public RMKekEncryptedData getEncryptedTransportKey();

    /**
     * Get the DEK
     * @return the encrypted DEK
     */
    public RMKekEncryptedData getEncryptedDek();

    /**
     * Get the MAC key
     * @return the encrypted MAC key
     */
    public RMKekEncryptedData getEncryptedMacKey();

    /**
     * Get the key set ID
     * @return the key set ID
     */
    public String getKeySetId();
}
