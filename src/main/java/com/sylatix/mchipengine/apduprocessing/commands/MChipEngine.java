package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletexceptions.MchipEngineNoValidCredentialsException;

import java.util.Collections;
import java.util.List;

/**
 * The base of the contactless command handlers. A handler states in its constructor the CLA, the
 * P1 and P2 values and the transaction states its command is allowed in; the processor checks a
 * C-APDU against them, then asks the handler for the response.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public abstract class MChipEngine {
    /** The C-APDU being handled, as the handler's factory built it. */
    public com.sylatix.mchipengine.apduprocessing.processDsrp processQrcTransaction_2;
    /** The processor running the command; its processApdu() gives the transaction context. */
    public com.sylatix.mchipengine.f.d.MChipEngine processDsrp_3;
    public MChipLogger MChipEngine_2;
    private byte cla;
    // null allows any value; a new handler allows 00 only.
    private List<Byte> p1Values = Collections.singletonList((byte) 0);
    private List<Byte> p2Values = Collections.singletonList((byte) 0);
    private boolean noData;
    private List<processDsrp_2> states = Collections.emptyList();
    private processDsrp_2 nextState;
    private MchipAdviceAndReasons adviceAndReasons;
    private com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult;

    public MChipEngine() {
        this.MChipEngine_2 = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    }

    /** The CLA the command must have. */
    public final void processQrcTransaction(byte cla) {
        this.cla = cla;
    }

    /** Any P1 is allowed. */
    public final void processApdu() {
        this.p1Values = null;
    }

    public final void processApdu(List<Byte> p1Values) {
        this.p1Values = p1Values;
    }

    public final void processDsrp(List<Byte> p2Values) {
        this.p2Values = p2Values;
    }

    /** The command carries no data field (Le at most). */
    public final void processDsrp() {
        this.noData = true;
    }

    /** The transaction states the command is allowed in. */
    public final void stopContactlessTransaction(List<processDsrp_2> states) {
        this.states = states;
    }

    /** The state the transaction moves to once the command succeeds; null keeps the state. */
    public final void MChipEngine(processDsrp_2 nextState) {
        this.nextState = nextState;
    }

    public final processDsrp_2 onTransactionComplete() {
        return this.nextState;
    }

    /** Builds the command's C-APDU from its bytes. */
    public abstract com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray);

    /** Runs the command and gives its response. */
    public abstract com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction();

    /**
     * Takes the C-APDU for the processor and checks, in this order, its CLA, the transaction state,
     * P1 and P2 and the data field; the first that fails ends the command with its error.
     */
    public final void MChipEngine(byte[] apdu, com.sylatix.mchipengine.f.d.MChipEngine processor, processDsrp_2 state) {
        this.processDsrp_3 = processor;
        this.processQrcTransaction_2 = MChipEngine(apdu);
        if (this.processQrcTransaction_2.getCla() != this.cla) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.CLASS_NOT_SUPPORTED));
        }
        if (!this.states.contains(state)) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.COMMAND_INCOMPATIBLE,
                    "Command not allowed in state " + state));
        }
        if ((this.p1Values != null && !this.p1Values.contains(this.processQrcTransaction_2.getP1()))
                || (this.p2Values != null && !this.p2Values.contains(this.processQrcTransaction_2.getP2()))) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_P1P2_PARAMETERS));
        }
        if (this.noData ? apdu.length > 5 : apdu.length < 6) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }
    }

    /**
     * What GENERATE AC and COMPUTE CRYPTOGRAPHIC CHECKSUM share: the CVR seeded from the profile's
     * IAD with the domestic flag, the wallet's assessment and final advice, the CDCVM result set
     * into the CVR, then the contactless credentials and their ATC. Gives the final advice.
     */
    public final Advice onTransactionErrorAsync(com.sylatix.mchipengine.f.a.processApdu context) {
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = context.d().processQrcTransaction();
        com.sylatix.mchipengine.emvtags.MChipEngine cardData = context.onTransactionIncidentAsync();
        cardData.processDsrp(profile.setPreviousTapContext());
        boolean international = context.i().stopContactlessTransaction() == ConditionsOfUse.INTERNATIONAL;
        cardData.MChipEngine().MChipEngine(!international);
        List<Reason> reasons = context.onTransactionErrorAsync().stopContactlessTransaction(context);
        Advice advice = reasons.isEmpty() ? Advice.PROCEED
                : reasons.size() == 1 && reasons.contains(Reason.MISSING_CONSENT) ? Advice.TRY_AGAIN : Advice.DECLINE;
        this.adviceAndReasons = new MchipAdviceAndReasons(advice, reasons);
        Advice finalAssessment = context.v().getFinalAssessment(this.adviceAndReasons, context.i().onTransactionProcessingFinished(),
                context.i().processDsrp());
        MChipEngine_2.d("Assessment %s, wallet final decision %s", this.adviceAndReasons, finalAssessment);
        if (finalAssessment == Advice.PROCEED) {
            context.values().stopContactlessTransaction();
        }
        this.cdCvmResult = context.i().stopContactlessTransaction(finalAssessment, this.adviceAndReasons, profile.d(),
                profile.MChipLogger(), CredentialsScope.CONTACTLESS);
        cardData.MChipEngine().processApdu(this.cdCvmResult);
        cardData.processQrcTransaction(this.cdCvmResult, finalAssessment, this.adviceAndReasons);
        // The assessment has the wallet load the credentials that the context then takes.
        CryptoContext cryptoContext;
        try {
            cryptoContext = context.getLc().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.CONTACTLESS);
        } catch (MchipEngineNoValidCredentialsException e) {
            MChipEngine_2.e(e, "Credentials not available to proceed with transaction");
            throw sneakyThrow(new com.sylatix.mchipengine.b.onTransactionProcessingFinished(com.sylatix.mchipengine.b.MChipEngine.NO_VALID_CREDENTIALS));
        }
        cardData.processApdu(new com.sylatix.mchipengine.emvtags.b.b.processDsrp(cryptoContext.getAtc()));
        return finalAssessment;
    }

    /** The key the cryptogram is computed with, from the CDCVM result and the profile's UMD generation. */
    public final KeyType processDsrp(com.sylatix.mchipengine.f.a.processApdu context) {
        return com.sylatix.mchipengine.a.processQrcTransaction.MChipEngine(this.cdCvmResult, context.d().processQrcTransaction().MChipLogger());
    }

    // Rethrows the checked engine exception without a throws clause.
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
