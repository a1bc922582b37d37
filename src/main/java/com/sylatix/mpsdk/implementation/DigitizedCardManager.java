/*
 * Manages the stored digitized cards and their single-use transaction credentials, and passes
 * remote-management results on to the wallet. Local operations (activate, suspend, list, look up)
 * read and write McbpDataBase directly. Delete and wallet-PIN requests go out through
 * RemoteCommunicationManager, and its answers come back as the RemoteCommunicationEventListener
 * callbacks here, which update the database before notifying CardManagerEventListener. While the
 * rolloverInProgress flag is set, the public operations that call checkNotRollingOver throw. Card
 * objects come from one QrcTransactionBuilder set up in the constructor. PIN callbacks mark unused
 * active credentials as discarded, and replenishment swaps inactive credentials for the new keys.
 */
package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.exceptions.DuplicateCardException;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import lombok.SneakyThrows;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class DigitizedCardManager implements CardManager, RemoteCommunicationEventListener {
    /**
     * Hook from the instantrun library. When it is non-null, each method first offers its call to
     * PatchProxy; if the result is marked supported, that result is returned and the method's own
     * body is skipped. With a null hook, every method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    LogUtils logger;
    /**
     * Set up once with every collaborator. getCardById only adds the profile bytes and the
     * identifier on each call, so every card built shares these collaborators.
     */
    private QrcTransactionBuilder cardBuilder;
    private McbpDataBase dataBase;
    private CardManagerEventListener eventListener;
    private CredentialsReplenishmentPolicy replenishmentPolicy;
    private RemoteCommunicationManager remoteManager;
    /**
     * Starts false. Only setRolloverInProgress and clearRolloverInProgress change it, and only
     * checkNotRollingOver reads it. The callbacks never consult it.
     */
    private boolean rolloverInProgress;
    /**
     * True means PINs are managed for the whole wallet. setWalletPin, changeWalletPin and
     * deleteAllTransactionCredentials throw IllegalStateException when it is false. The same value
     * is also passed to the builder as previousTapContext.
     */
    private boolean walletLevelPin;

    /**
     * Keeps the collaborators this class uses itself: database, remote manager, listener,
     * replenishment policy and PIN mode. Everything else goes only to the card builder: ufDol
     * becomes its incident DOL entries, ffDol its error DOL entries, and createIssuerToken its
     * enabled flag.
     */
    public DigitizedCardManager(WalletConsentManager walletConsent, TransactionCrypto transactionCrypto, McbpDataBase dataBase, WalletAdviceManager walletAdvice, RemoteCommunicationManager remoteManager, CardManagerEventListener eventListener, TransactionEventListener transactionEvent, boolean walletLevelPin, CredentialsReplenishmentPolicy replenishmentPolicy, CdCvmStatusProvider statusProvider, WalletProprietaryDataManager proprietaryDataManager, List<DolEntry> ufDol, List<DolEntry> ffDol, PinDataProvider pinData, McbpV1ToMcbpV2ProfileMappingDefaults mcbpV1ToMcbpV2ProfileMappingDefaults, CredentialsAccessibilityPolicy credentialsAccessibilityPolicy, boolean createIssuerToken) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{walletConsent, transactionCrypto, dataBase, walletAdvice, remoteManager, eventListener, transactionEvent, Boolean.valueOf(walletLevelPin), replenishmentPolicy, statusProvider, proprietaryDataManager, ufDol, ffDol, pinData, mcbpV1ToMcbpV2ProfileMappingDefaults, credentialsAccessibilityPolicy, Boolean.valueOf(createIssuerToken)});
            if (code != null) {
                // When the redirect supplies construction code, afterSuper finishes the object and
                // none of the field assignments below run.
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(DigitizedCardManager.class, new StringBuilder("SDK | "));
        this.rolloverInProgress = false;
        this.dataBase = dataBase;
        this.remoteManager = remoteManager;
        this.eventListener = eventListener;
        this.replenishmentPolicy = replenishmentPolicy;
        this.walletLevelPin = walletLevelPin;
        // The builder also receives this manager through cardManager(this), so it holds a
        // reference back to this instance.
        this.cardBuilder = new QrcTransactionBuilder().cdCvmStatusProvider(statusProvider).cardManager(this).dataBase(dataBase).remoteCommunicationManager(remoteManager).transactionCrypto(transactionCrypto).adviceManager(walletAdvice).consentManager(walletConsent).profileMappingDefaults(mcbpV1ToMcbpV2ProfileMappingDefaults).incidentDolEntries(ufDol).errorDolEntries(ffDol).transactionEventListener(transactionEvent).previousTapContext(walletLevelPin).pinDataProvider(pinData).accessibilityPolicy(credentialsAccessibilityPolicy).enabled(createIssuerToken).proprietaryDataManager(proprietaryDataManager);
    }

    /**
     * Static accessor for the package-private logger, called by KeyStatusRecord with its owning
     * manager. It returns the field as is.
     */
    static LogUtils getLogger(DigitizedCardManager manager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(manager, null, changeQuickRedirect, "3", DigitizedCardManager.class, LogUtils.class);
            if (proxyResult.isSupported) {
                return (LogUtils) proxyResult.result;
            }
        }
        return manager.logger;
    }

    @SneakyThrows
    private void checkNotRollingOver() {
        if ((changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "38", void.class).isSupported) && this.rolloverInProgress) {
            throw new RolloverInProgressException("Rollover in progress");
        }
    }

    /**
     * Builds one array slot per stored credential id of the card, in the order the database
     * returns the ids. Each slot gets a KeyStatusRecord holding the raw status code, the key that
     * getP1.fromJson builds from the stored bytes, and the stored timestamp. For example, ids [a,
     * b, c] where b has an UNKNOWN status give [record, null, record]. Used by deleteCard to send
     * the statuses along with the delete request.
     */
    private SingleUseKeyStatus[] getKeyStatuses(String cardId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, this, changeQuickRedirect, "40", String.class, SingleUseKeyStatus[].class);
            if (proxyResult.isSupported) {
                return (SingleUseKeyStatus[]) proxyResult.result;
            }
        }
        List<String> allTransactionCredentialIds = this.dataBase.getTransactionCredentialIdsForCardId(cardId);
        SingleUseKeyStatus[] response = new SingleUseKeyStatus[allTransactionCredentialIds.size()];
        for (int i = 0; i < allTransactionCredentialIds.size(); i++) {
            String key = allTransactionCredentialIds.get(i);
            // The serialized key and the timestamp are read before the status check, so they are
            // also fetched for slots that end up empty.
            byte[] serializedKey = this.dataBase.getTransactionCredentialForCardId(cardId, key);
            String timeStamp = this.dataBase.getTransactionCredentialTimeStampForCardId(cardId, key);
            int status;
            try {
                status = this.dataBase.getTransactionCredentialStatusForCardId(cardId, key);
            } catch (IllegalArgumentException e) {
                // Credentials with an unreadable status leave their slot empty
                continue;
            }
            // UNKNOWN credentials also leave their slot null, so the array length always equals
            // the number of ids, not the number of records.
            if (status != SingleUseKeyStatus.Status.UNKNOWN.getValue()) {
                response[i] = new KeyStatusRecord(this, status, getP1.fromJson(serializedKey), timeStamp);
            }
        }
        return response;
    }

    /**
     * Applies the per-card discard to every stored card id. A null or empty id list does nothing.
     */
    private void discardUnusedCredentials() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", void.class).isSupported) {
            List<String> cards = this.dataBase.getAllCardIds();
            if (cards != null && !cards.isEmpty()) {
                for (String card : cards) {
                    discardUnusedCredentials(card);
                }
            }
        }
    }

    /**
     * Marks each UNUSED_ACTIVE credential of the card as UNUSED_DISCARDED, stamped with the
     * current formatted date. All other statuses are left as they are. So are credentials whose
     * status lookup or Status.fromValue conversion throws IllegalArgumentException.
     */
    private void discardUnusedCredentials(String cardId) {
        String today;
        if (changeQuickRedirect == null || !PatchProxy.proxy(cardId, this, changeQuickRedirect, "2", String.class, void.class).isSupported) {
            for (String credentialId : this.dataBase.getTransactionCredentialIdsForCardId(cardId)) {
                SingleUseKeyStatus.Status status;
                try {
                    status = SingleUseKeyStatus.Status.fromValue(this.dataBase.getTransactionCredentialStatusForCardId(cardId, credentialId));
                } catch (IllegalArgumentException e) {
                    continue;
                }
                byte[] serializedCredential = this.dataBase.getTransactionCredentialForCardId(cardId, credentialId);
                if (status == SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                    SingleUseKey key = getP1.fromJson(serializedCredential);
                    today = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
                    // The update is addressed by the key's ATC, taken from the deserialized
                    // credential, not by the credential id used to read it.
                    this.dataBase.updateTransactionCredentialStatusForCardId(cardId, key.getAtc(), SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue(), today);
                }
            }
        }
    }

    /**
     * Saves the ACTIVATED state code for the card's id. The card is not looked up first, and a
     * rollover stops the call before any write.
     */
    @Override
    public void activateCard(Card card) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(card, this, changeQuickRedirect, "4", Card.class, void.class).isSupported) {
            // Evaluated only for its side effect: a null card throws NullPointerException here,
            // before the rollover check runs.
            card.getCardId();
            checkNotRollingOver();
            this.dataBase.saveCardStateByCardId(card.getCardId(), CardState.ACTIVATED.getValue());
        }
    }

    /**
     * Returns whatever string requestChangeWalletPin gives back. The outcome arrives later through
     * onChangeWalletPinSucceeded or onChangeWalletPinFailed, and the success path discards unused
     * credentials.
     */
    @Override
    public String changeWalletPin(PinDataProvider pinDataProvider) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(pinDataProvider, this, changeQuickRedirect, "5", PinDataProvider.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        checkNotRollingOver();
        if (this.walletLevelPin) {
            return this.remoteManager.requestChangeWalletPin(pinDataProvider);
        }
        throw new IllegalStateException("Cannot change wallet pin whilst in Card Level Pin Mode");
    }

    /**
     * In wallet PIN mode, marks every card's unused active credentials as discarded. No rows are
     * removed from the database. In card PIN mode, throws IllegalStateException.
     */
    @Override
    public void deleteAllTransactionCredentials() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "6", void.class).isSupported) {
            if (this.walletLevelPin) {
                discardUnusedCredentials();
                return;
            }
            throw new IllegalStateException("Cannot delete all transactions whilst in Card Level Pin Mode");
        }
    }

    /**
     * Only sends the request, together with the card's credential statuses, and returns the string
     * from requestDeleteCard. Local profile, logs and credentials are wiped later in
     * onDeleteCardSucceeded.
     */
    @Override
    public String deleteCard(Card card) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(card, this, changeQuickRedirect, "7", Card.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        checkNotRollingOver();
        return this.remoteManager.requestDeleteCard(card.getCardId(), getKeyStatuses(card.getCardId()));
    }

    /**
     * Adds one entry per stored id, in database order. An id whose profile is missing or
     * unreadable adds null, so the list size matches the id count. The rollover check runs here
     * and again inside each getCardById call.
     */
    @Override
    public List<Card> getAllCards() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "8", List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
        }
        checkNotRollingOver();
        List<Card> cards = new ArrayList();
        for (String cardId : this.dataBase.getAllCardIds()) {
            cards.add(getCardById(cardId));
        }
        return cards;
    }

    /**
     * Returns null for a null or empty id, for an id with no stored profile, or when reading the
     * profile throws GeneralSecurityException. Otherwise it returns a Card newly built from the
     * shared builder on each call.
     */
    @Override
    public Card getCardById(String cardId) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(cardId, this, changeQuickRedirect, "9", String.class, Card.class);
            if (proxyResult.isSupported) {
                return (Card) proxyResult.result;
            }
        }
        checkNotRollingOver();
        if (!TextUtils.isEmpty(cardId)) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                byte[] serializedProfile = this.dataBase.getCardProfileByCardId(cardId);
                if (serializedProfile != null) {
                    return this.cardBuilder.digitizedCard(serializedProfile).identifier(cardId).build();
                }
            } catch (GeneralSecurityException e) {
                // A profile that cannot be read is reported as no card
            }
        }
        return null;
    }

    @Override
    public CredentialsReplenishmentPolicy getCredentialsReplenishmentPolicy() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", CredentialsReplenishmentPolicy.class);
            if (proxyResult.isSupported) {
                return (CredentialsReplenishmentPolicy) proxyResult.result;
            }
        }
        // Returns the policy passed to the constructor, without any change.
        return this.replenishmentPolicy;
    }

    /**
     * Discards the card's unused active credentials before notifying, so the listener only runs
     * after the database update has finished.
     */
    @Override
    public void onCardPinReset(String cardId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(cardId, this, changeQuickRedirect, "11", String.class, void.class).isSupported) {
            discardUnusedCredentials(cardId);
            this.eventListener.onResetCardPinCompleted(cardId);
        }
    }

    @Override
    public void onChangeCardMobilePinStarted(String cardId, String mobilePinToken) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, mobilePinToken, String.class, String.class, void.class}, this, changeQuickRedirect, "12").isSupported) {
            this.eventListener.onChangeCardMobilePinStarted(cardId, mobilePinToken);
        }
    }

    @Override
    public void onChangeCardPinFailed(String cardId, int httpStatus, String errorCode, String errorDescription, Exception e) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, Integer.valueOf(httpStatus), errorCode, errorDescription, e, String.class, int.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "13").isSupported) {
            this.eventListener.onChangeCardPinFailed(cardId, httpStatus, errorCode, errorDescription, e);
        }
    }

    @Override
    public void onChangeCardPinSucceeded(String cardId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(cardId, this, changeQuickRedirect, "14", String.class, void.class).isSupported) {
            // Credentials issued under the old PIN are marked discarded before the listener learns
            // of the success.
            discardUnusedCredentials(cardId);
            this.eventListener.onChangeCardPinSucceeded(cardId);
        }
    }

    @Override
    public void onChangeWalletMobilePinStarted(String mobilePinToken) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(mobilePinToken, this, changeQuickRedirect, "15", String.class, void.class).isSupported) {
            this.eventListener.onChangeWalletMobilePinStarted(mobilePinToken);
        }
    }

    @Override
    public void onChangeWalletPinFailed(int httpStatus, String errorCode, String errorDescription, Exception e) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{Integer.valueOf(httpStatus), errorCode, errorDescription, e, int.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "16").isSupported) {
            this.eventListener.onChangeWalletPinFailed(httpStatus, errorCode, errorDescription, e);
        }
    }

    @Override
    public void onChangeWalletPinSucceeded() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "17", void.class).isSupported) {
            // A wallet-level change affects every card, so the discard runs over all stored card
            // ids.
            discardUnusedCredentials();
            this.eventListener.onChangeWalletPinSucceeded();
        }
    }

    @Override
    public void onDeleteCardFailed(String correlationId, String errorCode, String errorTitle, String errorDescription, Exception e) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{correlationId, errorCode, errorTitle, errorDescription, e, String.class, String.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "18").isSupported) {
            // The errorCode argument is not passed on; the listener gets the correlation id,
            // title, description and cause.
            this.eventListener.onDeleteCardFailed(correlationId, errorTitle, errorDescription, e);
        }
    }

    /**
     * Wipes transaction logs, then credentials, then the profile and its related data, and only
     * then notifies the listener. If any wipe throws, the listener is not called. correlationId is
     * not used.
     */
    @Override
    public void onDeleteCardSucceeded(String cardId, String correlationId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, correlationId, String.class, String.class, void.class}, this, changeQuickRedirect, "19").isSupported) {
            this.dataBase.wipeTransactionLogsForCardId(cardId);
            this.dataBase.wipeTransactionCredentialsForCardId(cardId);
            this.dataBase.wipeCardProfileAndRelatedData(cardId);
            this.eventListener.onDeleteCardSucceeded(cardId);
        }
    }

    @Override
    public void onGetSystemHealthFailed(String errorCode, String errorTitle, Exception e) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{errorCode, errorTitle, e, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "20").isSupported) {
            this.eventListener.onGetSystemHealthFailed(errorCode, errorTitle, e);
        }
    }

    @Override
    public void onGetSystemHealthSucceeded() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "21", void.class).isSupported) {
            this.eventListener.onGetSystemHealthSucceeded();
        }
    }

    @Override
    public void onGetTaskStatusFailed(String errorCode, String errorTitle, Exception e) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{errorCode, errorTitle, e, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "22").isSupported) {
            this.eventListener.onGetTaskStatusFailed(errorCode, errorTitle, e);
        }
    }

    @Override
    public void onGetTaskStatusSucceeded(String correlationId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(correlationId, this, changeQuickRedirect, "23", String.class, void.class).isSupported) {
            this.eventListener.onGetTaskStatusSucceeded(correlationId);
        }
    }

    @Override
    public void onProvisionFailed(String cardId, String correlationId, String errorCode, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, correlationId, errorCode, cause, String.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "24").isSupported) {
            // cardId is not passed on; the listener gets the correlation id, error code and cause.
            this.eventListener.onProvisionFailed(correlationId, errorCode, cause);
        }
    }

    /**
     * Stores the serialized profile under correlationId, which serves as the new card's id. If
     * that id is already stored, nothing is saved and the listener gets onProvisionFailed with
     * DUPLICATE_CARD_RECEIVED. A GeneralSecurityException during serialization or storage is
     * reported through onProvisionFailed using ErrorCode.ROLLOVER_IN_PROGRESS and the exception's
     * message.
     */
    @Override
    public void onProvisionSucceeded(DigitizedCard digitizedCard, String correlationId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{digitizedCard, correlationId, DigitizedCard.class, String.class, void.class}, this, changeQuickRedirect, "25").isSupported) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // Serialization runs before the duplicate check, so even a duplicate card is fully
                // serialized first.
                byte[] serializedProfile = new DigitizedCardJson().getContent(digitizedCard);
                List<String> allCards = this.dataBase.getAllCardIds();
                if (allCards != null && allCards.contains(correlationId)) {
                    this.eventListener.onProvisionFailed("DUPLICATE_CARD_RECEIVED", "Duplicate card received", new DuplicateCardException("Duplicate card received"));
                } else {
                    this.dataBase.saveCardProfile(correlationId, serializedProfile, digitizedCard.getVersion().toString());
                    this.eventListener.onProvisionSucceeded(correlationId);
                }
            } catch (GeneralSecurityException e) {
                this.eventListener.onProvisionFailed(ErrorCode.ROLLOVER_IN_PROGRESS.toString(), e.getMessage(), e);
            }
        }
    }

    @Override
    public void onReProvisionFailed(String cardId, String correlationId, String errorCode, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, correlationId, errorCode, cause, String.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "26").isSupported) {
            this.eventListener.onReProvisionFailed(cardId, correlationId, errorCode, cause);
        }
    }

    @Override
    public void onReProvisionStarted(String correlationId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(correlationId, this, changeQuickRedirect, "27", String.class, void.class).isSupported) {
            this.eventListener.onReProvisionStarted(correlationId);
        }
    }

    /**
     * Saves the profile when correlationId is not stored yet and updates it otherwise. Either way,
     * it then wipes all of that card's transaction credentials, so none issued under the earlier
     * profile remain. The listener is notified only after the lock is released.
     */
    @Override
    public void onReProvisionSucceeded(DigitizedCard digitizedCard, String correlationId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{digitizedCard, correlationId, DigitizedCard.class, String.class, void.class}, this, changeQuickRedirect, "28").isSupported) {
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                byte[] serializedProfile = new DigitizedCardJson().getContent(digitizedCard);
                List<String> allCards = this.dataBase.getAllCardIds();
                // Holding the database's monitor keeps the save-or-update and the credential wipe
                // together with respect to any other code that synchronizes on the same object.
                synchronized (this.dataBase) {
                    if (allCards == null || !allCards.contains(correlationId)) {
                        this.dataBase.saveCardProfile(correlationId, serializedProfile, digitizedCard.getVersion().toString());
                    } else {
                        this.dataBase.updateCardProfile(correlationId, serializedProfile, digitizedCard.getVersion().toString());
                    }
                    this.dataBase.wipeTransactionCredentialsForCardId(correlationId);
                }
                this.eventListener.onReProvisionSucceeded(correlationId);
            } catch (GeneralSecurityException e) {
                this.eventListener.onProvisionFailed(ErrorCode.ROLLOVER_IN_PROGRESS.toString(), e.getMessage(), e);
            }
        }
    }

    @Override
    public void onReplenishFailed(String cardId, String correlationId, String errorCode, String errorDescription, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, correlationId, errorCode, errorDescription, cause, String.class, String.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "29").isSupported) {
            // correlationId is not passed on; the listener gets the card id, error code,
            // description and cause.
            this.eventListener.onReplenishFailed(cardId, errorCode, errorDescription, cause);
        }
    }

    /**
     * Collects the ids of every stored credential whose status is not UNUSED_ACTIVE. Credentials
     * whose status cannot be read are skipped and so kept. Each new key is wrapped with a
     * generated id and the current date, and both lists go to the database in one
     * wipeOldAndSaveNewTransactionCredentialsForCardId call, together with the profile version.
     * With keys null, nothing is written and the listener is told 0. An empty list still makes the
     * database call, so inactive credentials are wiped.
     */
    @Override
    public void onReplenishSucceeded(String cardId, String correlationId, List<SingleUseKey> keys) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, correlationId, keys, String.class, String.class, List.class, void.class}, this, changeQuickRedirect, "30").isSupported) {
            List<String> deletedCredentials = new ArrayList();
            List<TransactionCredentialInfo> addedCredentials = new ArrayList();
            for (String credentialId : this.dataBase.getTransactionCredentialIdsForCardId(cardId)) {
                try {
                    if (this.dataBase.getTransactionCredentialStatusForCardId(cardId, credentialId) != SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue()) {
                        deletedCredentials.add(credentialId);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
            if (keys != null) {
                for (SingleUseKey newKey : keys) {
                    // The ATC has to fit in four hex digits. A longer hex string, from a value
                    // above 0xFFFF or any negative value, makes the substring call below throw
                    // StringIndexOutOfBoundsException.
                    String hexAtc = Integer.toHexString(newKey.getAtc());
                    // Credential id: card id, ATC as four hex digits, then a fixed suffix
                    String id = cardId + ("0000".substring(hexAtc.length()) + hexAtc) + "000000";
                    String formattedDate = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
                    // The key is wrapped twice. SingleUseKeyWrapper adds the id and timestamp, and
                    // TransactionCredentialRecord presents it to the database with status
                    // UNUSED_ACTIVE. The same date string is used for both.
                    addedCredentials.add(new TransactionCredentialRecord(this, cardId, id, new SingleUseKeyWrapper(this, id, newKey, formattedDate), formattedDate));
                }
                this.dataBase.wipeOldAndSaveNewTransactionCredentialsForCardId(cardId, deletedCredentials, this.dataBase.getCardProfileVersionByCardId(cardId), addedCredentials);
            }
            // The count is the number of keys received, which is 0 when keys is null.
            this.eventListener.onReplenishSucceeded(cardId, keys != null ? keys.size() : 0);
        }
    }

    @Override
    public void onRequestSessionFailed(String errorCode, String errorTitle, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{errorCode, errorTitle, cause, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "31").isSupported) {
            this.eventListener.onRequestSessionFailed(errorCode, errorTitle, cause);
        }
    }

    @Override
    public void onRequestSessionSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "32", void.class).isSupported) {
            this.eventListener.onRequestSessionSucceeded();
        }
    }

    @Override
    public void onSetCardPinFailed(String cardId, int httpStatus, String errorCode, String errorDescription, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{cardId, Integer.valueOf(httpStatus), errorCode, errorDescription, cause, String.class, int.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "33").isSupported) {
            this.eventListener.onSetCardPinFailed(cardId, httpStatus, errorCode, errorDescription, cause);
        }
    }

    @Override
    public void onSetCardPinSucceeded(String cardId) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(cardId, this, changeQuickRedirect, "34", String.class, void.class).isSupported) {
            discardUnusedCredentials(cardId);
            this.eventListener.onSetCardPinSucceeded(cardId);
        }
    }

    @Override
    public void onSetWalletPinFailed(int httpStatus, String errorCode, String errorDescription, Exception cause) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{Integer.valueOf(httpStatus), errorCode, errorDescription, cause, int.class, String.class, String.class, Exception.class, void.class}, this, changeQuickRedirect, "35").isSupported) {
            this.eventListener.onSetWalletPinFailed(httpStatus, errorCode, errorDescription, cause);
        }
    }

    @Override
    public void onSetWalletPinSucceeded() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "36", void.class).isSupported) {
            discardUnusedCredentials();
            this.eventListener.onSetWalletPinSucceeded();
        }
    }

    @Override
    public void onWalletPinReset() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "37", void.class).isSupported) {
            discardUnusedCredentials();
            this.eventListener.onResetWalletPinCompleted();
        }
    }

    /**
     * From here until clearRolloverInProgress, every guarded operation throws
     * RolloverInProgressException. Remote callbacks keep working, since none of them check the
     * flag.
     */
    public final void setRolloverInProgress() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "39", void.class).isSupported) {
            this.rolloverInProgress = true;
        }
    }

    /**
     * Same mode check and rollover check as changeWalletPin. Returns the string from
     * requestSetWalletPin, and the success callback discards unused credentials on every card.
     */
    @Override
    public String setWalletPin(PinDataProvider pinDataProvider) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(pinDataProvider, this, changeQuickRedirect, "41", PinDataProvider.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        checkNotRollingOver();
        if (this.walletLevelPin) {
            return this.remoteManager.requestSetWalletPin(pinDataProvider);
        }
        throw new IllegalStateException("Cannot change wallet pin whilst in Card Level Pin Mode");
    }

    /**
     * Sets the flag back to false, so guarded operations run again.
     */
    public final void clearRolloverInProgress() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "42", void.class).isSupported) {
            this.rolloverInProgress = false;
        }
    }

    /**
     * Saves the SUSPENDED state code for the card's id, following the same null and rollover
     * behaviour as activateCard.
     */
    @Override
    public void suspendCard(Card card) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(card, this, changeQuickRedirect, "43", Card.class, void.class).isSupported) {
            card.getCardId();
            checkNotRollingOver();
            this.dataBase.saveCardStateByCardId(card.getCardId(), CardState.SUSPENDED.getValue());
        }
    }
}
