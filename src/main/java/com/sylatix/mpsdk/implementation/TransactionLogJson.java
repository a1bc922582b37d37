/*
 * Flattens a transaction log into JSON-ready fields. The constructor hex-encodes the unpredictable
 * number and the transaction id through SingleUseKeyJson.toHex, keeping null as null, and stores
 * the token reference, date, amount, currency code and cryptogram format as given. The no-argument
 * constructor and the setters let a deserializer rebuild an instance from stored JSON.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * JSON form of a transaction log, as TransactionLogImpl stores it in the database: byte fields are
 * kept as hex text (null stays null), so that flexjson writes and reads them through the getters
 * and setters.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TransactionLogJson {
    private String tokenUniqueReference;
    private String unpredictableNumber;
    /**
     * A long whose unit and epoch are not fixed here; it is copied in and out unchanged.
     */
    private long date;
    private long amount;
    private int currencyCode;
    /**
     * A Java byte is signed, so a format value above 127 is held, and written, as a negative
     * number.
     */
    private byte cryptogramFormat;
    private String transactionId;

    public TransactionLogJson() {
    }

    /**
     * No field is range-checked; amount and currencyCode keep whatever the caller passes.
     */
    public TransactionLogJson(String tokenUniqueReference, byte[] unpredictableNumber, long date, long amount, int currencyCode, byte cryptogramFormat, byte[] transactionId) {
        this.tokenUniqueReference = tokenUniqueReference;
        this.unpredictableNumber = SingleUseKeyJson.toHex(unpredictableNumber);
        this.date = date;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.cryptogramFormat = cryptogramFormat;
        this.transactionId = SingleUseKeyJson.toHex(transactionId);
    }

    /**
     * The getter and setter names set the JSON keys, so renaming one breaks reading of logs
     * already stored.
     */
    public String getTokenUniqueReference() { return tokenUniqueReference; }
    public void setTokenUniqueReference(String tokenUniqueReference) { this.tokenUniqueReference = tokenUniqueReference; }
    public String getUnpredictableNumber() { return unpredictableNumber; }
    public void setUnpredictableNumber(String unpredictableNumber) { this.unpredictableNumber = unpredictableNumber; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public int getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(int currencyCode) { this.currencyCode = currencyCode; }
    public byte getCryptogramFormat() { return cryptogramFormat; }
    public void setCryptogramFormat(byte cryptogramFormat) { this.cryptogramFormat = cryptogramFormat; }
    public String getTransactionId() { return transactionId; }
    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
}
