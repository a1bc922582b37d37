package com.sylatix.mpsdk.componentinterface.database;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;

/**
 * This interface used by the DB
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface DatabaseUpgradeHelper {

    /**
     * Function returns the MPA key
     *
     * @return MPA Key
     */
    public byte[] getMpaKey();

    /**
     * Function returns the DatabaseUpgradeCrypto interface instance
     *
     * @return The instance
     */
    public DatabaseUpgradeCrypto getDatabaseUpgradeCrypto();

    /**
     * Serializes the transaction credential info
     *
     * @param transactionCredentialId the transaction credential ID
     * @param serializedTransactionCredentialInfo the transaction credential info
     * @return the serialized transaction credential
     */
    public byte[] serializeTransactionCredential(String transactionCredentialId, byte[] serializedTransactionCredentialInfo ,  byte[] cardId,  byte[] status,  byte[] cardProfile,  byte[] timestamp ,  byte[] atc,  byte[] encryptionKey,  byte[] cookie,  int type,  byte[] credential);

    /**
     * Serializes the transaction log
     *
     * @param cardId the card ID
     * @param transactionId the transaction ID
     * @param amount the amount
     * @param date the date
     * @param currencyCode the currency code
     * @param cryptogramFormat the cryptogram format
     * @param unpredictableNumber the unpredictable number
     * @return the serialized transaction log
     */
    byte[] serializeTransactionLog(String cardId, byte[] transactionId, long amount, long date, int currencyCode,byte cryptogramFormat,byte[] unpredictableNumber);
}
