package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DigitizedCard {

    /**
     * Get the Data for contactless Payment.
     */
    public abstract ContactlessPaymentData getContactlessPaymentData();

    /**
     * Get the Data for DSRP payments.
     */
    public abstract DsrpData getDsrpData();

    /**
     * Get the wallet data.
     */
    public abstract WalletData getWalletData();

    /**
     * Get the PAN of this card.
     */
    public abstract byte[] getPan();

    /**
     * Identifier and country code are raw bytes here, whereas Card.getDigitizedCardId and
     * CommonDataV2Json hold them as strings.
     */
    public abstract byte[] getDigitizedCardId();

    public abstract byte[] getCardCountryCode();

    public abstract ProfileVersion getVersion();

    public abstract boolean isTransactionIdRequired();

}
