/*
 * Holds one stored record, with its number and sfi as single bytes and its value as an array. Java
 * bytes are signed, so a number above 127 reads back negative unless masked with 0xFF.
 */
package com.sylatix.upgrade.profile;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

/**
 * A record of a 1.0 series card profile.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class Record implements Serializable {
    private byte recordNumber;
    private byte[] recordValue;
    private byte sfi;

    public byte getRecordNumber() {
        return recordNumber;
    }

    public byte[] getRecordValue() {
        return recordValue;
    }

    public byte getSfi() {
        return sfi;
    }
}
