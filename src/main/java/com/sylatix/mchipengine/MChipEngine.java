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
 * Each transaction gets its context (f.a) with the wallet's managers; a path whose processor is
 * not in the build ends as the engine ends a command or a transaction it cannot carry out.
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
    private final List<DolEntry> udol;
    private final List<DolEntry> cdol;
    // The terminal must send its next command within the limit (the timer's own example values).
    private final initCommandHandlers apduTimer;
    private volatile boolean contactlessInProgress;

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
        this.udol = udol;
        this.cdol = cdol;
        this.apduTimer = new initCommandHandlers("APDU timer", 3000, 1000L, new MChipEngine$4(this));
    }

    /**
     * Answers one C-APDU of the terminal. No command handler is in the build yet, so a well-formed
     * command is answered as an instruction the engine does not handle.
     */
    public final byte[] processApdu(byte[] apdu) {
        this.contactlessInProgress = true;
        this.apduTimer.startTimer();
        com.sylatix.mchipengine.b.MChipEngine error;
        try {
            new com.sylatix.mchipengine.apduprocessing.commands.processApdu(apdu);
            error = com.sylatix.mchipengine.b.MChipEngine.INSTRUCTION_CODE_NOT_SUPPORTED;
        } catch (Exception e) {
            // A short or inconsistent C-APDU: the C-APDU base throws the engine's command exception.
            error = e instanceof processQrcTransaction && ((processQrcTransaction) e).processDsrp() != null
                    ? ((processQrcTransaction) e).processDsrp() : com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR;
        }
        onNotReceivedApduWithinTimeLimit.processQrcTransaction().d("C-APDU not processed: %s", error);
        return new com.sylatix.mchipengine.apduprocessing.MChipEngine(statusWord(error)).processDsrp();
    }

    public final DsrpOutputData processDsrp(DsrpInputData dsrpInputData) throws TransactionDeclinedException, InvalidProfileException {
        checkNotBusy();
        com.sylatix.mchipengine.f.a.stopContactlessTransaction context = new com.sylatix.mchipengine.f.a.stopContactlessTransaction();
        prepare(context);
        // Validates the input: a bad one throws IllegalArgumentException.
        context.processApdu(dsrpInputData);
        if (this.profile.getDsrpProfileData() == null) {
            new com.sylatix.mchipengine.b.processDsrp(com.sylatix.mchipengine.b.MChipEngine.ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS).MChipEngine();
        }
        throw sneakyThrow(new processQrcTransaction(com.sylatix.mchipengine.b.MChipEngine.PROCESSING_ERROR, "No DSRP processor in this build"));
    }

    public final QrcOutputData processQrcTransaction(QrcInputData qrcInputData) throws TransactionDeclinedException, InvalidProfileException {
        checkNotBusy();
        com.sylatix.mchipengine.f.a.processDsrp context = new com.sylatix.mchipengine.f.a.processDsrp();
        prepare(context);
        // Validates the input: a bad one throws IllegalArgumentException.
        context.processDsrp(qrcInputData);
        throw sneakyThrow(new processQrcTransaction(com.sylatix.mchipengine.b.MChipEngine.PROCESSING_ERROR, "No QRC processor in this build"));
    }

    /** The wallet stops the contactless transaction; the card tells its own listener. */
    public final void stopContactlessTransaction() {
        this.apduTimer.cancelTimer();
        this.contactlessInProgress = false;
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
            processQrcTransaction timeout = new processQrcTransaction(com.sylatix.mchipengine.b.MChipEngine.TERMINAL_INACTIVITY_TIMEOUT);
            this.listener.onContactlessTransactionAbort(timeout.processApdu(), timeout);
        }
    }

    @Override
    public final void onTransactionProcessingFinished(com.sylatix.mchipengine.f.c.stopContactlessTransaction result) {
        this.apduTimer.cancelTimer();
        this.contactlessInProgress = false;
        this.listener.onContactlessTransactionCompleted(result);
    }

    // A remote payment cannot start while a contactless transaction runs.
    private void checkNotBusy() throws TransactionDeclinedException {
        if (this.contactlessInProgress) {
            new com.sylatix.mchipengine.b.values(com.sylatix.mchipengine.b.MChipEngine.TRANSACTION_MANAGER_IS_BUSY).MChipEngine();
        }
    }

    private void prepare(com.sylatix.mchipengine.f.a.MChipEngine context) {
        context.setMcbpCrypto(this.mcbpCrypto);
        context.setCredentialsManager(this.credentialsManager);
        context.setCdCvmManager(this.cdCvmManager);
        context.setConsentManager(this.consentManager);
        context.setAdviceManager(this.adviceManager);
        context.setListener(this);
    }

    // ISO/IEC 7816-4 status words of the errors a command can end with.
    private static char statusWord(com.sylatix.mchipengine.b.MChipEngine error) {
        switch (error) {
            case WRONG_COMMAND_LENGTH:
            case INVALID_LC_BYTE:
                return '\u6700';
            case INSTRUCTION_CODE_NOT_SUPPORTED:
                return '\u6D00';
            case CLASS_NOT_SUPPORTED:
                return '\u6E00';
            case COMMAND_INCOMPATIBLE:
            case CONDITIONS_OF_USE_NOT_SATISFIED:
                return '\u6985';
            default:
                return '\u6F00';
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
