/*
 * Value object built once from eleven positional arguments and never changed afterwards. The byte
 * arrays are held and returned by reference, not copied.
 */
package com.sylatix.upgrade.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * One stored record of the 2.3.1 record table, split into its fields.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class UpgradeRecord {
    private String id;
    private byte[] counter;
    private byte[] primaryValue;
    private byte type;
    private byte[] secondaryValue;
    private boolean primaryFlag;
    private boolean secondaryFlag;
    private byte[] prefix;
    private byte[] extension;
    private byte[] code;
    private String reference;

    /**
     * Six byte[], two String and two boolean parameters sit side by side, so swapping two of the
     * same type compiles silently; callers must keep this order exactly.
     */
    public UpgradeRecord(String id, byte[] counter, byte[] primaryValue, byte type, byte[] secondaryValue, boolean primaryFlag, boolean secondaryFlag, byte[] prefix, byte[] extension, byte[] code, String reference) {
        this.id = id;
        this.counter = counter;
        this.primaryValue = primaryValue;
        this.type = type;
        this.secondaryValue = secondaryValue;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.prefix = prefix;
        this.extension = extension;
        this.code = code;
        this.reference = reference;
    }

    public String getId() {
        return id;
    }

    public byte[] getCounter() {
        return counter;
    }

    public byte[] getPrimaryValue() {
        return primaryValue;
    }

    /**
     * type is a signed byte: a stored 0xFF returns -1, so callers needing 0 to 255 must mask it
     * with 0xFF.
     */
    public byte getType() {
        return type;
    }

    public byte[] getSecondaryValue() {
        return secondaryValue;
    }

    /**
     * Both flags are stored exactly as passed; nothing here ties them to type or to any array.
     */
    public boolean isPrimaryFlag() {
        return primaryFlag;
    }

    public boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public byte[] getExtension() {
        return extension;
    }

    public byte[] getCode() {
        return code;
    }

    public String getReference() {
        return reference;
    }
}
