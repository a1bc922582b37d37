package com.sylatix.mchipengine;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.b.processQrcTransaction;
import com.sylatix.mchipengine.utils.initCommandHandlers;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;

import java.util.List;

/**
 * The engine facade the SDK builds for each card: contactless C-APDUs, DSRP and QRC transactions.
 * Each transaction gets its context (f.a) with the wallet's managers, the card profile, a CDCVM
 * session and its assessment, and its processor (f.d, or the DSRP processor) carries it out.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine implements stopContactlessTransaction {
    private final MChipEngineProfile profile;
    private final McbpCrypto2D mcbpCrypto;
    private final TransactionCredentialsManager credentialsManager;
    private final WalletConsentManager consentManager;
    private final WalletCdCvmManager cdCvmManager;
    private final WalletContactlessTransactionListener listener;
    private final WalletAdviceManager adviceManager;
    private final WalletProprietaryDataManager proprietaryDataManager;
    // The terminal must send its next command within the limit (the timer's own example values).
    private final initCommandHandlers apduTimer;
    private volatile boolean contactlessInProgress;
    // The engine's view of the profile, built once; each transaction's context reads it.
    private final com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp cardProfile;
    // The contactless transaction under way: made at the first C-APDU, dropped when it ends.
    private com.sylatix.mchipengine.f.d.processDsrp contactless;

    public MChipEngine(MChipEngineProfile profile, McbpCrypto2D mcbpCrypto, TransactionCredentialsManager credentialsManager,
                       WalletConsentManager consentManager, WalletCdCvmManager cdCvmManager, WalletContactlessTransactionListener listener,
                       WalletAdviceManager adviceManager, WalletProprietaryDataManager proprietaryDataManager,
                       List<DolEntry> udol, List<DolEntry> cdol, MChipLogger logger) throws InvalidProfileException {
        onNotReceivedApduWithinTimeLimit.setLogger(logger);
        if (profile == null) {
            new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_PROFILE_SUPPLIED).processQrcTransaction();
        }
        if (profile.getCommonData() == null) {
            new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_NULL_COMMON_DATA_SUPPLIED).processQrcTransaction();
        }
        if (profile.getContactlessProfileData() == null && profile.getDsrpProfileData() == null && profile.getQrcProfileData() == null) {
            new com.sylatix.mchipengine.b.onTransactionComplete(com.sylatix.mchipengine.b.MChipEngine.ERROR_EMPTY_CARD_PROFILE_PROVIDED).processQrcTransaction();
        }
        this.profile = profile;
        this.mcbpCrypto = mcbpCrypto;
        this.credentialsManager = credentialsManager;
        this.consentManager = consentManager;
        this.cdCvmManager = cdCvmManager;
        this.listener = listener;
        this.adviceManager = adviceManager;
        this.proprietaryDataManager = proprietaryDataManager;
        // A part the contactless profile lacks reaches the wallet as an invalid profile.
        try {
            this.cardProfile = new com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp(profile, udol);
        } catch (Exception e) {
            if (e instanceof com.sylatix.mchipengine.b.onTransactionComplete) {
                ((com.sylatix.mchipengine.b.onTransactionComplete) e).processQrcTransaction();
            }
            throw e;
        }
        this.apduTimer = new initCommandHandlers("APDU timer", 3000, 1000L, new MChipEngine$4(this));
    }

    /** Answers one C-APDU of the terminal: the contactless processor of the transaction takes it. */
    public final byte[] processApdu(byte[] apdu) {
        if (this.contactless == null) {
            com.sylatix.mchipengine.f.a.processApdu context = new com.sylatix.mchipengine.f.a.processApdu();
            prepare(context, new com.sylatix.mchipengine.assessment.CommonAssessment(), this.cardProfile.processQrcTransaction());
            this.contactless = new com.sylatix.mchipengine.f.d.processDsrp(context);
        }
        this.contactlessInProgress = true;
        this.apduTimer.startTimer();
        com.sylatix.mchipengine.f.d.processDsrp processor = this.contactless;
        byte[] response = processor.processApdu(apdu);
        // A command that fails once processing options are given ends the transaction.
        processQrcTransaction error = processor.onTransactionErrorAsync();
        if (error != null && processor.stopContactlessTransaction() == com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2.INITIATED) {
            this.apduTimer.cancelTimer();
            this.contactlessInProgress = false;
            this.contactless = null;
            this.listener.onContactlessTransactionAbort(error.processApdu(), error);
        }
        return response;
    }

    public final DsrpOutputData processDsrp(DsrpInputData dsrpInputData) throws TransactionDeclinedException, InvalidProfileException {
        checkNotBusy();
        com.sylatix.mchipengine.f.a.stopContactlessTransaction context = new com.sylatix.mchipengine.f.a.stopContactlessTransaction();
        // Validates the input: a bad one throws IllegalArgumentException.
        context.processApdu(dsrpInputData);
        if (this.profile.getDsrpProfileData() == null) {
            new com.sylatix.mchipengine.b.processDsrp(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS).MChipEngine();
        }
        prepare(context, new com.sylatix.mchipengine.assessment.FullAssessment(), profilePart(true));
        com.sylatix.mchipengine.transaction.processor.DsrpTransactionProcessor processor =
                new com.sylatix.mchipengine.transaction.processor.DsrpTransactionProcessor(context);
        if (!processor.processDsrp()) {
            new com.sylatix.mchipengine.b.processDsrp(com.sylatix.mchipengine.b.MChipEngine.CONDITIONS_OF_USE_NOT_SATISFIED, "PreConditions not met").MChipEngine();
        }
        return processor.processTransaction();
    }

    public final QrcOutputData processQrcTransaction(QrcInputData qrcInputData) throws TransactionDeclinedException, InvalidProfileException {
        checkNotBusy();
        com.sylatix.mchipengine.f.a.processDsrp context = new com.sylatix.mchipengine.f.a.processDsrp();
        // Validates the input: a bad one throws IllegalArgumentException.
        context.processDsrp(qrcInputData);
        prepare(context, new com.sylatix.mchipengine.assessment.PartialAssessment(), profilePart(false));
        com.sylatix.mchipengine.f.d.stopContactlessTransaction processor = new com.sylatix.mchipengine.f.d.stopContactlessTransaction(context);
        if (!processor.processDsrp()) {
            new com.sylatix.mchipengine.b.processDsrp(com.sylatix.mchipengine.b.MChipEngine.CONDITIONS_OF_USE_NOT_SATISFIED, "PreConditions not met").MChipEngine();
        }
        return processor.stopContactlessTransaction();
    }

    /** The wallet stops the contactless transaction; the card tells its own listener. */
    public final void stopContactlessTransaction() {
        this.apduTimer.cancelTimer();
        this.contactlessInProgress = false;
        this.contactless = null;
    }

    /** The APDU timer ran out: the terminal sent no command within the limit. */
    public static void c(MChipEngine engine) {
        engine.onNotReceivedApduWithinTimeLimit();
    }

    @Override
    public final void onNotReceivedApduWithinTimeLimit() {
        this.apduTimer.cancelTimer();
        if (this.contactlessInProgress) {
            this.contactlessInProgress = false;
            this.contactless = null;
            processQrcTransaction timeout = new processQrcTransaction(com.sylatix.mchipengine.b.MChipEngine.TERMINAL_INACTIVITY_TIMEOUT);
            this.listener.onContactlessTransactionAbort(timeout.processApdu(), timeout);
        }
    }

    @Override
    public final void onTransactionProcessingFinished(com.sylatix.mchipengine.f.c.stopContactlessTransaction result) {
        this.apduTimer.cancelTimer();
        this.contactlessInProgress = false;
        this.contactless = null;
        this.listener.onContactlessTransactionCompleted(result);
    }

    // A remote payment cannot start while a contactless transaction runs.
    private void checkNotBusy() throws TransactionDeclinedException {
        if (this.contactlessInProgress) {
            new com.sylatix.mchipengine.b.values(com.sylatix.mchipengine.b.MChipEngine.TRANSACTION_MANAGER_IS_BUSY).MChipEngine();
        }
    }

    // The DSRP and QRC parts of the profile are checked on their first use: an incomplete one
    // reaches the wallet as an invalid profile.
    private com.sylatix.mchipengine.e.initCommandHandlers profilePart(boolean dsrp) throws InvalidProfileException {
        try {
            return dsrp ? this.cardProfile.MChipEngine() : this.cardProfile.processApdu();
        } catch (Exception e) {
            if (e instanceof com.sylatix.mchipengine.b.onTransactionComplete) {
                ((com.sylatix.mchipengine.b.onTransactionComplete) e).processQrcTransaction();
            }
            throw e;
        }
    }

    // A transaction's context gets the wallet's managers, the card profile, a new CDCVM session,
    // its assessment and the id generator of the profile part it runs on.
    private void prepare(com.sylatix.mchipengine.f.a.MChipEngine context, com.sylatix.mchipengine.assessment.BaseAssessment assessment,
                         com.sylatix.mchipengine.e.initCommandHandlers profilePart) {
        context.setMcbpCrypto(this.mcbpCrypto);
        context.setCredentialsManager(this.credentialsManager);
        context.setCdCvmManager(this.cdCvmManager);
        context.setConsentManager(this.consentManager);
        context.setAdviceManager(this.adviceManager);
        context.setProprietaryDataManager(this.proprietaryDataManager);
        context.setListener(this);
        context.setCardProfile(this.cardProfile);
        context.setCdCvmSession(new com.sylatix.mchipengine.c.MChipEngine(this.cdCvmManager, this.cardProfile));
        context.setAssessment(assessment);
        if (profilePart != null) {
            context.setTransactionId(new com.sylatix.mchipengine.f.processQrcTransaction(profilePart.onTransactionCompleteAsync()));
        }
    }
}
