/*
 * Collects the collaborators of a payment SDK through chained setters, then in initialize checks
 * them, fills gaps with defaults and wires them into a running Mcbp. Each with or usingOptional
 * method only stores its argument, or hands it to the logger holder or to remoteEventHub, and
 * returns this, so calls can be chained in any order before initialize. initialize throws
 * IllegalArgumentException when any of nine required collaborators is missing. It builds a default
 * database from the crypto services when none was given and validates the retry and
 * profile-mapping settings. It then builds the remote communication manager, the
 * DigitizedCardManager, the APDU processor and the key-rollover services, and returns them bundled
 * in a McbpImpl.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.d.processQrcTransaction;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.interfaces.McbpInitializer;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.remotemanagement.e.RemoteCommunicationManagerImpl;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import com.sylatix.mpsdk.utils.task.AndroidMcbpAsyncTaskFactory;
import com.sylatix.mpsdk.utils.task.McbpTaskFactory;

import java.util.List;

/**
 * MCBP SDK initializer.
 * <p>
 * This class implements the concept of a Builder used to create a new instance of an {@link
 * com.sylatix.mpsdk.interfaces.Mcbp
 * Mcbp}.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class McbpInitializerImpl implements McbpInitializer {

    /**
     * Only read when no custom database was set: its getContext() result goes to the default
     * database's initialize call.
     */
    private ContextProvider sessionContext;

    /**
     * Wallet-level PIN is on unless usingOptionalCardLevelPin is called.
     */
    private boolean walletLevelPin = true;

    private WalletConsentManager walletConsentManager;
    private CdCvmStatusProvider cdCvmStatusProvider;
    private ActiveCardProvider activeCardProvider;
    private TransactionEventListener transactionEventListener;
    private WalletProprietaryDataManager walletProprietaryDataManager;
    private HttpManager httpManager;
    private McbpCryptoServices cryptoServices;
    private KeyRolloverEventListener keyRolloverEventListener;
    private CardManagerEventListener cardManagerEventListener;
    private McbpDataBase database;
    private WalletAdviceManager adviceManager;
    /**
     * Both DOL lists stay null unless set and are passed to DigitizedCardManager as they are; no
     * default is substituted for them.
     */
    private List<DolEntry> pdolItems;
    private List<DolEntry> udolItems;
    /**
     * Neither PIN provider is checked or defaulted: the transaction one goes to
     * DigitizedCardManager and the key-rollover one to SecurityServicesImpl, possibly null.
     */
    private PinDataProvider transactionPinProvider;
    private PinDataProvider keyRolloverPinProvider;
    private ApduListener apduListener;
    private CredentialsReplenishmentPolicy credentialsReplenishmentPolicy;
    private McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults;
    private CredentialsAccessibilityPolicy credentialsAccessibilityPolicy;
    /**
     * Starts false; usingOptionalEmvOnlyMode only ever sets it to true, so once set it stays on
     * for this initializer.
     */
    private boolean emvOnlyMode;
    private RemoteCommunicationManager remoteCommunicationManager;
    /**
     * The constructor creates it, so usingOptionalRemoteCommunicationEventListener can reach it
     * before initialize; initialize then gives it to the remote communication manager and, once
     * the DigitizedCardManager exists, hands that manager to it through processDsrp.
     */
    private getP2 remoteEventHub;

    private CommunicationRetryParametersProvider retryParametersProvider;
    /**
     * Only used when the default database is built; it may stay null.
     */
    private SecurityIncidentService securityIncidentService;

    /**
     * Passed to DatabaseUpgradeHelperImpl only when the default database is built; with a custom
     * database it is never read.
     */
    private byte[] mpaKey;

    private WalletIdentificationDataProvider walletIdentificationDataProvider;

    /**
     * Instantiates a new Mcbp initializer impl.
     * @param sessionContext provides the context used to initialize the default database
     */
    public McbpInitializerImpl(ContextProvider sessionContext) {
        this.sessionContext = sessionContext;
        remoteEventHub = new getP2();
    }

    /**
     * Checks if provided retries configuration is valid.
     * This methods check the following rules:
     * <ul>
     * <li>Retries count must be > 0 and <= 5
     * <li>Each retry interval must be > 0 and <= 60
     * </ul>
     * Additionally the number of retries must be equal to the number of retry intervals.
     *
     * @param retryCount     number of expected retries
     * @param retryIntervals intervals between each retry
     * @return true if configuration is valid
     */
    private static boolean isValidRetryConfig(int retryCount, int[] retryIntervals) {

        // A null interval array fails at once, before the count is looked at.
        if (retryIntervals == null) {
            return false;
        }

        // Every interval must lie in 1..60 inclusive, and one bad entry rejects the whole config;
        // for example {5, 0, 30} fails on the 0.
        for (int retryInterval : retryIntervals) {
            if ((retryInterval <= 0) || (retryInterval > 60)) {
                return false;
            }
        }

        // Example: count 3 with {5, 10, 30} passes; count 3 with {5, 10} fails the length match;
        // count 6 fails the upper bound even with six valid intervals; count 0 with an empty array
        // fails the lower bound.
        return (retryCount > 0) && (retryCount <= 5) && (retryCount == retryIntervals.length);
    }

    /**
     * Checks that the profile mapping defaults provide an account type, a product type and a UCAF version.
     *
     * @return true if provided mappings defaults seem valid
     */
    private boolean isValidProfileMapping() {
        // Called only after initialize has put a non-null mapping in place, so the field itself is
        // never null here. The built-in fallback always passes because it returns non-null values,
        // so only a caller-supplied mapping can fail.
        return (profileMappingDefaults.getAccountType() != null) && (profileMappingDefaults.getProductType() != null)
                && (profileMappingDefaults.getUcafVersion() != null);
    }

    @Override
    public Mcbp initialize() {
        // Nine collaborators have no default and must be set through their with methods. A missing
        // one throws IllegalArgumentException with no message, before any field of this
        // initializer is changed.
        if (cardManagerEventListener == null) {
            throw new IllegalArgumentException();
        }

        if (walletConsentManager == null) {
            throw new IllegalArgumentException();
        }

        if (httpManager == null) {
            throw new IllegalArgumentException();
        }

        if (cdCvmStatusProvider == null) {
            throw new IllegalArgumentException();
        }

        if (activeCardProvider == null) {
            throw new IllegalArgumentException();
        }

        if (transactionEventListener == null) {
            throw new IllegalArgumentException();
        }

        if (keyRolloverEventListener == null) {
            throw new IllegalArgumentException();
        }

        if (walletIdentificationDataProvider == null) {
            throw new IllegalArgumentException();
        }

        // This check must stay before the database block, which asks cryptoServices for the
        // upgrade and database crypto.
        if (cryptoServices == null) {
            throw new IllegalArgumentException();
        }

        // From here on, each null optional field is replaced with a default and stored back in the
        // field. Passing null to a usingOptional setter therefore restores the default, and a
        // later call of initialize reuses what was built here.
        if (adviceManager == null) {
            adviceManager = new AdviceResolver();
        }

        if (database == null) { //use default database
            final DatabaseUpgradeHelperImpl databaseUpgradeHelper = new DatabaseUpgradeHelperImpl(
                    cryptoServices.getDatabaseUpgradeCrypto(), mpaKey);

            // The default database is configured in a fixed chain: database crypto, a cap of 10
            // transaction logs, the upgrade helper built with mpaKey, the optional security
            // incident service, and last initialize with the context from sessionContext.
            database = new processQrcTransaction();
            database.withDatabaseCrypto(cryptoServices.getDatabaseCrypto())
                    .withMaxTransactionLogsCount(10)
                    .usingOptionalDatabaseUpgradeHelper(databaseUpgradeHelper)
                    .usingOptionalSecurityIncidentService(securityIncidentService)
                    .initialize(sessionContext.getContext());
        }

        if (credentialsReplenishmentPolicy == null) {
            credentialsReplenishmentPolicy = new CredentialsReplenishmentPolicyThreshold();
        }

        if (apduListener == null) {
            apduListener = new MPSdkApduListener();
        }

        // A supplied provider is validated the same way as the default: its count and intervals
        // are read once here and checked by isValidRetryConfig.
        if (retryParametersProvider == null) {
            retryParametersProvider = new CommunicationRetryParametersImpl();
        }

        if (!isValidRetryConfig(retryParametersProvider.getRetryCount(), retryParametersProvider.getRetryIntervals())) {
            throw new IllegalArgumentException();
        }

        if (profileMappingDefaults == null) {
            // The fallback mapping reports UNKNOWN account and product types and UCAF version V0,
            // and returns true for both transit and US AIP mask support.
            profileMappingDefaults = new McbpV1ToMcbpV2ProfileMappingDefaults() {
                @Override
                public AccountType getAccountType() {
                    return AccountType.UNKNOWN;
                }

                @Override
                public ProductType getProductType() {
                    return ProductType.UNKNOWN;
                }

                @Override
                public UcafVersion getUcafVersion() {
                    return UcafVersion.V0;
                }

                @Override
                public boolean isTransitSupported() {
                    return true;
                }

                @Override
                public boolean isUsAipMaskSupported() {
                    return true;
                }
            };
        }

        if (!isValidProfileMapping()) {
            throw new IllegalArgumentException();
        }

        if (credentialsAccessibilityPolicy == null) {
            credentialsAccessibilityPolicy = new DefaultCredentialsPolicy();
        }

        // initialize is called on the manager whether it was supplied or created here, so a custom
        // manager gets the same crypto, HTTP manager, event hub, database-backed parameters,
        // wallet identification and retry provider.
        if (remoteCommunicationManager == null) {
            remoteCommunicationManager = new RemoteCommunicationManagerImpl();
        }
        // This must follow the database block, because CommunicationParametersImpl is built on the
        // database resolved above.
        remoteCommunicationManager
                .initialize(cryptoServices.getRemoteManagementCrypto(), httpManager, remoteEventHub,
                        new CommunicationParametersImpl(database),
                        walletIdentificationDataProvider,
                        retryParametersProvider);

        // Receives the collaborators resolved above, with walletLevelPin and emvOnlyMode taken as
        // they stand at this call.
        DigitizedCardManager mcbpContext = new DigitizedCardManager(
                walletConsentManager,
                cryptoServices.getTransactionCrypto(),
                database,
                adviceManager,
                remoteCommunicationManager,
                cardManagerEventListener,
                transactionEventListener,
                walletLevelPin,
                credentialsReplenishmentPolicy,
                cdCvmStatusProvider,
                walletProprietaryDataManager,
                pdolItems,
                udolItems,
                transactionPinProvider,
                profileMappingDefaults,
                credentialsAccessibilityPolicy,
                emvOnlyMode);

        // Runs after remoteCommunicationManager.initialize, so the hub already handed to the
        // manager only gets the card manager once it exists.
        remoteEventHub.processDsrp(mcbpContext);

        // The APDU processor, the key-rollover forwarder and SecurityServicesImpl all share this
        // same mcbpContext, and SecurityServicesImpl also shares the card manager's database.
        ApduProcessorImpl apduProcessor = new ApduProcessorImpl(activeCardProvider, apduListener, mcbpContext);

        KeyRolloverForwarder cardManagerAdapter = new KeyRolloverForwarder(keyRolloverEventListener, mcbpContext);

        SecurityServicesImpl keyRolloverManager = new SecurityServicesImpl(database, cardManagerAdapter,
                cryptoServices, walletIdentificationDataProvider, keyRolloverPinProvider);

        // The async engine is set only after every check has passed; an exception earlier in
        // initialize leaves it untouched.
        McbpTaskFactory.initializeAsyncEngine(AndroidMcbpAsyncTaskFactory.INSTANCE);

        // Each call makes a new McbpImpl, but it wraps the database and remote manager that stay
        // stored in this initializer's fields.
        return new McbpImpl(mcbpContext, remoteCommunicationManager, database, apduProcessor, keyRolloverManager);
    }

    @Override
    public McbpInitializer usingOptionalAdviceManager(WalletAdviceManager adviceManager) {
        this.adviceManager = adviceManager;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCardLevelPin() {
        // Wallet-level PIN is on by default. Calling this method turns it off, so each card has
        // its own PIN.
        this.walletLevelPin = false;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCommunicationRetryParametersProvider(CommunicationRetryParametersProvider
            retryParametersProvider) {
        // A provider set here is still checked in initialize, which throws if its count or
        // intervals are out of range.
        this.retryParametersProvider = retryParametersProvider;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCredentialsAccessibilityPolicy(CredentialsAccessibilityPolicy policy) {
        this.credentialsAccessibilityPolicy = policy;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCredentialsReplenishmentPolicy(CredentialsReplenishmentPolicy policy) {
        this.credentialsReplenishmentPolicy = policy;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCustomDatabase(McbpDataBase mcbpDataBase) {
        // A database set here skips the default build entirely: this initializer calls none of its
        // configuration methods, and mpaKey and the security incident service are then not used.
        this.database = mcbpDataBase;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalDefaultDataForMcbpV1ProfileMapping(McbpV1ToMcbpV2ProfileMappingDefaults
            profileMappingDefaults) {
        // A mapping set here must return a non-null account type, product type and UCAF version,
        // or initialize throws.
        this.profileMappingDefaults = profileMappingDefaults;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalEmvOnlyMode() {
        this.emvOnlyMode = true;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalMcbpLogger(McbpLogger logger) {
        // The logger goes to the static McbpLoggerInstance holder at once, not at initialize, so
        // it is shared through that holder from this call on.
        McbpLoggerInstance.setInstance(logger);
        McbpLoggerInstance.getInstance();
        return this;
    }

    @Override
    public McbpInitializer usingOptionalMpaKeyToSupportUpgrade(byte[] mpaKey) {
        this.mpaKey = mpaKey;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalPdolItems(List<DolEntry> dols) {
        this.pdolItems = dols;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalPinDataProviderForKeyRollover(PinDataProvider pinDataProvider) {
        this.keyRolloverPinProvider = pinDataProvider;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalPinDataProviderForTransactions(PinDataProvider pinDataProvider) {
        this.transactionPinProvider = pinDataProvider;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalRemoteCommunicationEventListener(
            RemoteCommunicationEventListener remoteCommunicationEventListener) {
        // The listener is not kept in a field; it is handed straight to remoteEventHub through
        // stopContactlessTransaction. That hub is the one initialize later passes to the remote
        // communication manager.
        remoteEventHub.stopContactlessTransaction(remoteCommunicationEventListener);
        return this;
    }

    @Override
    public McbpInitializer usingOptionalRemoteCommunicationManager(
            RemoteCommunicationManager remoteCommunicationManager) {
        this.remoteCommunicationManager = remoteCommunicationManager;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalSecurityIncidentService(
            SecurityIncidentService securityIncidentService) {
        this.securityIncidentService = securityIncidentService;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalTransactionApduListener(ApduListener apduListener) {
        this.apduListener = apduListener;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalUdolItems(List<DolEntry> dols) {
        this.udolItems = dols;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalWalletProprietaryDataManager(
            WalletProprietaryDataManager walletProprietaryDataManager) {
        this.walletProprietaryDataManager = walletProprietaryDataManager;
        return this;
    }

    @Override
    public McbpInitializer withActiveCardProvider(ActiveCardProvider activeCardProvider) {
        // Storing null here is accepted, but initialize then throws; the same holds for every with
        // setter below.
        this.activeCardProvider = activeCardProvider;
        return this;
    }

    @Override
    public McbpInitializer withCardManagerEventListener(CardManagerEventListener cardManagerEventListener) {
        this.cardManagerEventListener = cardManagerEventListener;
        return this;
    }

    @Override
    public McbpInitializer withCdCvmStatusProvider(CdCvmStatusProvider cdCvmStatusProvider) {
        this.cdCvmStatusProvider = cdCvmStatusProvider;
        return this;
    }

    @Override
    public McbpInitializer withCryptoEngine(McbpCryptoServices mcbpCryptoServices) {
        // Required; initialize draws the database, database upgrade, remote management and
        // transaction crypto from it, and passes the whole object to SecurityServicesImpl.
        this.cryptoServices = mcbpCryptoServices;
        return this;
    }

    @Override
    public McbpInitializer withHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    @Override
    public McbpInitializer withKeyRolloverEventListener(KeyRolloverEventListener keyRolloverEventListener) {
        this.keyRolloverEventListener = keyRolloverEventListener;
        return this;
    }

    @Override
    public McbpInitializer withTransactionEventListener(TransactionEventListener transactionEventListener) {
        this.transactionEventListener = transactionEventListener;
        return this;
    }

    @Override
    public McbpInitializer withWalletConsentManager(WalletConsentManager walletConsentManager) {
        this.walletConsentManager = walletConsentManager;
        return this;
    }

    @Override
    public McbpInitializer withWalletIdentificationDataProvider(WalletIdentificationDataProvider
            walletIdentificationDataProvider) {
        // Required; the same provider goes to both the remote communication manager and
        // SecurityServicesImpl.
        this.walletIdentificationDataProvider = walletIdentificationDataProvider;
        return this;
    }
}
