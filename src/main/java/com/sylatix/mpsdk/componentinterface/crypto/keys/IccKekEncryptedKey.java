package com.sylatix.mpsdk.componentinterface.crypto.keys;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * All the following data belong to the ICC KEK Bundle
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface IccKekEncryptedKey
{
    /**
     * Get the P
     * @return the encrypted P
     */
    public IccKekEncryptedData getP();

    /**
     * Get the Q
     * @return the encrypted Q
     */
    public IccKekEncryptedData getQ();

    /**
     * Get the DQ
     * @return the encrypted DQ
     */
    public IccKekEncryptedData getDq();

    /**
     * Get the DP
     * @return the encrypted DP
     */
    public IccKekEncryptedData getDp();

    /**
     * Get the U
     * @return the encrypted U
     */
    public IccKekEncryptedData getU();
}
