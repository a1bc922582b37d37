package com.sylatix.mchipengine.f.d;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

import java.util.List;

/**
 * The contactless transaction processor: it takes the terminal's commands in turn for one
 * transaction context and keeps the transaction's state.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class processDsrp extends MChipEngine {
    /** The states of a contactless transaction, in the order the commands move it on. */
    public enum processDsrp_2 {
        IDLE, SELECTED, INITIATED, COMPLETED
    }

    private final com.sylatix.mchipengine.f.a.MChipEngine context;
    private final MChipLogger logger;
    private processDsrp_2 state;
    private TransactionOutcome[] outcomes;
    private com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut cryptogram;
    private com.sylatix.mchipengine.b.processQrcTransaction error;

    public processDsrp(com.sylatix.mchipengine.f.a.MChipEngine context) {
        this.context = context;
        this.state = processDsrp_2.IDLE;
        this.logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        // The wallet's transaction and terminal information read the amounts, the currency and the
        // terminal type, which only DOL data brings here: they start at zero, as on the remote paths.
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.processDsrp(Long.valueOf(0L)));
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.MChipEngine(Long.valueOf(0L)));
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.valueOf(Character.valueOf('\0')));
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.e());
    }

    /**
     * The processor's transaction context, for the timer callback processDsrp$3. The facade's APDU
     * timer (MChipEngine$4) is the one the transaction runs, so nothing here starts that callback.
     */
    static com.sylatix.mchipengine.f.a.MChipEngine access$1000(processDsrp processor) {
        return processor.context;
    }

    @Override
    public final com.sylatix.mchipengine.f.a.MChipEngine processApdu() {
        return this.context;
    }

    /** The preconditions of the transaction: true when the assessment finds no reason against it. */
    @Override
    public final boolean processDsrp() {
        List<com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason> reasons =
                this.context.onTransactionErrorAsync().processQrcTransaction(this.context);
        if (!reasons.isEmpty()) {
            this.logger.d("PreConditions not met %s", reasons);
            return false;
        }
        return true;
    }

    public final processDsrp_2 stopContactlessTransaction() {
        return this.state;
    }

    /** The cryptogram (AC or CVC3) and how the transaction ended, set by the command that completes it. */
    public final void processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut cryptogram, TransactionOutcome... outcomes) {
        this.cryptogram = cryptogram;
        this.outcomes = outcomes;
    }

    /** The error the last C-APDU ended with, or null when it was answered normally. */
    public final com.sylatix.mchipengine.b.processQrcTransaction onTransactionErrorAsync() {
        return this.error;
    }

    /**
     * Answers one C-APDU of the terminal: the handler registered for its INS checks and runs it,
     * and the transaction moves to the state the handler gives. An error ends the command with its
     * status word; an unknown INS gives 6D00 and a command out of sequence 6985.
     */
    public final byte[] processApdu(byte[] apdu) {
        this.error = null;
        try {
            if (apdu == null || apdu.length < 4) {
                throw new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH);
            }
            com.sylatix.mchipengine.apduprocessing.commands.MChipEngine handler =
                    com.sylatix.mchipengine.apduprocessing.processQrcTransaction.MChipEngine(apdu[1]);
            if (handler == null) {
                throw new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.INSTRUCTION_CODE_NOT_SUPPORTED);
            }
            handler.MChipEngine(apdu, this, this.state);
            com.sylatix.mchipengine.apduprocessing.MChipEngine response = handler.stopContactlessTransaction();
            response.stopContactlessTransaction(this.context.onTransactionIncidentAsync());
            byte[] rApdu = response.processDsrp();
            if (handler.onTransactionComplete() != null) {
                this.logger.d("Contactless state %s -> %s", this.state, handler.onTransactionComplete());
                this.state = handler.onTransactionComplete();
            }
            if (this.state == processDsrp_2.COMPLETED) {
                this.context.onTransactionCompleteAsync().onTransactionProcessingFinished(log());
            }
            return rApdu;
        } catch (Exception e) {
            this.error = e instanceof com.sylatix.mchipengine.b.processQrcTransaction ? (com.sylatix.mchipengine.b.processQrcTransaction) e
                    : new com.sylatix.mchipengine.b.processQrcTransaction(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR, String.valueOf(e));
            this.logger.e(e, "C-APDU ended with an error");
            this.context.setTransactionError();
            com.sylatix.mchipengine.b.MChipEngine code = this.error.processDsrp();
            return new com.sylatix.mchipengine.apduprocessing.MChipEngine(code != null
                    ? com.sylatix.mchipengine.apduprocessing.processApdu.processDsrp(code) : '\u6F00').processDsrp();
        }
    }

    // The contactless log of the completed transaction, with its id from the PAN, the ATC and the
    // cryptogram of the response, or on the magstripe path from the track data.
    private com.sylatix.mchipengine.f.c.stopContactlessTransaction log() {
        com.sylatix.mchipengine.a.processQrcTransaction information = this.context.i();
        com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut transactionId =
                com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = this.context.d().processQrcTransaction();
        com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut atc = this.context.onTransactionIncidentAsync().initCommandHandlers().processDsrp();
        if (this.context.getP2() != null && this.context.w()) {
            // Magstripe: from the track data that the CVC3, the ATC and the unpredictable number give
            transactionId = this.context.getP2().generateTransactionIdFromProfile(profile, this.context.getLc(),
                    profile.getTrack1ConstructionData(), profile.getTrack2ConstructionData(), this.cryptogram, atc,
                    this.context.setPreviousTapContext().getModel(com.sylatix.mchipengine.emvtags.b.e.getCla.class).onTransactionComplete(), false);
        } else if (this.context.getP2() != null) {
            transactionId = this.context.getP2().processApdu(this.context.getLc(), profile.onTransactionIncidentAsync(), atc, this.cryptogram);
        }
        return new com.sylatix.mchipengine.f.c.stopContactlessTransaction(this.outcomes, information.processDsrp(),
                information.onTransactionProcessingFinished(), transactionId);
    }
}
