/*
 * Mutable bean set through setters without checks. Fields are null until set, and the data array
 * is held and returned by reference, not copied.
 */
package com.sylatix.upgrade.data.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A row of an older database that the tamper-detection upgrade copies with a MAC.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class LegacyEntry {
    private String id;
    private String name;
    /**
     * Because number is text here, values such as leading zeros are kept exactly as given rather
     * than parsed.
     */
    private String number;
    private byte[] data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
