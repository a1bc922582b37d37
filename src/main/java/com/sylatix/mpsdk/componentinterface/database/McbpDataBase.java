package com.sylatix.mpsdk.componentinterface.database;

import android.content.Context;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;

import java.util.HashMap;
import java.util.List;

/**
 * The McbpDataBase interface encapsulates the data management needs of the sdk.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public interface McbpDataBase {

    /**
     * Use the given database crypto object.
     *
     * @param databaseCrypto the database crypto object
     * @return the database instance using the given database crypto.
     */
    McbpDataBase withDatabaseCrypto( DatabaseCrypto databaseCrypto );

    /**
     * Configure the maximum transaction logs count to be stored for a given card.
     *
     * @param transactionLogCount the maximum transaction logs count to be stored for a given card.
     * @return McbpDataBase instance with transaction logs count configuration.
     */
    McbpDataBase withMaxTransactionLogsCount( int transactionLogCount );

    /**
     * Optionally use customized database upgrade helper.
     *
     * @param databaseUpgradeHelper the database upgrade helper
     * @return the database instance with database upgrade helper
     */
    McbpDataBase usingOptionalDatabaseUpgradeHelper( DatabaseUpgradeHelper databaseUpgradeHelper );

    /**
     * Optionally use security incident callback.
     *
     * @param securityIncidentService the security incident service
     * @return the database instance with security incident callback
     */
    McbpDataBase usingOptionalSecurityIncidentService( SecurityIncidentService securityIncidentService );

    /**
     * Initialize the database for a given context.
     *
     * @param context to initialize with
     * @return the initialized database instance.
     */
    McbpDataBase initialize( Context context );

    /**
     * Saves a CardProfile.
     *
     * @param mchipCardId   the mchip card id
     * @param cardProfileBytes the card profile bytes blob
     * @param cardProfileVersion the card profile version
     */
    void saveCardProfile( String mchipCardId, byte[] cardProfileBytes, String cardProfileVersion );

    /**
     * Updates a CardProfile.
     *
     * @param mchipCardId      the mchip card id
     * @param updatedCardProfileBytes the revised card profile bytes blob
     * @param revisedCardProfileVersion   the revised card profile version
     */
    void updateCardProfile( String mchipCardId, byte[] updatedCardProfileBytes, String revisedCardProfileVersion );

    /**
     * Removes the card profile and all data related to the given card ID.
     *
     * @param mchipCardId the mchip card id
     */
    void wipeCardProfileAndRelatedData( String mchipCardId );

    /**
     * Get a list of all cardIds stored in the SDK Database.
     *
     * @return - a list of mchip cardIds stored in the database
     */
    List<String> getAllCardIds();

    /**
     * Wipes the given transaction credentials and saves the new ones for the given card.
     *
     * @param mchipCardId the mchip card id
     * @param transactionCredentialsToDelete the ids of the transaction credentials to wipe
     * @param timeStamp the time stamp
     * @param transactionCredentialInfoList the transaction credentials to save
     */
    void wipeOldAndSaveNewTransactionCredentialsForCardId( String mchipCardId, List<String> transactionCredentialsToDelete, String timeStamp, List<TransactionCredentialInfo> transactionCredentialInfoList );

    /**
     * Stores the remote management URL as given. This interface leaves open how it is persisted,
     * and whether a null or empty URL is rejected or stored.
     */
    void saveRemoteManagementUrl( String url );

    /**
     * Returns the URL last passed to saveRemoteManagementUrl, as the implementation keeps it. What
     * comes back before any save is up to the implementation, so callers should be ready for null.
     */
    String getRemoteManagementUrl();

    /**
     * Gets the first transaction credential id for given card with given status.
     *
     * @param mchipCardId                the mchip card id
     * @param transactionCredentialStatus the transaction credential status
     * @return the transaction credential id
     */
    String getFirstTransactionCredentialIdForCardIdWithStatus( String mchipCardId, int transactionCredentialStatus );

    /**
     * Saves the wallet data object.
     *
     * @param walletData the wallet data
     */
    void saveWalletData( WalletData walletData );

    /**
     * Gets the wallet data object.
     *
     * @return the wallet data object
     */
    WalletData getWalletData();

    /**
     * Saves a transaction log for the given card.
     *
     * @param mchipCardId                the mchip card id
     * @param serializedTransactionLogBytes the serialized transaction log
     */
    void saveTransactionLogForCardId( String mchipCardId, String serialNumber, String DataLogSerailNumber, String atcStatus, byte[] serializedTransactionLogBytes );

    /**
     * Gets the transaction credential ids for the given card.
     *
     * @param mchipCardId the mchip card id
     * @return the transaction credential ids
     */
    List<String> getTransactionCredentialIdsForCardId( String mchipCardId );

    /**
     * Gets the transaction credential status for card.
     *
     * @param mchipCardId                the mchip card id
     * @param transactionCredentialId the transaction credential id
     * @return The status of given transaction credential
     */
    int getTransactionCredentialStatusForCardId( String mchipCardId, String transactionCredentialId );

    /**
     * Get the transaction credential time stamp for card.
     *
     * @param mchipCardId                     the mchip card id
     * @param transactionCredentialDataLogId the transaction credential data log id
     * @return the transaction credential time stamp for card
     */
    String getTransactionCredentialTimeStampForCardId( String mchipCardId, String transactionCredentialDataLogId );

    /**
     * Update transaction credential status for card id.
     *
     * @param mchipCardId                 the mchip card id
     * @param atc                         the atc of the transaction credential
     * @param transactionCredentialStatus the transaction credential status should be updated to
     * @param timeStamp                   the time stamp of the update
     */
    void updateTransactionCredentialStatusForCardId( String mchipCardId, int atc, int transactionCredentialStatus, String timeStamp );

    /**
     * Gets the mobile key types in key set.
     *
     * @param mobileKeySetId             the mobile key set id
     * @return the mobile key types associated with a given mobile key set ID
     */
    List<String> getMobileKeyTypesInKeySet( String mobileKeySetId );

    /**
     * Gets the transaction credential for card id.
     *
     * @param mchipCardId         the mchip card id
     * @param dataLogSerail the transaction credential data log id
     * @return the transaction credential bytes
     */
    byte[] getTransactionCredentialForCardId( String mchipCardId, String dataLogSerail );

    /**
     * Get the card profile bytes for given card id.
     *
     * @param mchipCardId the mchip card id
     * @return The card profile blob for given card.
     */
    byte[] getCardProfileByCardId( String mchipCardId );

    /**
     * Gets the card profile version for card id.
     *
     * @param mchipCardId the mchip card id
     * @return The version for the given card profile
     */
    String getCardProfileVersionByCardId( String mchipCardId );

    /**
     * Gets the transaction log ids for card id.
     *
     * @param mchipCardId the mchip card id
     * @return the TransactionLog log ids by card id
     */
    List<Integer> getTransactionLogIdsForCardId( String mchipCardId );

    /**
     * Wipe transaction log by id for card id.
     *
     * @param mchipCardId the mchip card id
     * @param serialNumber   the serial number
     */
    void wipeTransactionLogByIdForCardId( String mchipCardId, String serialNumber );

    /**
     * Wipe transaction credentials for card id.
     *
     * @param mchipCardId the mchip card id
     */
    void wipeTransactionCredentialsForCardId( String mchipCardId );

    /**
     * Updates the DataBase with keyData.
     *
     * @param oldKeyDataRollover the old key data rollover
     * @param newKeyDataRollover the new key data rollover
     */
    void rolloverData( KeyDataRollover oldKeyDataRollover, KeyDataRollover newKeyDataRollover,
                      byte[] oldCmsKeyId,  byte[] cmsKeyId ,byte[] oldRnsKeyId,  byte[] rnsKeyId );

    /**
     * Updates the DataBase with mobileKeys.
     *
     * @param keySetId          the key set id
     * @param MobileKeyRollover the mobile keys to store
     */
    void rolloverMobileKeys( String keySetId, HashMap<String, RMKekEncryptedData> MobileKeyRollover );

    /**
     * Updates the DataBase with TransactionCredentialBytes and CardProfile.
     *
     * @param perCardTransactionCredentialMap the per card transaction credential map
     * @param cardProfileBytes the card profile bytes map
     */
    void rolloverTransactionCredentialsAndCardProfiles(
            HashMap<String, HashMap<String, byte[]>> perCardTransactionCredentialMap,
            HashMap<String, byte[]> cardProfileBytes );

    /**
     * Gets an encrypted mobile key
     *
     * @param keySetId    the key set id
     * @param mEncryDatale the mobile key identifier
     * @return the encrypted mobile key
     */
    RMKekEncryptedData getEncryptedMobileKey( String keySetId, String mEncryDatale);

    /**
     * Saves an encrypted mobile key
     *
     * @param keySetId    the key set id
     * @param MKID the mobile key identifier
     * @param encryptedMK the encrypted mobile key
     */
    void saveEncryptedMobileKey(String keySetId, String MKID, RMKekEncryptedData encryptedMK);

    /**
     * Gets the mobile key set id.
     *
     * @return the mobile key set id
     */
    String getMobileKeySetId();

    /**
     * Gets the wallet data for the card id passed in.
     *
     * @param mchipCardId the mchip card id
     * @return the wallet data for mchip id
     */
    WalletData getWalletDataForCardId( String mchipCardId );

    /**
     * save mobile wallet data by MchipId passed in.
     *
     * @param mchipCardId the mchip card id
     * @param walletData the wallet data
     */
    void saveWalletDataForCardId( String mchipCardId, WalletData walletData );

    /**
     * Change state for specific mchipCardId id passed in.
     *
     * @param mchipCardId the mchip card id
     * @param cardState the card state
     */
    void saveCardStateByCardId( String mchipCardId, int cardState );

    /**
     * Gets card state by mchipCardId id passed in
     *
     * @param mchipCardId the mchip card id
     * @return the card state by card id
     */
    int getCardStateByCardId( String mchipCardId );

    /**
     * Gets transaction log by id.
     *
     * @param mchipCardId            the mchip card id
     * @param dataLogSeailId    the transaction log id
     * @return the transaction log by id
     */
    byte[] getTransactionLogByIdForCardId( String mchipCardId, int dataLogSeailId );

    /**
     * Wipe mobile keys for key set id.
     *
     * @param keySetId the key set id
     */
    void wipeMobileKeysForKeySetId( String keySetId );

    /**
     * Wipe transaction logs for card id.
     *
     * @param mchipCardId the mchip card id
     */
    void wipeTransactionLogsForCardId( String mchipCardId );

    /**
     * Wipes all data.
     */
    void wipeAllData();
}
