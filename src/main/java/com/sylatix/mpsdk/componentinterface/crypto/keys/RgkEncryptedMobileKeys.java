package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * All the following data belong to the RGK Mobile Keys Bundle
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface RgkEncryptedMobileKeys
{
    /**
     * Get the transport key
     * @return the encrypted transport key
     */
    public RgkEncryptedData getEncryptedTransportKey();

    /**
     * Get the DEK
     * @return the encrypted DEK
     */
    public RgkEncryptedData getEncryptedDek();

    /**
     * Get the MAC key
     * @return the encrypted MAC key
     */
    public RgkEncryptedData getEncryptedMacKey();

    /**
     * Get the key set ID
     * @return the key set ID
     */
    public String getKeySetId();
}
