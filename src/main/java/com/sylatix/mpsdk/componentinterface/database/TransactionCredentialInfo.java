package com.sylatix.mpsdk.componentinterface.database;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Wrapper interface for Transaction Credential.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface TransactionCredentialInfo {

    /**
     * Gets the atc for the transaction credential.
     *
     * @return the atc
     */
    public int getAtc();

    /**
     * Gets the transaction credential ID.
     *
     * @return the transaction credential id
     */
    String getTransactionCredentialId();

    /**
     * Status for the wrapped transaction credential.
     *
     * @return the transaction credential status
     */
    public int getTransactionCredentialStatus();

    /**
     * Gets the card id of the transaction credential.
     *
     * @return the card id
     */
    String getCardId();

    /**
     * Gets the timeStamp in string representation of given TransactionCredential.
     *
     * @return the time stamp
     */
    String getTimeStamp();

    /**
     * Gets the serialized transaction credential.
     *
     * @return the serialized credential
     */
    byte[] getSerializedTransactionCredential();
}
