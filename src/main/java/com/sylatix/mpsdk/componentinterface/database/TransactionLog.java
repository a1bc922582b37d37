package com.sylatix.mpsdk.componentinterface.database;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Transaction Log interface wrapper.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface TransactionLog {

    /**
     * Gets the transaction ID.
     *
     * @return the transaction id
     */
    public byte[] getTransactionId();

    /**
     * Gets the amount.
     *
     * @return the amount
     */
    public long getAmount();

    /**
     * Gets the date.
     *
     * @return the date
     */
    public long getDate();

    /**
     * Gets the card ID.
     *
     * @return the card id
     */
    public String getCardId();

    /**
     * Gets the currency code.
     *
     * @return the currency code
     */
    public int getCurrencyCode();

    /**
     * Gets the cryptogram format.
     *
     * @return the cryptogram format
     */
    public byte getCryptogramFormat();

    /**
     * Gets the unpredictable number.
     *
     * @return the unpredictable number
     */
    public byte[] getUnpredictableNumber();
}
