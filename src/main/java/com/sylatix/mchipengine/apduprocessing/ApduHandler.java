package com.sylatix.mchipengine.apduprocessing;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.processQrcTransaction;

/**
 * Implemented by classes that process a command apdu and provide the
 * resulting response apdu.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface ApduHandler {

    /**
     * @return the response apdu
     */
    public MChipEngine getResponse();

    /**
     * processes the command apdu
     *
     * @param apdu    raw command apdu
     * @param logger1 the logger factory
     */
    public void process(byte[] apdu, processQrcTransaction logger1);
}
