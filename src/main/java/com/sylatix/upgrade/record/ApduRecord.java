/*
 * The four values are set once in the constructor and only read afterwards. The data array,
 * however, is kept and returned as the same object that was passed in, so changes made to it by
 * the caller show through.
 */
package com.sylatix.upgrade.record;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A card profile row that the separate-module upgrade writes back: card key, profile, timestamp and flags.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ApduRecord {
    private String key;
    private byte[] data;
    private long timestamp;
    private long flags;

    public ApduRecord(String key, byte[] data, long timestamp, long flags) {
        this.key = key;
        this.data = data;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    public String getKey() {
        return key;
    }

    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getFlags() {
        return flags;
    }
}
