/*
 * Immutable after construction: all six values come through the constructor and there is no
 * setter. The two byte arrays are stored and returned by reference, though, so a caller that
 * changes them changes this row.
 */
package com.sylatix.upgrade.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A transaction log row of an older database: card id, two text columns, timestamp, the packed record and its reference.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class LegacyTransaction {
    private String cardId;
    private String firstValue;
    private String secondValue;
    /**
     * The timestamp stays a String exactly as given; nothing here parses or checks it.
     */
    private String timestamp;
    private byte[] record;
    private byte[] reference;

    public LegacyTransaction(String cardId, String firstValue, String secondValue, String timestamp, byte[] record, byte[] reference) {
        this.cardId = cardId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.timestamp = timestamp;
        this.record = record;
        this.reference = reference;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public byte[] getRecord() {
        return record;
    }

    public byte[] getReference() {
        return reference;
    }
}
