/*
 * Mutable bean filled field by field through its setters, with no validation. Every field starts
 * as null or 0 until set, and getData returns the very array that setData stored, so changes to
 * that array show in the row.
 */
package com.sylatix.upgrade.data.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A credential row of an older database that the tamper-detection upgrade copies with a MAC.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class LegacyCredential {
    private String id;
    private String name;
    private String profileKey;
    /**
     * number and index are plain ints, unlike the string-typed number of LegacyEntry, and read as
     * 0 when never set.
     */
    private int number;
    private int index;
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

    public String getProfileKey() {
        return profileKey;
    }

    public void setProfileKey(String profileKey) {
        this.profileKey = profileKey;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
