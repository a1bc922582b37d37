package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Date;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The DsrpTransactionContext interface encapsulates a DSRP transaction context data and its detail.  It is functionally an INPUT entity,
 * provided by the Host App in order to be able to process a transaction.
 *
 * </pre>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DsrpTransactionContext {

    /**
     * Returns the transaction amount.
     */
    public abstract long getTransactionAmount();

    /**
     * Returns the currency code.
     */
    public abstract int getCurrencyCode();

    /**
     * Retrieves the Merchant ID (MID)
     *
     * @return Merchant ID
     */
    public abstract String getMerchantId();

    /**
     * Returns the unpredictable number.
     *
     * @return Value of unpredictable number
     */
    public abstract long getUnpredictableNumber();

    /**
     * Returns the cryptogram type being requested.
     *
     * @return Cryptogram type being requested.
     */
    public abstract RemoteCryptogramType getCryptogramType();

    /**
     * Returns the Transaction type.
     *
     * @return Transaction type (maybe be null).
     */
    public abstract Byte getOptionalTransactionType();


    /**
     * Gets the terminal country code.  This is an optional property.
     *
     * @return Terminal Country code
     */
    public abstract Integer getOptionalCountryCode();


    /**
     * Gets the the transaction date.  This is an optional property.
     *
     * @return Transaction date.
     */
    public abstract Date getOptionalTransactionDate();

}
