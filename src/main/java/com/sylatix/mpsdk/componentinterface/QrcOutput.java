package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The QrcOutput interface defines the object to provide the buffer for the results of the QR code processing.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface QrcOutput {

    /**
     * Returns the QRC as a buffer.
     *
     * @return Array containing the QRC.
     */
    public abstract byte[] getQrcBuffer();

    /**
     * Returns the transaction id.
     *
     * @return Array containing transaction id.
     */
    public abstract byte[] getTransactionId();
}
