package com.sylatix.mchipengine.f.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * What one transaction works with: the wallet's managers and crypto, the data the terminal sent
 * and the transaction's own state. Each scope (contactless, DSRP, QRC) has its subclass.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class MChipEngine {
    /**
     * When non-null, the range rule, the error flag and the proprietary data manager first offer
     * the call to PatchProxy with their own string id; a result that reports isSupported replaces
     * the body.
     */
    public static ChangeQuickRedirect 支;
    protected MChipLogger processApdu;
    private WalletProprietaryDataManager proprietaryDataManager;
    private boolean transactionError;
    private McbpCrypto2D mcbpCrypto;
    private TransactionCredentialsManager credentialsManager;
    private WalletCdCvmManager cdCvmManager;
    private WalletConsentManager consentManager;
    private WalletAdviceManager adviceManager;
    private com.sylatix.mchipengine.emvtags.processDsrp terminalData;
    private com.sylatix.mchipengine.emvtags.MChipEngine cardData;
    private com.sylatix.mchipengine.stopContactlessTransaction listener;
    private boolean magstripe;
    private com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp cardProfile;
    private com.sylatix.mchipengine.c.MChipEngine cdCvmSession;
    private com.sylatix.mchipengine.assessment.BaseAssessment assessment;
    private com.sylatix.mchipengine.f.processQrcTransaction transactionId;
    private com.sylatix.mchipengine.a.processQrcTransaction information;
    private com.sylatix.mchipengine.f.c.AcInputBuilder acInput;

    public MChipEngine() {
        this.processApdu = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.terminalData = new com.sylatix.mchipengine.emvtags.processDsrp();
        this.cardData = new com.sylatix.mchipengine.emvtags.MChipEngine();
    }

    /** The scope of the credentials this transaction uses. */
    public abstract CredentialsScope MChipEngine();

    /**
     * Classifies the transaction as HIGH_VALUE, LOW_VALUE or UNKNOWN from the terminal's data: the
     * low value check and the range override are the Terminal Risk Management Data (9F1D), given
     * when not all zero, the override high value by its bit 0x04; the range indicator is the
     * Mobile Support Indicator (9F7E), present when either of its two low bits is set, low value
     * unless its bit 0x02 (CDCVM required) is set.
     */
    public final TransactionRange MChipLogger() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "5", TransactionRange.class);
            if (result.isSupported) {
                return (TransactionRange) result.result;
            }
        }

        // DSRP and QRC credentials are always treated as high value
        if (this.MChipEngine() != CredentialsScope.DSRP && this.MChipEngine() != CredentialsScope.QRC) {
            // There are two rule sets. After setTransactionError, the range override decides first
            // and the range indicator second. Otherwise the low value check decides whether the range
            // indicator is consulted at all.
            if (this.isTransactionError()) {
                try {
                    // The range override is read twice. An unset override, or a missing one, leaves
                    // the decision to the range indicator.
                    if (this.terminalData.onTransactionErrorAsync().processQrcTransaction()) {
                        if (this.terminalData.onTransactionErrorAsync().processApdu()) {
                            return TransactionRange.HIGH_VALUE;
                        }

                        return TransactionRange.LOW_VALUE;
                    }
                } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
                    // fall back to the range indicator below
                }

                try {
                    // On the error path a missing or unreadable range indicator yields UNKNOWN, while
                    // the normal path below treats the same case as LOW_VALUE.
                    if (!this.terminalData.onTransactionProcessingFinished().processQrcTransaction()) {
                        return TransactionRange.UNKNOWN;
                    }

                    // A present indicator that is not low value drops out of this branch to the
                    // HIGH_VALUE return.
                    if (!this.terminalData.onTransactionProcessingFinished().processApdu()) {
                        return TransactionRange.LOW_VALUE;
                    }
                } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
                    return TransactionRange.UNKNOWN;
                }
            } else {
                com.sylatix.mchipengine.emvtags.b.e.onTransactionErrorAsync lowValueCheck;
                try {
                    // An unreadable low value check gives UNKNOWN before any range indicator is read.
                    lowValueCheck = this.terminalData.processQrcTransaction();
                } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
                    return TransactionRange.UNKNOWN;
                }

                // When no low value check is required the result is always HIGH_VALUE, whatever the
                // range indicator holds.
                if (lowValueCheck.processQrcTransaction()) {
                    com.sylatix.mchipengine.emvtags.b.e.onTransactionProcessingFinished rangeIndicator;
                    try {
                        // Once the check is required, a range indicator that is missing, absent or
                        // low value gives LOW_VALUE. Only a present, non-low indicator gives
                        // HIGH_VALUE.
                        rangeIndicator = this.terminalData.onTransactionProcessingFinished();
                    } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
                        return TransactionRange.LOW_VALUE;
                    }

                    if (!rangeIndicator.processQrcTransaction()) {
                        return TransactionRange.LOW_VALUE;
                    }

                    if (!rangeIndicator.processApdu()) {
                        return TransactionRange.LOW_VALUE;
                    }
                }
            }

            // Reached from both branches when no earlier rule returned.
            return TransactionRange.HIGH_VALUE;
        }

        return TransactionRange.HIGH_VALUE;
    }

    public final void setProprietaryDataManager(WalletProprietaryDataManager proprietaryDataManager) {
        if (支 == null || !PatchProxy.proxy(proprietaryDataManager, this, 支, "4", WalletProprietaryDataManager.class, void.class).isSupported) {
            this.proprietaryDataManager = proprietaryDataManager;
        }
    }

    public final WalletProprietaryDataManager getProprietaryDataManager() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "8", WalletProprietaryDataManager.class);
            if (result.isSupported) {
                return (WalletProprietaryDataManager) result.result;
            }
        }

        return this.proprietaryDataManager;
    }

    /**
     * This is a one-way flag: nothing in this class clears it. Once set, it switches the
     * transaction range to the range-override rules.
     */
    public final void setTransactionError() {
        if (支 == null || !PatchProxy.proxy(this, 支, "9", void.class).isSupported) {
            this.transactionError = true;
        }
    }

    /**
     * The transaction range reads the flag through this method, so a proxied answer here also
     * changes which range rules apply.
     */
    public final boolean isTransactionError() {
        if (支 != null) {
            PatchProxyResult result = PatchProxy.proxy(this, 支, "34", Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }

        return this.transactionError;
    }

    public final McbpCrypto2D getLc() {
        return this.mcbpCrypto;
    }

    public final void setMcbpCrypto(McbpCrypto2D mcbpCrypto) {
        this.mcbpCrypto = mcbpCrypto;
    }

    public final TransactionCredentialsManager getLength() {
        return this.credentialsManager;
    }

    public final void setCredentialsManager(TransactionCredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    public final WalletCdCvmManager e() {
        return this.cdCvmManager;
    }

    public final void setCdCvmManager(WalletCdCvmManager cdCvmManager) {
        this.cdCvmManager = cdCvmManager;
    }

    public final WalletConsentManager valueOf() {
        return this.consentManager;
    }

    public final void setConsentManager(WalletConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    public final WalletAdviceManager v() {
        return this.adviceManager;
    }

    public final void setAdviceManager(WalletAdviceManager adviceManager) {
        this.adviceManager = adviceManager;
    }

    /** The data elements the terminal sent in this transaction. */
    public final com.sylatix.mchipengine.emvtags.processDsrp setPreviousTapContext() {
        return this.terminalData;
    }

    /** The card's own data in this transaction: ATC, CVR, CID and its response data objects. */
    public final com.sylatix.mchipengine.emvtags.MChipEngine onTransactionIncidentAsync() {
        return this.cardData;
    }

    /** The engine's side of the transaction, told when the terminal stops sending commands. */
    public final com.sylatix.mchipengine.stopContactlessTransaction onTransactionCompleteAsync() {
        return this.listener;
    }

    public final void setListener(com.sylatix.mchipengine.stopContactlessTransaction listener) {
        this.listener = listener;
    }

    /** Whether the terminal took the magstripe path (COMPUTE CRYPTOGRAPHIC CHECKSUM). */
    public final boolean w() {
        return this.magstripe;
    }

    public final void setMagstripe(boolean magstripe) {
        this.magstripe = magstripe;
    }

    /** The card profile the engine was built with. */
    public final com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp d() {
        return this.cardProfile;
    }

    public final void setCardProfile(com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp cardProfile) {
        this.cardProfile = cardProfile;
    }

    /** The CDCVM state of this transaction. */
    public final com.sylatix.mchipengine.c.MChipEngine values() {
        return this.cdCvmSession;
    }

    public final void setCdCvmSession(com.sylatix.mchipengine.c.MChipEngine cdCvmSession) {
        this.cdCvmSession = cdCvmSession;
    }

    /** The rules this transaction is assessed by. */
    public final com.sylatix.mchipengine.assessment.BaseAssessment onTransactionErrorAsync() {
        return this.assessment;
    }

    public final void setAssessment(com.sylatix.mchipengine.assessment.BaseAssessment assessment) {
        this.assessment = assessment;
    }

    /** The transaction id generator (P2 of the remote payment data). */
    public final com.sylatix.mchipengine.f.processQrcTransaction getP2() {
        return this.transactionId;
    }

    public final void setTransactionId(com.sylatix.mchipengine.f.processQrcTransaction transactionId) {
        this.transactionId = transactionId;
    }

    /** What the wallet is told about this transaction, made once for the context's scope. */
    public final com.sylatix.mchipengine.a.processQrcTransaction i() {
        if (this.information == null) {
            if (this instanceof processApdu) {
                this.information = new com.sylatix.mchipengine.a.MChipEngine((processApdu) this);
            } else if (this instanceof stopContactlessTransaction) {
                this.information = new com.sylatix.mchipengine.a.processApdu((stopContactlessTransaction) this);
            } else {
                this.information = new com.sylatix.mchipengine.a.onWaitingForAuthenticationTimedOut((processDsrp) this);
            }
        }
        return this.information;
    }

    /** Builds the application cryptogram input from this transaction's data. */
    public final com.sylatix.mchipengine.f.c.AcInputBuilder parse() {
        if (this.acInput == null) {
            this.acInput = new com.sylatix.mchipengine.f.c.AcInputBuilder(this);
        }
        return this.acInput;
    }
}
