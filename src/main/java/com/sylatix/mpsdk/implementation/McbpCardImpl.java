/*
 * Represents one digitized payment card: it owns the card's MChipEngine, answers profile questions
 * from the DigitizedCard, and keeps the card's single-use keys, wallet data and transaction log in
 * McbpDataBase under its card id. Contactless APDUs, DSRP and QRC requests each pass a card-state
 * check and a support check before going to the engine. DSRP and QRC also clear the cached key
 * first, then consult the replenishment policy, wrap the output in an outcome and save a log
 * entry. Reading the active key and updating key status synchronize on one static lock shared by
 * all cards, while the two transaction methods synchronize on the card itself.
 */
package com.sylatix.mpsdk.implementation;

import android.os.HandlerThread;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipEngine;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.DateUtils;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.nfc.data.DataUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class McbpCardImpl implements InternalMcbpCard {

    /**
     * When non-null, the constructor and the methods that test it hand the call to PatchProxy
     * under a string id, and a supported proxy result is returned instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so this lock is shared by every instance of this class rather than held per card.
     */
    private static final Object cacheLock = new Object();

    /**
     * Stays null when MChipEngine rejects the profile. isInitialized reads it, and each path here
     * that calls the engine first passes a support test that includes isInitialized.
     */
    private MChipEngine engine;
    private LogUtils logger;
    private String cardId;
    private DigitizedCard digitizedCard;
    /**
     * Every read and write here is keyed by this card's id; credentials are looked up by
     * credential id, but status updates are keyed by ATC.
     */
    private McbpDataBase database;
    private CardManager cardManager;
    private RemoteCommunicationManager remoteManager;
    /**
     * When true, changePin and setPin refuse with IllegalStateException instead of contacting the
     * remote manager.
     */
    private boolean walletLevelPinMode;
    /**
     * Told of contactless aborts in processCommandApdu and of every stop in
     * stopContactlessTransaction; it is also wrapped in the engine's event adapter.
     */
    private TransactionEventListener eventListener;
    private McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults;
    /**
     * Set only by KeyLoaderThread and cleared only by clearTransactionCache. While it is non-null,
     * getActiveSingleUseKey returns it for this card only.
     */
    private SingleUseKey cachedKey;

    public McbpCardImpl(String cardId, CardManager cardManager, McbpDataBase database, DigitizedCard digitizedCard,
                        TransactionCrypto transactionCrypto, RemoteCommunicationManager remoteManager, boolean walletLevelPinMode,
                        TransactionEventListener eventListener, CdCvmStatusProvider cdCvmStatusProvider, WalletAdviceManager walletAdviceManager,
                        WalletConsentManager walletConsentManager, WalletProprietaryDataManager walletProprietaryDataManager,
                        List<DolEntry> walletUniqueDolEntries, List<DolEntry> walletUniqueCdolEntries, PinDataProvider pinDataProvider,
                        McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults, CredentialsAccessibilityPolicy credentialsAccessibilityPolicy,
                        boolean qrcApplicationIdentifierSupported) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            // If PatchProxy returns a ConstructorCode, afterSuper runs and the constructor returns
            // with no field assigned, so engine, logger and the rest stay at their default values.
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "1", new Object[]{cardId, cardManager, database, digitizedCard, transactionCrypto, remoteManager, Boolean.valueOf(walletLevelPinMode), eventListener, cdCvmStatusProvider, walletAdviceManager, walletConsentManager, walletProprietaryDataManager, walletUniqueDolEntries, walletUniqueCdolEntries, pinDataProvider, profileMappingDefaults, credentialsAccessibilityPolicy, Boolean.valueOf(qrcApplicationIdentifierSupported)});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.engine = null;
        this.logger = DataUtils.createLogger(McbpCardImpl.class, new StringBuilder("SDK | "));
        this.cardId = cardId;
        // digitizedCard must be assigned before buildDolEntries and buildCdolEntries run below,
        // because both call getVersion, which reads it.
        this.digitizedCard = digitizedCard;
        this.database = database;
        this.cardManager = cardManager;
        this.remoteManager = remoteManager;
        this.walletLevelPinMode = walletLevelPinMode;
        this.eventListener = eventListener;
        this.profileMappingDefaults = profileMappingDefaults;
        // One getLength instance is passed to both the crypto adapter and the engine, so they
        // share the same callback object.
        getLength callbackAdapter = new getLength(this, transactionCrypto, pinDataProvider, credentialsAccessibilityPolicy);
        DigitizedCardProfile2 cardProfile = new DigitizedCardProfile2(digitizedCard, profileMappingDefaults, qrcApplicationIdentifierSupported);
        // Without contactless payment data, the crypto adapter gets null instead of the ICC
        // private key CRT components.
        McbpCryptoImpl cryptoAdapter = new McbpCryptoImpl(transactionCrypto, callbackAdapter, this.digitizedCard.getContactlessPaymentData() != null ? this.digitizedCard.getContactlessPaymentData().getIccPrivateKeyCrtComponents() : null);
        TransactionCompletionListener eventAdapter = new TransactionCompletionListener(this, eventListener);
        try {
            // The DOL lists handed to the engine are built from the wallet-supplied entries. An
            // InvalidProfileException leaves the card uninitialized rather than failing
            // construction.
            this.engine = new MChipEngine(cardProfile, cryptoAdapter, callbackAdapter, walletConsentManager, new CdCvmManagerAdapter(cdCvmStatusProvider, this), eventAdapter, walletAdviceManager, walletProprietaryDataManager, this.buildDolEntries(walletUniqueDolEntries), this.buildCdolEntries(walletUniqueCdolEntries), new Iso7816());
        } catch (InvalidProfileException invalidProfileException) {
            this.engine = null;
        }

    }

    /**
     * Builds the DOL entry list for the engine. For a V2 profile, the caller's list is passed
     * through unchanged, even when it is null.
     */
    private List<DolEntry> buildDolEntries(List<DolEntry> nullableDolEntries) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(nullableDolEntries, this, chg, "3", List.class, List.class);
            if (proxyResult.isSupported) {
                return (List<DolEntry>) proxyResult.result;
            }
        }
        if (this.getVersion() == ProfileVersion.V2) {
            return nullableDolEntries;
        }
        // V1 profiles get default entries, replaced by any equal entry the caller supplies
        ArrayList<DolEntry> dolEntries = new ArrayList<>();
        // Defaults come first in the result, and the caller's entries are appended after them;
        // equality is whatever DolEntry.equals decides through List.contains. For example, caller
        // entries [A], where A equals the 9F7E default, give [9F1D default, A]. A null or empty
        // list returns just the two defaults.
        dolEntries.add(new DolEntry(onWaitingForAuthenticationTimedOut.MChipEngine("9F1D").processQrcTransaction(), (byte) 8));
        dolEntries.add(new DolEntry(onWaitingForAuthenticationTimedOut.MChipEngine("9F7E").processQrcTransaction(), (byte) 1));
        if (nullableDolEntries != null && !nullableDolEntries.isEmpty()) {
            Iterator<DolEntry> iterator = dolEntries.iterator();
            while (iterator.hasNext()) {
                if (nullableDolEntries.contains(iterator.next())) {
                    iterator.remove();
                }
            }
            dolEntries.addAll(nullableDolEntries);
        }
        return dolEntries;
    }

    /**
     * True when the profile carries DSRP data; every read of getDsrpData in this class is guarded
     * by it.
     */
    private boolean hasDsrpData() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "31", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return this.digitizedCard.getDsrpData() != null;
    }

    /**
     * Guards reads of getContactlessPaymentData, except in the constructor and getSupportedAids,
     * which test for null directly.
     */
    private boolean hasContactlessData() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "32", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return this.digitizedCard.getContactlessPaymentData() != null;
    }

    /**
     * Only the engine is checked. It is assigned only in the constructor, so a card whose profile
     * failed to load reports false for its whole life.
     */
    private boolean isInitialized() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "33", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return this.engine != null;
    }

    // Looks up a tag in the contactless records and returns its value as hex, or null
    private String findRecordValue(String tag) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(tag, this, chg, "34", String.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        if (!this.hasContactlessData()) {
            return null;
        }
        // Every record is parsed before any search, so a parse error in any record returns null
        // even when an earlier record holds the tag.
        List<Records> records = this.digitizedCard.getContactlessPaymentData().getRecords();
        ArrayList parsedRecords = new ArrayList<>();

        for (Records record : records) {
            try {
                // Each record value is parsed as one outer TLV, and that TLV's value is split into
                // the inner TLVs, collected as one map per record.
                parsedRecords.add(TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(record.getRecordValue()).getValue(), 0));
            } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction tlvException) {
                return null;
            }
        }

        Iterator recordIterator = parsedRecords.iterator();
        while (recordIterator.hasNext()) {
            // Records are searched in order and each map in its iteration order. The first key
            // whose processApdu() text equals the tag wins, and its value is returned as hex.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) recordIterator.next()).entrySet()) {
                if (((onWaitingForAuthenticationTimedOut) entry.getKey()).processApdu().equals(tag)) {
                    return ByteArray.of(((TlvObject) entry.getValue()).getValue().processQrcTransaction()).toHexString();
                }
            }
        }
        return null;
    }

    /**
     * Wraps a failure result in a DsrpFailureOutcome, which carries no output data.
     */
    private DsrpTransactionOutcome dsrpFailure(DsrpTransactionOutcome.Result result) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(result, this, chg, "38", DsrpTransactionOutcome.Result.class, DsrpTransactionOutcome.class);
            if (proxyResult.isSupported) {
                return (DsrpTransactionOutcome) proxyResult.result;
            }
        }
        DsrpTransactionOutcome outcome = new DsrpFailureOutcome(this, result);
        outcome.getResult();
        return outcome;
    }

    /**
     * Wraps a failure result in a QrcFailureOutcome, which carries no QRC output.
     */
    private QrcTransactionOutcome qrcFailure(QrcTransactionOutcome.Result result) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(result, this, chg, "40", QrcTransactionOutcome.Result.class, QrcTransactionOutcome.class);
            if (proxyResult.isSupported) {
                return (QrcTransactionOutcome) proxyResult.result;
            }
        }

        QrcTransactionOutcome outcome = new QrcFailureOutcome(this, result);
        outcome.getResult();
        return outcome;
    }

    /**
     * Builds the CDOL list the same way as buildDolEntries: a V2 profile passes the caller's list
     * through, even when it is null. For V1, the single 9F33 default comes first unless the caller
     * supplies an equal entry, and the caller's entries follow. For example, a null list gives
     * just the default, and [B], with B not equal to it, gives [default, B].
     */
    private List<DolEntry> buildCdolEntries(List<DolEntry> nullableCdolEntries) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(nullableCdolEntries, this, chg, "46", List.class, List.class);
            if (proxyResult.isSupported) {
                return (List<DolEntry>) proxyResult.result;
            }
        }

        List entries;
        if (this.getVersion() == ProfileVersion.V2) {
            entries = nullableCdolEntries;
        } else {
            ArrayList<DolEntry> cdolEntries = new ArrayList<>();
            cdolEntries.add(new DolEntry(onWaitingForAuthenticationTimedOut.MChipEngine("9F33").processQrcTransaction(), (byte) 3));
            if (nullableCdolEntries != null && !nullableCdolEntries.isEmpty()) {
                Iterator<DolEntry> iterator = cdolEntries.iterator();
                while (iterator.hasNext()) {
                    if (nullableCdolEntries.contains(iterator.next())) {
                        iterator.remove();
                    }
                }

                cdolEntries.addAll(nullableCdolEntries);
            }
            entries = cdolEntries;
        }
        return entries;
    }

    /**
     * Returns the cached key when one is set; otherwise it looks the key up in the database each
     * time.
     */
    @Override
    public final SingleUseKey getActiveSingleUseKey() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", SingleUseKey.class);
            if (proxyResult.isSupported) {
                return (SingleUseKey) proxyResult.result;
            }
        }
        // Uses the static lock, so key reads and status updates for all cards run one at a time.
        // The lock is reentrant, which lets KeyLoaderThread call here while it already holds it.
        synchronized (cacheLock) {
            SingleUseKey key = cachedKey;
            if (key != null) {
                return key;
            } else {
                // Without a cached key, the first UNUSED_ACTIVE credential the database returns
                // for this card is loaded. The key is neither cached here nor marked as used, so
                // it keeps being found until its status is changed through
                // updateSingleUseKeyStatus.
                String credentialId = this.database
                        .getFirstTransactionCredentialIdForCardIdWithStatus(this.getCardId(), SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue());
                if (credentialId == null) {
                    return null;
                } else {
                    // Deserialized from the stored credential bytes by getP1.fromJson.
                    SingleUseKey loadedKey = getP1.fromJson(this.database.getTransactionCredentialForCardId(this.getCardId(), credentialId));
                    loadedKey.getAtc();
                    return loadedKey;
                }
            }
        }
    }

    /**
     * Records the new status of this card's credential with the given ATC, stamped with the
     * current time.
     */
    @Override
    public final void updateSingleUseKeyStatus(int atc, SingleUseKeyStatus.Status status) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            // Packs the values for PatchProxy in slots 0 and 1, their types in slots 2 and 3, and
            // the return type in slot 4.
            Object[] proxyArgs = new Object[5];
            proxyArgs[0] = atc;
            proxyArgs[2] = int.class;
            proxyArgs[1] = status;
            proxyArgs[3] = SingleUseKeyStatus.Status.class;
            proxyArgs[4] = void.class;
            if (PatchProxy.proxy(proxyArgs, this, chg, "4").isSupported) {
                return;
            }
        }
        // The timestamp is formatted before the lock is taken, so it reflects the call time rather
        // than the moment the lock was obtained.
        String formattedDate = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));

        synchronized (cacheLock) {
            this.database.updateTransactionCredentialStatusForCardId(this.getCardId(), atc, status.getValue(), formattedDate);
        }
    }

    @Override
    public String changePin(PinDataProvider newPinDataProvider) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String requestId;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(newPinDataProvider, this, chg, "6", PinDataProvider.class, String.class);
            if (proxyResult.isSupported) {
                requestId = (String) proxyResult.result;
                return requestId;
            }
        }

        // In wallet level PIN mode the card PIN cannot be changed. Otherwise the request goes to
        // the remote manager, and its request id is returned.
        if (this.walletLevelPinMode) {
            throw new IllegalStateException("Cannot change card pin whilst in Wallet Level Pin Mode");
        } else {
            requestId = this.remoteManager.requestChangePin(this.getCardId(), newPinDataProvider);
        }
        return requestId;
    }

    @Override
    public void clearTransactionCache() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null && PatchProxy.proxy(this, chg, "7", void.class).isSupported) {
            return;
        }
        // Calls wipe on the cached key before dropping the reference. The DSRP and QRC paths call
        // this before the engine runs, and stopContactlessTransaction calls it on every stop. A
        // KeyLoaderThread that is still running can store a key again after this returns.
        synchronized (cacheLock) {
            SingleUseKey key = cachedKey;
            if (key != null) {
                key.wipe();
            }
            cachedKey = null;
        }
    }

    /**
     * Removes no credentials. Each UNUSED_ACTIVE credential of this card is marked
     * UNUSED_DISCARDED with the current time, and credentials in any other state are left as they
     * are.
     */
    @Override
    public void deleteTransactionCredentials() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null && PatchProxy.proxy(this, chg, "8", void.class).isSupported) {
            return;
        }

        // Runs without cacheLock and leaves cachedKey untouched.
        String currentCardId = this.getCardId();
        for (String credentialId : this.database.getTransactionCredentialIdsForCardId(currentCardId)) {
            SingleUseKeyStatus.Status status;
            try {
                status = SingleUseKeyStatus.Status.fromValue(this.database.getTransactionCredentialStatusForCardId(currentCardId, credentialId));
            } catch (IllegalArgumentException iAE) {
                continue;
            }
            byte[] credential = this.database.getTransactionCredentialForCardId(currentCardId, credentialId);
            if (status == SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                // The ATC for the update comes from the deserialized key, because the database
                // status update is keyed by ATC rather than by credential id.
                SingleUseKey key = getP1.fromJson(credential);
                String formattedDate = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));

                this.database.updateTransactionCredentialStatusForCardId(currentCardId, key.getAtc(), SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue(), formattedDate);
            }
        }
    }

    @Override
    public CardAccountType getAccountType() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        CardAccountType accountType;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "9", CardAccountType.class);
            if (proxyResult.isSupported) {
                accountType = (CardAccountType) proxyResult.result;
                return accountType;
            }
        }

        // V1 profiles take the account type from the mapping defaults, and anything other than
        // DEBIT or CREDIT is reported as UNKNOWN. V2 profiles read it from the wallet data inside
        // the digitized card, not from the wallet data stored through saveWalletDataForCard.
        if (this.digitizedCard.getVersion() == ProfileVersion.V1) {
            switch (this.profileMappingDefaults.getAccountType()) {
                case DEBIT:
                    accountType = CardAccountType.DEBIT;
                    break;
                case CREDIT:
                    accountType = CardAccountType.CREDIT;
                    break;
                default:
                    accountType = CardAccountType.UNKNOWN;
            }
        } else {
            accountType = this.digitizedCard.getWalletData().getAccountType();
        }
        return accountType;
    }

    @Override
    public String getCardId() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String id;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "10", String.class);
            if (proxyResult.isSupported) {
                id = (String) proxyResult.result;
                return id;
            }
        }

        id = this.cardId;
        return id;
    }

    @Override
    public CardState getCardState() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "11", CardState.class);
            if (proxyResult.isSupported) {
                return (CardState) proxyResult.result;
            }
        }

        // Read from the database on every call, so a state stored by other code is seen
        // immediately.
        return CardState.fromValue(this.database.getCardStateByCardId(this.getCardId()));
    }

    @Override
    public CardholderValidator getCardholderValidator() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "12", CardholderValidator.class);
            if (proxyResult.isSupported) {
                return (CardholderValidator) proxyResult.result;
            }
        }

        // Like the two timeouts and the account and product types, this comes from the digitized
        // card's wallet data rather than the database copy.
        return this.digitizedCard.getWalletData().getCardholderValidator();
    }

    @Override
    public CardCvmModel getCdCvmModel(PaymentContext paymentContext) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(paymentContext, this, chg, "13", PaymentContext.class, CardCvmModel.class);
            if (proxyResult.isSupported) {
                return (CardCvmModel) proxyResult.result;
            }
        }
        // V1 profiles always need CDCVM. For V2, the model comes from the data of the requested
        // context, and a context whose data is missing gives UNKNOWN; QRC gives CDCVM_ALWAYS when
        // QRC payment is supported. For example, DSRP on a V2 card without DSRP data falls to the
        // last branch and returns UNKNOWN.
        if (this.digitizedCard.getVersion() == ProfileVersion.V1) {
            return CardCvmModel.CDCVM_ALWAYS;
        } else if (paymentContext == PaymentContext.CONTACTLESS && this.hasContactlessData()) {
            return this.digitizedCard.getContactlessPaymentData().getCvmModel();
        } else if (paymentContext == PaymentContext.DSRP && this.hasDsrpData()) {
            return this.digitizedCard.getDsrpData().getCvmModel();
        } else {
            return paymentContext == PaymentContext.QRC && this.isQrcPaymentSupported() ? CardCvmModel.CDCVM_ALWAYS : CardCvmModel.UNKNOWN;
        }
    }

    @Override
    public int getCvmResetTimeout() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        int timeout;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "14", int.class);
            if (proxyResult.isSupported) {
                timeout = (Integer) proxyResult.result;
                return timeout;
            }
        }
        timeout = this.digitizedCard.getWalletData().getCvmResetTimeout();
        return timeout;
    }

    @Override
    public String getDigitizedCardId() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String digitizedCardId;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "15", String.class);
            if (proxyResult.isSupported) {
                digitizedCardId = (String) proxyResult.result;
                return digitizedCardId;
            }
        }
        // The digitized card id bytes as hex text; getDisplayablePanDigits derives the PAN from
        // this string.
        digitizedCardId = ByteArray.of(this.digitizedCard.getDigitizedCardId()).toHexString();
        return digitizedCardId;
    }

    @Override
    public String getDisplayablePanDigits() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String panDigits;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "16", String.class);
            if (proxyResult.isSupported) {
                panDigits = (String) proxyResult.result;
                return panDigits;
            }
        }

        // Takes the last four characters of the derived PAN, so a PAN ending in 1234 gives 1234. A
        // PAN shorter than four characters makes substring throw StringIndexOutOfBoundsException.
        String pan = Utils.retrieveDevicePanFromDigitizedCardId(this.getDigitizedCardId());
        panDigits = pan.substring(pan.length() - 4);
        return panDigits;
    }

    @Override
    public int getDualTapResetTimeout() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        int timeout;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "17", int.class);
            if (proxyResult.isSupported) {
                timeout = (Integer) proxyResult.result;
                return timeout;
            }
        }

        timeout = this.digitizedCard.getWalletData().getDualTapResetTimeout();
        return timeout;
    }

    @Override
    public CardUmdConfig getHostUmdConfig(PaymentContext paymentContext) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(paymentContext, this, chg, "18", PaymentContext.class, CardUmdConfig.class);
            if (proxyResult.isSupported) {
                return (CardUmdConfig) proxyResult.result;
            }
        }
        // V1 profiles always generate a valid UMD. For V2, CONTACTLESS and QRC use the contactless
        // data's setting when that data exists, DSRP uses the DSRP data's setting when present,
        // and every other case falls back to GENERATE_VALID_UMD_ON_CDCVM. For example, QRC on a
        // card without contactless data returns the fallback.
        if (this.digitizedCard.getVersion() == ProfileVersion.V1) {
            return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
        } else {
            return (paymentContext != PaymentContext.CONTACTLESS && paymentContext != PaymentContext.QRC || !this.hasContactlessData()) ?
                    (paymentContext == PaymentContext.DSRP && this.hasDsrpData() ? this.digitizedCard.getDsrpData().getUmdGeneration() : CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM) :
                    this.digitizedCard.getContactlessPaymentData().getUmdGeneration();
        }
    }

    @Override
    public int getNumberOfAvailableCredentials() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "19", int.class);
            if (proxyResult.isSupported) {
                return (Integer) proxyResult.result;
            }
        }

        // Counts only credentials whose status is UNUSED_ACTIVE and skips any whose status
        // fromValue rejects. For example, statuses UNUSED_ACTIVE, UNUSED_DISCARDED and
        // UNUSED_ACTIVE give 2. A cached key is counted as long as its stored status is
        // UNUSED_ACTIVE.
        int count = 0;
        Iterator<String> credentialIds = this.database.getTransactionCredentialIdsForCardId(this.getCardId()).iterator();
        while (true) {
            if (!credentialIds.hasNext()) {
                break;
            } else {
                String credentialId = credentialIds.next();
                try {
                    SingleUseKeyStatus.Status status = SingleUseKeyStatus.Status.fromValue(this.database.getTransactionCredentialStatusForCardId(this.getCardId(), credentialId));
                    if (status != SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                        continue;
                    }
                    ++count;
                } catch (IllegalArgumentException iAE) {
                    continue;
                }
            }
        }
        return count;
    }

    @Override
    public String getPaymentAccountReferenceNumber() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String par;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "20", String.class);
            if (proxyResult.isSupported) {
                par = (String) proxyResult.result;
                return par;
            }
        }
        // A V2 profile with a PAR in its DSRP data answers from there, as hex. Otherwise the 9F24
        // record tag is used, which yields null when there is no contactless data, a record fails
        // to parse or the tag is absent.
        if (this.hasDsrpData() && this.getVersion() == ProfileVersion.V2 && this.digitizedCard.getDsrpData().getPar() != null) {
            par = ByteArray.of(this.digitizedCard.getDsrpData().getPar()).toHexString();
            return par;
        }
        par = this.findRecordValue("9F24");
        return par;
    }

    @Override
    public CardProductType getProductType() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "21", CardProductType.class);
            if (proxyResult.isSupported) {
                return (CardProductType) proxyResult.result;
            }
        }
        CardProductType productType;
        if (this.digitizedCard.getVersion() == ProfileVersion.V1) {
            switch (this.profileMappingDefaults.getProductType()) {
                case COMMERCIAL:
                    productType = CardProductType.COMMERCIAL;
                    break;
                case CREDIT:
                    productType = CardProductType.CREDIT;
                    break;
                case DEBIT:
                    productType = CardProductType.DEBIT;
                    break;
                case PREPAID:
                    productType = CardProductType.PREPAID;
                    break;
                default:
                    productType = CardProductType.UNKNOWN;
            }
        } else {
            productType = this.digitizedCard.getWalletData().getProductType();
        }
        return productType;
    }

    @Override
    public Iterator<String> getSupportedAids() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        Iterator aidIterator;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "22", Iterator.class);
            if (proxyResult.isSupported) {
                aidIterator = (Iterator<String>) proxyResult.result;
                return aidIterator;
            }
        }

        // Lists the primary AID, then the alternate AID if present, both as hex. With no
        // contactless data the iterator is empty, not null.
        List aids = new ArrayList();
        if (this.digitizedCard.getContactlessPaymentData() == null) {
            aidIterator = aids.iterator();
        } else {
            ContactlessPaymentData cpd = this.digitizedCard.getContactlessPaymentData();
            aids.add(ByteArray.of(cpd.getAid()).toHexString());
            if (cpd.getAlternateContactlessPaymentData() != null) {
                aids.add(ByteArray.of(cpd.getAlternateContactlessPaymentData().getAid()).toHexString());
            }
            aidIterator = aids.iterator();
        }
        return aidIterator;
    }

    @Override
    public Iterator<TransactionLog> getTransactionLog() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "23", Iterator.class);
            if (proxyResult.isSupported) {
                return (Iterator<TransactionLog>) proxyResult.result;
            }
        }

        // Builds a new list from the database on each call, so the iterator is a snapshot and logs
        // saved later do not appear in it.
        ArrayList logs = new ArrayList();
        Iterator<Integer> logIds = this.database.getTransactionLogIdsForCardId(this.getCardId()).iterator();
        while (logIds.hasNext()) {
            int logId = logIds.next();
            logs.add(TransactionLogImpl.fromValue(this.database.getTransactionLogByIdForCardId(this.getCardId(), logId)));
        }

        return logs.iterator();
    }

    @Override
    public ProfileVersion getVersion() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        ProfileVersion version;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "24", ProfileVersion.class);
            if (proxyResult.isSupported) {
                return (ProfileVersion) proxyResult.result;
            }
        }
        version = this.digitizedCard.getVersion();
        return version;
    }

    @Override
    public WalletData getWalletDataForCard() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "25", WalletData.class);
            if (proxyResult.isSupported) {
                return (WalletData) proxyResult.result;
            }
        }

        // Reads the wallet data saved for this card id in the database, which may be null. It is
        // separate from the wallet data inside the digitized card that the other getters use.
        WalletData walletData = this.database.getWalletDataForCardId(this.getCardId());
        if (walletData != null) {
            walletData.getVersion();
        }
        return walletData;
    }

    @Override
    public boolean isContactlessSupported() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        boolean supported;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "26", boolean.class);
            if (proxyResult.isSupported) {
                supported = (Boolean) proxyResult.result;
                return supported;
            }
        }
        // Needs both an engine and contactless data; processCommandApdu relies on this before it
        // calls the engine.
        supported = this.isInitialized() && this.hasContactlessData();
        return supported;
    }

    @Override
    public boolean isDsrpSupported() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        boolean supported;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "27", boolean.class);
            if (proxyResult.isSupported) {
                supported = (Boolean) proxyResult.result;
                return supported;
            }
        }
        // The same test for DSRP; processDsrpTransaction checks it before using the engine.
        supported = this.isInitialized() && this.hasDsrpData();
        return supported;
    }

    @Override
    public boolean isExpired() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        boolean expired;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "28", boolean.class);
            if (proxyResult.isSupported) {
                expired = (Boolean) proxyResult.result;
                return expired;
            }
        }
        com.sylatix.mpsdk.utils.Date date;
        // Takes the expiry date from the DSRP data when present, otherwise from the 5F24 record
        // tag. The answer is whatever DateUtils.isAheadOfCurrentDate reports for that date.
        if (this.hasDsrpData() && this.digitizedCard.getDsrpData().getExpiryDate() != null) {
            date = new com.sylatix.mpsdk.utils.Date(onWaitingForAuthenticationTimedOut.processDsrp(this.digitizedCard.getDsrpData().getExpiryDate()).processApdu());
        } else {
            date = new com.sylatix.mpsdk.utils.Date(onWaitingForAuthenticationTimedOut.MChipEngine(this.findRecordValue("5F24")).processApdu());
        }
        expired = DateUtils.isAheadOfCurrentDate(date);
        return expired;
    }

    @Override
    public boolean isOnDeviceCvmSupported() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        boolean supported;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "29", boolean.class);
            if (proxyResult.isSupported) {
                supported = (Boolean) proxyResult.result;
                return supported;
            }
        }

        if (!this.hasContactlessData()) {
            supported = false;
        } else {
            // checks bit 2 of the two bytes found at offset 4 of the GPO response
            byte[] gpoResponse = this.digitizedCard.getContactlessPaymentData().getGpoResponse();
            byte[] flags = new byte[2];
            System.arraycopy(gpoResponse, 4, flags, 0, flags.length);
            // Only the first copied byte, the one at offset 4 of the GPO response, is tested, with
            // mask 0x02: 0x1A gives true and 0x19 gives false. A response shorter than six bytes
            // makes arraycopy throw IndexOutOfBoundsException.
            supported = (flags[0] & 2) == 2;
        }
        return supported;
    }

    @Override
    public boolean isQrcPaymentSupported() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        boolean supported;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "30", boolean.class);
            if (proxyResult.isSupported) {
                supported = (Boolean) proxyResult.result;
                return supported;
            }
        }
        // QRC support uses the same test as contactless support, an engine plus contactless data,
        // with no separate QRC flag.
        supported = this.isInitialized() && this.hasContactlessData();
        return supported;
    }

    /**
     * Loads the active key on a background thread into this card's cache. Returns at once, so the
     * cache may still be empty when the caller continues.
     */
    @Override
    public final void prefetchSingleUseKey() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null && PatchProxy.proxy(this, chg, "35", void.class).isSupported) {
            return;
        }

        // Creates a new thread on each call and passes it to
        // DexAOPEntry.java_lang_Runnable_newInstance_Created and then to
        // DexAOPEntry.threadStartProxy, rather than calling start() directly.
        KeyLoaderThread keyLoaderThread = new KeyLoaderThread();
        DexAOPEntry.java_lang_Runnable_newInstance_Created(keyLoaderThread);
        DexAOPEntry.threadStartProxy(keyLoaderThread);
    }

    @Override
    public final void saveTransactionLog(TransactionLog transactionLog) {
        // Every Throwable, including InvalidInput, is rethrown unchanged through sneakyThrow, so
        // this method can throw checked exceptions it does not declare.
        try {
            ChangeQuickRedirect chg = changeQuickRedirect;
            if (chg != null && PatchProxy.proxy(transactionLog, this, chg, "36", TransactionLog.class, void.class).isSupported) {
                return;
            }

            // A log for another card id, or one with a null card id, is rejected with InvalidInput
            // before anything is written.
            if (!this.getCardId().equals(transactionLog.getCardId())) {
                throw new InvalidInput("Card Id does not match Card Id of TransactionLog");
            } else {
                ByteArray transactionId = ByteArray.of(transactionLog.getTransactionId());
                String timestamp = Long.toString(System.currentTimeMillis());
                String transactionIdHex = transactionId != null ? transactionId.toHexString() : null;
                // Stored with the transaction id as hex (null when ByteArray.of returns null), the
                // literal version string 2.0, the current epoch milliseconds as text, and the
                // serialized log.
                this.database.saveTransactionLogForCardId(this.getCardId(), transactionIdHex, "2.0", timestamp, TransactionLogImpl
                        .serialize(transactionLog));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public DsrpTransactionOutcome processDsrpTransaction(DsrpTransactionContext dsrpTransactionContext) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(dsrpTransactionContext, this, chg, "37", DsrpTransactionContext.class, DsrpTransactionOutcome.class);
            if (proxyResult.isSupported) {
                return (DsrpTransactionOutcome) proxyResult.result;
            }
        }
        // Synchronized on this card, so one card's DSRP and QRC transactions run one at a time
        // while other cards proceed. The context must be non-null, because it is read before the
        // try block.
        synchronized (this) {
            dsrpTransactionContext.getOptionalCountryCode();
            dsrpTransactionContext.getCurrencyCode();
            dsrpTransactionContext.getTransactionAmount();
            dsrpTransactionContext.getUnpredictableNumber();
            dsrpTransactionContext.getOptionalTransactionDate();
            if (dsrpTransactionContext.getOptionalTransactionType() != null) {
                ByteArray.of(dsrpTransactionContext.getOptionalTransactionType().byteValue()).toHexString();
            }

            dsrpTransactionContext.getCryptogramType();
            // A card that is not ACTIVATED returns ERROR_WRONG_STATE. A card without an engine or
            // DSRP data returns ERROR_INCOMPATIBLE_PROFILE. Only after both checks is the engine
            // used.
            if (this.getCardState() == CardState.ACTIVATED) {
                if (!this.isDsrpSupported()) {
                    return dsrpFailure(DsrpTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE);
                }
                // The cached key is wiped before the engine runs, so the transaction starts with
                // an empty cache.
                this.clearTransactionCache();
                MPSdkDsrpInputData dsrpInputData = new MPSdkDsrpInputData(dsrpTransactionContext);
                try {
                    DsrpOutputData dsrpOutputData = this.engine.processDsrp(dsrpInputData);
                    // Replenishment and the log save run inside the try. An exception from either
                    // turns an engine success into INTERNAL_ERROR, or into ERROR_INVALID_INPUT if
                    // it is an IllegalArgumentException.
                    this.replenishCredentialsIfNeeded();
                    DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.OK;
                    Utils.fromByteArrayToHexString(dsrpOutputData.getTrack2EquivalentData());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getTransactionCryptogramData());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getExpirationDate());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getPan());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getPanSequenceNumber());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getPar());
                    Utils.fromByteArrayToHexString(dsrpOutputData.getTransactionId());
                    dsrpOutputData.getCryptogramDataType();
                    DsrpTransactionOutcome outcome = new DsrpTransactionOutcomeImpl(this, result, dsrpOutputData);
                    // The log is saved under this card's id with the engine's transaction id
                    // before the outcome is returned.
                    TransactionLog transactionLog = new TransactionLogImpl(this.getCardId(), dsrpInputData, dsrpOutputData.getTransactionId());
                    this.saveTransactionLog(transactionLog);
                    outcome.getResult();
                    return outcome;
                } catch (IllegalArgumentException illegalArgumentException) {
                    return dsrpFailure(DsrpTransactionOutcome.Result.ERROR_INVALID_INPUT);
                } catch (TransactionDeclinedException transactionDeclinedException) {
                    return dsrpFailure(DsrpTransactionOutcome.Result.DECLINED);
                } catch (InvalidProfileException invalidProfileException) {
                    return dsrpFailure(DsrpTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE);
                } catch (Exception exception) {
                    return dsrpFailure(DsrpTransactionOutcome.Result.INTERNAL_ERROR);
                }
            }
            // Reached only when the card state is not ACTIVATED.
            return dsrpFailure(DsrpTransactionOutcome.Result.ERROR_WRONG_STATE);
        }
    }

    @Override
    public QrcTransactionOutcome processQrcTransaction(QrcTransactionContext transactionContext) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(transactionContext, this, chg, "39", QrcTransactionContext.class, QrcTransactionOutcome.class);
            if (proxyResult.isSupported) {
                return (QrcTransactionOutcome) proxyResult.result;
            }
        }
        // Unlike DSRP, a null context is accepted: the reads are guarded, and a null input adapter
        // is passed to both the engine and the log.
        synchronized (this) {
            if (transactionContext != null) {
                transactionContext.getOptionalCountryCode();
            }
            if (transactionContext != null) {
                transactionContext.getOptionalCurrencyCode();
            }
            if (transactionContext != null) {
                transactionContext.getOptionalAmount();
            }
            if (transactionContext != null) {
                transactionContext.getOptionalTransactionDate();
            }
            if (transactionContext != null) {
                transactionContext.getOptionalEpochTimeInSeconds();
            }
            if (this.getCardState() == CardState.ACTIVATED) {
                // Fails as incompatible when the card lacks QRC support or its CDCVM model for QRC
                // is anything other than CDCVM_ALWAYS.
                if (!this.isQrcPaymentSupported() || this.getCdCvmModel(PaymentContext.QRC) != CardCvmModel.CDCVM_ALWAYS) {
                    return this.qrcFailure(QrcTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE);
                }

                // As for DSRP, the cache is cleared, then the engine call, replenishment and log
                // save run inside one try. A failure after the engine succeeds is therefore
                // reported through the catch clauses.
                this.clearTransactionCache();
                QrcInputAdapter qrcInputAdapter = transactionContext != null ? new QrcInputAdapter(transactionContext) : null;

                try {
                    QrcOutputData qrcOutputData = this.engine.processQrcTransaction(qrcInputAdapter);
                    this.replenishCredentialsIfNeeded();

                    QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.OK;
                    qrcOutputData.getQrcBuffer();
                    Utils.fromByteArrayToHexString(qrcOutputData.getTransactionId());

                    QrcTransactionOutcome outcome = new QrcTransactionOutcomeImpl(this, result, qrcOutputData);
                    TransactionLog transactionLog = new TransactionLogImpl(this.getCardId(), qrcInputAdapter, qrcOutputData.getTransactionId());
                    this.saveTransactionLog(transactionLog);

                    outcome.getResult();
                    return outcome;
                } catch (IllegalArgumentException illegalArgumentException) {
                    return this.qrcFailure(QrcTransactionOutcome.Result.ERROR_INVALID_INPUT);
                } catch (TransactionDeclinedException transactionDeclinedException) {
                    return this.qrcFailure(QrcTransactionOutcome.Result.DECLINED);
                } catch (InvalidProfileException invalidProfileException) {
                    return this.qrcFailure(QrcTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE);
                } catch (Exception exception) {
                    return this.qrcFailure(QrcTransactionOutcome.Result.INTERNAL_ERROR);
                }
            } else {
                return this.qrcFailure(QrcTransactionOutcome.Result.ERROR_WRONG_STATE);
            }
        }
    }

    @Override
    public final void replenishCredentialsIfNeeded() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null
                && PatchProxy.proxy(this, chg, "41", void.class).isSupported) {
            return;
        }

        // The card manager's policy decides for this card. When it asks for credentials,
        // replenishCredentials runs and its request id is discarded.
        if (this.cardManager.getCredentialsReplenishmentPolicy().shouldRequestNewCredentials(this)) {
            this.replenishCredentials();
        }
    }


    @Override
    public final byte[] processCommandApdu(byte[] commandApdu) {
        // Not synchronized, and it does not clear the key cache, unlike the DSRP and QRC paths.
        // Every throwable, including ContactlessPaymentNotSupportedException, passes through
        // sneakyThrow unchanged.
        try {
            ChangeQuickRedirect chg = changeQuickRedirect;
            if (chg != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(commandApdu, this, chg, "42", byte[].class, byte[].class);
                if (proxyResult.isSupported) {
                    return (byte[]) proxyResult.result;
                }
            }

            // A card that is not ACTIVATED, or one without an engine or contactless data, notifies
            // the listener of a CARD_ERROR abort before throwing, so the listener hears of each
            // rejected APDU. Both cases use the same message.
            if (this.getCardState() != CardState.ACTIVATED) {
                ContactlessPaymentNotSupportedException e = new ContactlessPaymentNotSupportedException("Card not active");
                this.eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, e);
                throw e;
            }

            if (!this.isContactlessSupported()) {
                ContactlessPaymentNotSupportedException e = new ContactlessPaymentNotSupportedException("Card not active");
                this.eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, e);
                throw e;
            }

            Utils.fromByteArrayToHexString(commandApdu);
            byte[] responseApdu = this.engine.processApdu(commandApdu);
            Utils.fromByteArrayToHexString(responseApdu);
            return responseApdu;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String replenishCredentials() {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "43", String.class);
            if (proxyResult.isSupported)
                return (String) proxyResult.result;
        }

        // Collects a status entry for each credential of this card, used or not, and sends them
        // with the card id to the remote manager, returning its request id.
        List<String> credentials = this.database.getTransactionCredentialIdsForCardId(this.getCardId());
        ArrayList statusList = new ArrayList();

        for (String credentialId : credentials) {
            String timestamp = this.database.getTransactionCredentialTimeStampForCardId(this.getCardId(), credentialId);

            int statusValue;
            // Credentials whose status cannot be read, whose status is UNKNOWN, or whose
            // credential bytes are missing are left out of the report.
            try {
                statusValue = this.database.getTransactionCredentialStatusForCardId(this.getCardId(), credentialId);
            } catch (IllegalArgumentException illegalArgumentException) {
                continue;
            }

            if (statusValue == SingleUseKeyStatus.Status.UNKNOWN.getValue()) {
                continue;
            }
            byte[] credential = this.database.getTransactionCredentialForCardId(this.getCardId(), credentialId);
            if (credential == null) {
                continue;
            }
            // Deserialized so the status entry can report the key's ATC.
            SingleUseKey key = getP1.fromJson(credential);
            statusList.add(new TransactionCredentialStatus(this, statusValue, key, timestamp));
        }

        // An empty list still produces a request, with a zero-length array.
        SingleUseKeyStatus[] statusArray = new SingleUseKeyStatus[statusList.size()];
        return this.remoteManager.requestReplenish(this.getCardId(), (SingleUseKeyStatus[]) statusList.toArray(statusArray));
    }

    @Override
    public void saveWalletDataForCard(WalletData walletData) {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null && PatchProxy.proxy(walletData, this, chg, "44", WalletData.class, void.class).isSupported) {
            return;
        } else {
            // walletData must be non-null: getVersion is called on it before the database write,
            // so null fails with NullPointerException and nothing is saved.
            walletData.getVersion();
            this.database.saveWalletDataForCardId(this.getCardId(), walletData);
        }
    }

    @Override
    public String setPin(PinDataProvider newPinDataProvider) {

        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(newPinDataProvider, this, chg, "45", PinDataProvider.class, String.class);
            if (proxyResult.isSupported)
                return (String) proxyResult.result;
        }
        // As with changePin, wallet level PIN mode forbids the request; otherwise the remote
        // manager's request id is returned.
        if (this.walletLevelPinMode) {
            throw new IllegalStateException("Cannot set card pin whilst in Wallet Level Pin Mode");
        } else {
            String requestId = this.remoteManager.requestSetPin(this.getCardId(), newPinDataProvider);
            return requestId;
        }
    }

    @Override
    public void stopContactlessTransaction() {


        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null && PatchProxy.proxy(this, chg, "47", void.class).isSupported)
            return;

        // The engine is stopped only if it exists, but the listener is told and the cache is
        // cleared on every call, even for a card whose profile failed to load.
        if (this.isInitialized()) {
            this.engine.stopContactlessTransaction();
        }

        this.eventListener.onTransactionStopped();
        this.clearTransactionCache();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so no check happens and the original throwable
        // is thrown as is. At the call sites T is inferred as RuntimeException, and the return
        // type lets callers write throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * One-shot background thread that loads the active key into the card's cache and then ends.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public class KeyLoaderThread extends HandlerThread {

        /**
         * Patch hook for this thread class. When it is set and supported, onLooperPrepared returns
         * without loading a key and without calling quitSafely.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Always the enclosing card; the key is loaded through it and stored in that same card's
         * cachedKey.
         */
        private McbpCardImpl owner;

        public KeyLoaderThread() {
            // Named after the class and given priority 10, Android's background thread priority.
            super(KeyLoaderThread.class.getSimpleName(), 10);
            this.owner = McbpCardImpl.this;
        }

        @Override
        public void onLooperPrepared() {
            ChangeQuickRedirect chg = changeQuickRedirect;
            if (chg != null && PatchProxy.proxy(this, chg, "1", void.class).isSupported) {
                return;
            }
            // Yields first, then loads under cacheLock; getActiveSingleUseKey takes the same lock
            // again, which Java monitors allow. If the cache already holds a key, that key is
            // stored back unchanged, and if the database has no active key the cache becomes null.
            this.yield();
            synchronized (cacheLock) {
                cachedKey = owner.getActiveSingleUseKey();
            }
            // Ends the looper after this callback, so the thread exits after a single load.
            this.quitSafely();
        }
    }

}
