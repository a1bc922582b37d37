package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A record is addressed by its number and its SFI; the number is a single byte while the SFI comes
 * back as a byte array.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface Records {

    /**
     * <pre>
     * <b>description</b>
     *
     * The record number of this record.
     *                    </pre>
     */
    public abstract byte getRecordNumber();

    /**
     * <pre>
     * <b>description</b>
     * Provide the value of this record to the caller.
     *                   </pre>
     */
    public abstract byte[] getRecordValue();

    /**
     * <pre>
     * <b>description</b>
     *
     * Provide the SFI value for this record.
     *                    </pre>
     */
    public abstract byte[] getSfi();
}
