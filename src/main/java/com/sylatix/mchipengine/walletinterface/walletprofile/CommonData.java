package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;

/**
 * Data common to all payment types of the digitized card.
 *
 * <p/>
 * This profile has following data:
 * accountType, productType, isTransactionIdRequired, pan, cardCountryCode
 * <p/>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface CommonData {

    /**
     * Account Type
     *
     * @return account type of the DigitizedCard
     */
    public AccountType getAccountType();

    /**
     * Product Type
     *
     * @return product type of the DigitizedCard
     */
    public ProductType getProductType();

    /**
     * Transaction ID required
     *
     * @return transaction ID requirement of the DigitizedCard:
     * true if transaction ID required, false otherwise.
     */
    public boolean isTransactionIdRequired();

    /**
     * PAN (Primary Account Number)
     *
     * @return a byte array containing the PAN of the digitized card
     */
    public byte[] getPan();

    /**
     * Card Country Code
     *
     * @return a byte array containing issuing country code of the digitized card
     */
    public byte[] getCardCountryCode();

}
