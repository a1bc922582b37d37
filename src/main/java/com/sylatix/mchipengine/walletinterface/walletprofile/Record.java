package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * One record of the card profile, found by its Short File Identifier together with its record
 * number.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface Record {

    /**
     * Returns the value of the record.
     *
     * @return byte[]
     */
    public byte[] getRecordValue();

    /**
     * Returns the Short File Identifier associated with the record.
     *
     * @return byte
     */
    public byte getSfi();

    /**
     * Returns recordNumber associated with the record.
     *
     * @return byte
     */
    public byte getRecordNumber();
}
