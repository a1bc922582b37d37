/*
 * Keeps every table of the SDK's database in plain maps on one instance, and each data method is
 * synchronized on that instance so SDK threads see one consistent state. Profiles, states, wallet
 * data, credentials and logs are keyed by card id. Credential status and time stamp live in side
 * maps keyed by cardId + credentialId, and mobile keys are keyed by keySetId/keyType. The setup
 * methods return this and keep nothing, so the crypto, log limit, upgrade helper and incident
 * service given to them change nothing here.
 */
package com.alipay.android.phone.nfcoverseapay.biz;

import android.content.Context;

import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.implementation.McbpInitializerImpl;
import com.sylatix.mpsdk.implementation.MobilePaymentLibraryImpl;
import com.sylatix.mpsdk.interfaces.McbpInitializer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the SDK's local database in memory, for tests that go past the SDK's own database
 * class (which cannot load on its blank hidden data). {@link Library} hands it to the SDK's
 * initializer through usingOptionalCustomDatabase; a test adds it with
 * {@code @Config(shadows = MemoryDataBase.Library.class)}.
 */
public final class MemoryDataBase implements McbpDataBase {
    /**
     * A linked map, so getAllCardIds lists cards in the order they were first saved; saving a card
     * again keeps its place.
     */
    private final Map<String, byte[]> profiles = new LinkedHashMap<>();
    private final Map<String, String> profileVersions = new HashMap<>();
    private final Map<String, Integer> cardStates = new HashMap<>();
    private final Map<String, WalletData> cardWalletData = new HashMap<>();
    /** Per card: credential id to the credential. */
    private final Map<String, Map<String, TransactionCredentialInfo>> credentials = new HashMap<>();
    /**
     * Keyed by cardId + credentialId; the credentials map holds the objects, while this map and
     * the next hold status and time stamp, which are updated apart from those objects.
     */
    private final Map<String, Integer> credentialStatuses = new HashMap<>();
    private final Map<String, String> credentialTimeStamps = new HashMap<>();
    /** Per card: log id (in the order saved) to the log. */
    private final Map<String, Map<Integer, byte[]>> logs = new HashMap<>();
    /**
     * One counter for all cards, so log ids rise across cards: logs saved for cards A, B, then A
     * get ids 1, 2 and 3. The counter is never reset, not even by wipeAllData.
     */
    private int logCount;
    /**
     * Keys are keySetId + "/" + keyType, and the map is linked so key types are listed in save
     * order.
     */
    private final Map<String, RMKekEncryptedData> mobileKeys = new LinkedHashMap<>();
    /**
     * Holds the key set id from the last call to saveEncryptedMobileKey; wiping that key set
     * leaves it unchanged.
     */
    private String mobileKeySetId;
    private String remoteManagementUrl;
    private WalletData walletData;

    /** Hands a new database to each SDK initializer, in place of the SDK's own one. */
    @Implements(MobilePaymentLibraryImpl.class)
    public static class Library {
        /**
         * Robolectric fills this with the real library object on which the shadowed call was made.
         */
        @RealObject
        private MobilePaymentLibraryImpl library;

        @Implementation
        public McbpInitializer getMcbpInitializer() {
            // A new database is created for each call, so two initializers never share stored
            // data.
            return new McbpInitializerImpl(library).usingOptionalCustomDatabase(new MemoryDataBase());
        }
    }

    public McbpDataBase withDatabaseCrypto(DatabaseCrypto databaseCrypto) {
        return this;
    }

    public McbpDataBase withMaxTransactionLogsCount(int transactionLogCount) {
        return this;
    }

    public McbpDataBase usingOptionalDatabaseUpgradeHelper(DatabaseUpgradeHelper databaseUpgradeHelper) {
        return this;
    }

    public McbpDataBase usingOptionalSecurityIncidentService(SecurityIncidentService securityIncidentService) {
        return this;
    }

    public McbpDataBase initialize(Context context) {
        return this;
    }

    public synchronized void saveCardProfile(String cardId, byte[] profile, String version) {
        profiles.put(cardId, profile);
        profileVersions.put(cardId, version);
    }

    /**
     * Update and save behave the same: both overwrite, and neither needs the card to exist
     * already.
     */
    public synchronized void updateCardProfile(String cardId, byte[] profile, String version) {
        saveCardProfile(cardId, profile, version);
    }

    /**
     * Removes everything keyed by the card, including its credentials through
     * wipeTransactionCredentialsForCardId; mobile keys, the wallet data saved without a card, and
     * the URL stay.
     */
    public synchronized void wipeCardProfileAndRelatedData(String cardId) {
        profiles.remove(cardId);
        profileVersions.remove(cardId);
        cardStates.remove(cardId);
        cardWalletData.remove(cardId);
        wipeTransactionCredentialsForCardId(cardId);
        logs.remove(cardId);
    }

    /**
     * Returns a copy, so callers may change it or wipe cards while iterating over it.
     */
    public synchronized List<String> getAllCardIds() {
        return new ArrayList<>(profiles.keySet());
    }

    /**
     * Deletes first and then saves, so a credential id that appears in both lists ends up saved. A
     * null toDelete skips deletion, but a null toSave throws NullPointerException. Status and time
     * stamp are taken from each credential object.
     */
    public synchronized void wipeOldAndSaveNewTransactionCredentialsForCardId(String cardId, List<String> toDelete, String timeStamp,
                                                                              List<TransactionCredentialInfo> toSave) {
        // A linked map per card, so credential ids are listed, and searched by
        // getFirstTransactionCredentialIdForCardIdWithStatus, in save order; saving an id again
        // keeps its place.
        Map<String, TransactionCredentialInfo> card = credentials.computeIfAbsent(cardId, id -> new LinkedHashMap<>());
        if (toDelete != null) {
            for (String id : toDelete) {
                card.remove(id);
                credentialStatuses.remove(cardId + id);
                credentialTimeStamps.remove(cardId + id);
            }
        }
        for (TransactionCredentialInfo credential : toSave) {
            card.put(credential.getTransactionCredentialId(), credential);
            credentialStatuses.put(cardId + credential.getTransactionCredentialId(), credential.getTransactionCredentialStatus());
            credentialTimeStamps.put(cardId + credential.getTransactionCredentialId(), credential.getTimeStamp());
        }
    }

    public synchronized void saveRemoteManagementUrl(String url) {
        remoteManagementUrl = url;
    }

    public synchronized String getRemoteManagementUrl() {
        return remoteManagementUrl;
    }

    /**
     * Scans ids in save order and checks each status through the side map, so a status set by
     * updateTransactionCredentialStatusForCardId counts. For example, ids c1 with status 1 and c2
     * with status 0, searched for status 0, give c2; no match gives null.
     */
    public synchronized String getFirstTransactionCredentialIdForCardIdWithStatus(String cardId, int status) {
        for (String id : getTransactionCredentialIdsForCardId(cardId)) {
            if (getTransactionCredentialStatusForCardId(cardId, id) == status) {
                return id;
            }
        }
        return null;
    }

    public synchronized void saveWalletData(WalletData walletData) {
        this.walletData = walletData;
    }

    public synchronized WalletData getWalletData() {
        return walletData;
    }

    public synchronized void saveTransactionLogForCardId(String cardId, String transactionId, String version, String timeStamp,
                                                         byte[] log) {
        // Pre-increment, so ids start at 1 and never repeat within this instance, even after logs
        // are wiped.
        logs.computeIfAbsent(cardId, id -> new LinkedHashMap<>()).put(++logCount, log);
    }

    public synchronized List<String> getTransactionCredentialIdsForCardId(String cardId) {
        return new ArrayList<>(credentials.getOrDefault(cardId, new HashMap<>()).keySet());
    }

    public synchronized int getTransactionCredentialStatusForCardId(String cardId, String credentialId) {
        // Gives -1 when the card or the credential is unknown.
        return credentialStatuses.getOrDefault(cardId + credentialId, -1);
    }

    public synchronized String getTransactionCredentialTimeStampForCardId(String cardId, String credentialId) {
        return credentialTimeStamps.get(cardId + credentialId);
    }

    /** Sets the status and time stamp of the card's credential with that ATC. */
    public synchronized void updateTransactionCredentialStatusForCardId(String cardId, int atc, int status, String timeStamp) {
        // Matches on ATC, not on id, and changes every credential of the card that has that ATC.
        // Only the side maps change, so the credential object itself keeps its old status. An
        // unknown card changes nothing.
        for (TransactionCredentialInfo credential : credentials.getOrDefault(cardId, new HashMap<>()).values()) {
            if (credential.getAtc() == atc) {
                credentialStatuses.put(cardId + credential.getTransactionCredentialId(), status);
                credentialTimeStamps.put(cardId + credential.getTransactionCredentialId(), timeStamp);
            }
        }
    }

    /**
     * Lists types by key prefix, including the slash: keys s1/a, s1/b and s2/a with keySetId s1
     * give [a, b], and a set named s does not match s1/a.
     */
    public synchronized List<String> getMobileKeyTypesInKeySet(String keySetId) {
        List<String> types = new ArrayList<>();
        for (String key : mobileKeys.keySet()) {
            if (key.startsWith(keySetId + "/")) {
                types.add(key.substring(keySetId.length() + 1));
            }
        }
        return types;
    }

    public synchronized byte[] getTransactionCredentialForCardId(String cardId, String credentialId) {
        TransactionCredentialInfo credential = credentials.getOrDefault(cardId, new HashMap<>()).get(credentialId);
        return credential == null ? null : credential.getSerializedTransactionCredential();
    }

    public synchronized byte[] getCardProfileByCardId(String cardId) {
        return profiles.get(cardId);
    }

    public synchronized String getCardProfileVersionByCardId(String cardId) {
        return profileVersions.get(cardId);
    }

    public synchronized List<Integer> getTransactionLogIdsForCardId(String cardId) {
        return new ArrayList<>(logs.getOrDefault(cardId, new HashMap<>()).keySet());
    }

    public synchronized void wipeTransactionLogByIdForCardId(String cardId, String logId) {
        // The string id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException; the resulting Integer key matches the ids made by
        // saveTransactionLogForCardId.
        logs.getOrDefault(cardId, new HashMap<>()).remove(Integer.valueOf(logId));
    }

    public synchronized void wipeTransactionCredentialsForCardId(String cardId) {
        // Clears the side maps first, while the card's ids can still be listed, and only then
        // drops the card's map.
        for (String id : getTransactionCredentialIdsForCardId(cardId)) {
            credentialStatuses.remove(cardId + id);
            credentialTimeStamps.remove(cardId + id);
        }
        credentials.remove(cardId);
    }

    public void rolloverData(KeyDataRollover oldKeyDataRollover, KeyDataRollover newKeyDataRollover, byte[] oldCmsKeyId, byte[] cmsKeyId,
                             byte[] oldRnsKeyId, byte[] rnsKeyId) {
        // Nothing here is stored encrypted
    }

    /**
     * Each entry goes through saveEncryptedMobileKey, so it also sets the current key set id; keys
     * of the set with other types stay, and an empty map changes nothing.
     */
    public synchronized void rolloverMobileKeys(String keySetId, HashMap<String, RMKekEncryptedData> keys) {
        for (Map.Entry<String, RMKekEncryptedData> key : keys.entrySet()) {
            saveEncryptedMobileKey(keySetId, key.getKey(), key.getValue());
        }
    }

    /**
     * Replaces the profiles of the cards given and keeps their versions; cards not in the map keep
     * their profiles.
     */
    public synchronized void rolloverTransactionCredentialsAndCardProfiles(HashMap<String, HashMap<String, byte[]>> perCardCredentials,
                                                                           HashMap<String, byte[]> cardProfiles) {
        for (Map.Entry<String, byte[]> profile : cardProfiles.entrySet()) {
            profiles.put(profile.getKey(), profile.getValue());
        }
    }

    public synchronized RMKekEncryptedData getEncryptedMobileKey(String keySetId, String keyType) {
        return mobileKeys.get(keySetId + "/" + keyType);
    }

    public synchronized void saveEncryptedMobileKey(String keySetId, String keyType, RMKekEncryptedData key) {
        mobileKeySetId = keySetId;
        mobileKeys.put(keySetId + "/" + keyType, key);
    }

    public synchronized String getMobileKeySetId() {
        return mobileKeySetId;
    }

    public synchronized WalletData getWalletDataForCardId(String cardId) {
        return cardWalletData.get(cardId);
    }

    public synchronized void saveWalletDataForCardId(String cardId, WalletData walletData) {
        cardWalletData.put(cardId, walletData);
    }

    public synchronized void saveCardStateByCardId(String cardId, int cardState) {
        cardStates.put(cardId, cardState);
    }

    public synchronized int getCardStateByCardId(String cardId) {
        // A card that was never given a state reads as CardState.UNKNOWN's value.
        return cardStates.getOrDefault(cardId, CardState.UNKNOWN.getValue());
    }

    public synchronized byte[] getTransactionLogByIdForCardId(String cardId, int logId) {
        return logs.getOrDefault(cardId, new HashMap<>()).get(logId);
    }

    public synchronized void wipeMobileKeysForKeySetId(String keySetId) {
        // Removes by the prefix keySetId + "/", so wiping set s1 leaves the keys of set s10.
        mobileKeys.keySet().removeIf(key -> key.startsWith(keySetId + "/"));
    }

    public synchronized void wipeTransactionLogsForCardId(String cardId) {
        logs.remove(cardId);
    }

    /**
     * Resets all stored data in place; the instance stays usable afterwards.
     */
    public synchronized void wipeAllData() {
        profiles.clear();
        profileVersions.clear();
        cardStates.clear();
        cardWalletData.clear();
        credentials.clear();
        credentialStatuses.clear();
        credentialTimeStamps.clear();
        logs.clear();
        mobileKeys.clear();
        mobileKeySetId = null;
        remoteManagementUrl = null;
        walletData = null;
    }
}
