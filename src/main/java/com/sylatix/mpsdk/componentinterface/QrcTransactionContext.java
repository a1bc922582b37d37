package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Date;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The QrcTransactionContext interface encapsulates a QRC transaction context data and its detail.  It is functionally an INPUT entity,
 * provided by the Host App in order to be able to process a transaction.
 *
 * </pre>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface QrcTransactionContext {

    /**
     * Gets the the transaction date.  This is an optional property.
     *
     * @return The transaction date.
     */
    public Date getOptionalTransactionDate();

    /**
     * Gets the terminal country code.  This is an optional property.
     *
     * @return Terminal Country code or null
     */
    public Integer getOptionalCountryCode();

    /**
     * Gets the local transaction amount.  This is an optional property.
     *
     * @return Transaction amount or null.
     */
    public Long getOptionalAmount();

    /**
     * Gets the local transaction currency code.  This is an optional property.
     *
     * @return Local transaction currency code or null.
     */
    public Integer getOptionalCurrencyCode();

    /**
     * Gets the epoch time in seconds.  This is an optional property.
     *
     * @return Epoch time or null.
     */
    public Long getOptionalEpochTimeInSeconds();
}
