package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The MobileKeys interface defines the structure containing the set of mobile keys.
 *
 * </pre>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface MobileKeys {

    /**
     * The data encryption key name.
     */
    public static final String DEK_KEY_NAME = "DEK_KEY";

    /**
     * The transport key name.
     */
    public static final String TRANSPORT_KEY_NAME = "TRANSPORT_KEY";

    /**
     * The mac key name.
     */
    public static final String MAC_KEY_NAME = "MAC_KEY";

    /**
     * Each key getter matches one name constant above: data encryption to DEK_KEY_NAME, then
     * transport and MAC keys.
     */
    public abstract byte[] getDataEncryptionKey();

    public abstract byte[] getTransportKey();

    public abstract byte[] getMacKey();

}
