package com.sylatix.mpsdk.componentinterface.database;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A version string paired with an opaque data blob, saved and read through McbpDataBase either
 * globally or per card id.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface WalletData {

    /**
     * Gets the version of the wallet data.
     *
     * @return the version
     */
    public String getVersion();

    /**
     * Gets the wallet data.
     *
     * @return The data blob
     */
    public byte[] getData();
}
