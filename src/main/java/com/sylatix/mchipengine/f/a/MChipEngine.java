package com.sylatix.mchipengine.f.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * What one transaction works with: the wallet's managers and crypto, the data the terminal sent
 * and the transaction's own state. Each scope (contactless, DSRP, QRC) has its subclass.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class MChipEngine {
    protected MChipLogger processApdu;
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
     * DSRP and QRC are high value. A contactless transaction is high value when the terminal
     * says a CVM is required: on the magstripe path by the Mobile Support Indicator (9F7E), else
     * by the CVM Results (9F34) asking for a CVM other than "no CVM". Missing data gives UNKNOWN.
     */
    public final TransactionRange MChipLogger() {
        if (MChipEngine() != CredentialsScope.CONTACTLESS) {
            return TransactionRange.HIGH_VALUE;
        }
        try {
            if (this.magstripe) {
                return this.terminalData.onTransactionProcessingFinished().processApdu() ? TransactionRange.HIGH_VALUE : TransactionRange.LOW_VALUE;
            }
            int cvm = this.terminalData.onNotReceivedApduWithinTimeLimit().onTransactionProcessingFinished().MChipEngine(0) & 0x3F;
            return cvm == 0x1F || cvm == 0x3F ? TransactionRange.LOW_VALUE : TransactionRange.HIGH_VALUE;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            return TransactionRange.UNKNOWN;
        }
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
