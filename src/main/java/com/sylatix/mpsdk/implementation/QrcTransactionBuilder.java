/*
 * Gathers the collaborators for a payment card through chained setters, then turns them into a
 * McbpCardImpl. Each setter stores one value and returns this same builder, so calls may come in
 * any order and a repeated call simply overwrites the earlier value. build() demands eleven
 * references and passes all eighteen stored values to the McbpCardImpl constructor. The remaining
 * five references may stay null, and the two booleans default to false. Every method first offers
 * the call to an installed hot patch, which can return its own result instead.
 */
package com.sylatix.mpsdk.implementation;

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
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcTransactionBuilder {
    // Hot-patch hook: when set, a patch may take over any method of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    private CdCvmStatusProvider cdCvmStatusProvider;
    private WalletAdviceManager adviceManager;
    private CardManager cardManager;
    /**
     * Required by build(); a null identifier makes build() throw.
     */
    private String identifier;
    private PinDataProvider pinDataProvider;
    private WalletProprietaryDataManager proprietaryDataManager;
    private McbpDataBase dataBase;
    private DigitizedCard digitizedCard;
    private CredentialsAccessibilityPolicy accessibilityPolicy;
    /**
     * Defaults to false when enabled(...) is never called.
     */
    private boolean enabled;
    /**
     * Optional and kept by reference, so later changes by the caller to the list reach the built
     * card.
     */
    private List<DolEntry> incidentDolEntries;
    private List<DolEntry> errorDolEntries;
    private LogUtils logger;
    /**
     * Defaults to false unless previousTapContext(...) sets it.
     */
    private boolean previousTapContext;
    private McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults;
    private RemoteCommunicationManager remoteCommunicationManager;
    private TransactionCrypto transactionCrypto;
    private TransactionEventListener transactionEventListener;
    private WalletConsentManager consentManager;

    public QrcTransactionBuilder() {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // These three start as null, so identifier must be supplied before build(); the two DOL
        // lists may stay null.
        this.identifier = null;
        this.errorDolEntries = null;
        this.incidentDolEntries = null;
        this.logger = DataUtils.createLogger(QrcTransactionBuilder.class, new StringBuilder("SDK | "));
    }

    public final QrcTransactionBuilder accessibilityPolicy(CredentialsAccessibilityPolicy credentialsAccessibilityPolicy) {
        if (changeQuickRedirect != null) {
            // If a patch supports this method, its result is returned and the field is left
            // untouched; the same guard, with its own id string, heads every method here.
            PatchProxyResult proxy = PatchProxy.proxy(credentialsAccessibilityPolicy, this, changeQuickRedirect, "1", CredentialsAccessibilityPolicy.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Optional: build() accepts a null policy.
        this.accessibilityPolicy = credentialsAccessibilityPolicy;
        return this;
    }

    public final QrcTransactionBuilder profileMappingDefaults(McbpV1ToMcbpV2ProfileMappingDefaults mcbpV1ToMcbpV2ProfileMappingDefaults) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(mcbpV1ToMcbpV2ProfileMappingDefaults, this, changeQuickRedirect, "2", McbpV1ToMcbpV2ProfileMappingDefaults.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // These getter calls discard their results, but a null argument throws
        // NullPointerException here before anything is stored, so this setter never leaves the
        // field null.
        mcbpV1ToMcbpV2ProfileMappingDefaults.getAccountType();
        mcbpV1ToMcbpV2ProfileMappingDefaults.getProductType();
        mcbpV1ToMcbpV2ProfileMappingDefaults.getUcafVersion();
        mcbpV1ToMcbpV2ProfileMappingDefaults.isTransitSupported();
        mcbpV1ToMcbpV2ProfileMappingDefaults.isUsAipMaskSupported();
        this.profileMappingDefaults = mcbpV1ToMcbpV2ProfileMappingDefaults;
        return this;
    }

    public final QrcTransactionBuilder digitizedCard(byte[] cardProfile) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cardProfile, this, changeQuickRedirect, "3", byte[].class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // The byte profile is parsed right away, so parsing problems surface in this call rather
        // than in build(); a fresh DigitizedCardJson is used each time, and a second call replaces
        // the first card.
        this.digitizedCard = new DigitizedCardJson().getCard(cardProfile);
        return this;
    }

    public final Card build() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "4", Card.class);
            if (proxy.isSupported) {
                return (Card) proxy.result;
            }
        }
        // All eleven references listed here must be non-null; proprietaryDataManager,
        // incidentDolEntries, errorDolEntries, pinDataProvider and accessibilityPolicy are not
        // checked and may be passed as null.
        if (!(this.digitizedCard == null || this.dataBase == null || this.transactionCrypto == null || this.cardManager == null || this.consentManager == null || this.adviceManager == null || this.identifier == null || this.cdCvmStatusProvider == null || this.remoteCommunicationManager == null || this.transactionEventListener == null || this.profileMappingDefaults == null)) {
            // Argument order must match the McbpCardImpl constructor, which is why
            // previousTapContext sits between remoteCommunicationManager and
            // transactionEventListener.
            return new McbpCardImpl(this.identifier, this.cardManager, this.dataBase, this.digitizedCard, this.transactionCrypto, this.remoteCommunicationManager, this.previousTapContext, this.transactionEventListener, this.cdCvmStatusProvider, this.adviceManager, this.consentManager, this.proprietaryDataManager, this.incidentDolEntries, this.errorDolEntries, this.pinDataProvider, this.profileMappingDefaults, this.accessibilityPolicy, this.enabled);
        }
        // Reached when any required value is null; for example, a builder complete except for
        // cdCvmStatusProvider throws here, and the exception carries no message naming the missing
        // field.
        throw new IllegalArgumentException();
    }

    public final QrcTransactionBuilder consentManager(WalletConsentManager walletConsentManager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(walletConsentManager, this, changeQuickRedirect, "5", WalletConsentManager.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.consentManager = walletConsentManager;
        return this;
    }

    public final QrcTransactionBuilder proprietaryDataManager(WalletProprietaryDataManager walletProprietaryDataManager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(walletProprietaryDataManager, this, changeQuickRedirect, "6", WalletProprietaryDataManager.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Optional: a null manager still lets build() succeed.
        this.proprietaryDataManager = walletProprietaryDataManager;
        return this;
    }

    public final QrcTransactionBuilder cardManager(CardManager cardManager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cardManager, this, changeQuickRedirect, "7", CardManager.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.cardManager = cardManager;
        return this;
    }

    public final QrcTransactionBuilder transactionCrypto(TransactionCrypto transactionCrypto) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(transactionCrypto, this, changeQuickRedirect, "8", TransactionCrypto.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.transactionCrypto = transactionCrypto;
        return this;
    }

    public final QrcTransactionBuilder dataBase(McbpDataBase mcbpDataBase) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(mcbpDataBase, this, changeQuickRedirect, "9", McbpDataBase.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.dataBase = mcbpDataBase;
        return this;
    }

    public final QrcTransactionBuilder enabled(boolean enabled) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(Boolean.valueOf(enabled), this, changeQuickRedirect, "10", Boolean.TYPE, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Passed as the last constructor argument of the built card.
        this.enabled = enabled;
        return this;
    }

    public final QrcTransactionBuilder adviceManager(WalletAdviceManager walletAdviceManager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(walletAdviceManager, this, changeQuickRedirect, "11", WalletAdviceManager.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.adviceManager = walletAdviceManager;
        return this;
    }

    public final QrcTransactionBuilder transactionEventListener(TransactionEventListener transactionEventListener) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(transactionEventListener, this, changeQuickRedirect, "12", TransactionEventListener.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.transactionEventListener = transactionEventListener;
        return this;
    }

    public final QrcTransactionBuilder identifier(String identifier) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(identifier, this, changeQuickRedirect, "13", String.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Null is accepted here, but build() rejects it.
        this.identifier = identifier;
        return this;
    }

    public final QrcTransactionBuilder errorDolEntries(List<DolEntry> dolEntries) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(dolEntries, this, changeQuickRedirect, "14", List.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Optional and stored by reference, like incidentDolEntries.
        this.errorDolEntries = dolEntries;
        return this;
    }

    public final QrcTransactionBuilder previousTapContext(boolean previousTapContext) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(Boolean.valueOf(previousTapContext), this, changeQuickRedirect, "15", Boolean.TYPE, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Passed through to the card exactly as given; it is not checked in build().
        this.previousTapContext = previousTapContext;
        return this;
    }

    public final QrcTransactionBuilder pinDataProvider(PinDataProvider pinDataProvider) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(pinDataProvider, this, changeQuickRedirect, "16", PinDataProvider.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Optional: build() does not require a PIN data provider.
        this.pinDataProvider = pinDataProvider;
        return this;
    }

    public final QrcTransactionBuilder remoteCommunicationManager(RemoteCommunicationManager remoteCommunicationManager) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(remoteCommunicationManager, this, changeQuickRedirect, "17", RemoteCommunicationManager.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.remoteCommunicationManager = remoteCommunicationManager;
        return this;
    }

    public final QrcTransactionBuilder cdCvmStatusProvider(CdCvmStatusProvider cdCvmStatusProvider) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(cdCvmStatusProvider, this, changeQuickRedirect, "18", CdCvmStatusProvider.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Required by build().
        this.cdCvmStatusProvider = cdCvmStatusProvider;
        return this;
    }

    public final QrcTransactionBuilder incidentDolEntries(List<DolEntry> dolEntries) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(dolEntries, this, changeQuickRedirect, "19", List.class, QrcTransactionBuilder.class);
            if (proxy.isSupported) {
                return (QrcTransactionBuilder) proxy.result;
            }
        }
        // Optional: replaces any list set earlier, and null is allowed.
        this.incidentDolEntries = dolEntries;
        return this;
    }
}
