/*
 * Value object set once through its constructor, with no setters; the byte arrays it returns are
 * the same instances it was given.
 */
package com.sylatix.upgrade.model;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The fields packed into an older transaction log record.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionDetails {
    private String recordId;
    private byte[] transactionId;
    private byte[] amount;
    private byte[] currencyCode;
    /**
     * This is a signed Java byte, so a stored type of 0x80 reads back from getTransactionType as
     * -128; mask it with 0xFF to compare it as unsigned.
     */
    private byte transactionType;
    private boolean firstFlag;
    private boolean secondFlag;

    public TransactionDetails(String recordId, byte[] transactionId, byte[] amount, byte[] currencyCode, byte transactionType, boolean firstFlag, boolean secondFlag) {
        this.recordId = recordId;
        this.transactionId = transactionId;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.transactionType = transactionType;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public byte[] getTransactionId() {
        return transactionId;
    }

    public byte[] getAmount() {
        return amount;
    }

    public byte[] getCurrencyCode() {
        return currencyCode;
    }

    public byte getTransactionType() {
        return transactionType;
    }
}
