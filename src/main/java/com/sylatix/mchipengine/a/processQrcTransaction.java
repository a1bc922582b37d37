/*
 * Turns the state of the engine given to the constructor into walletinterface records: a
 * TerminalInformation, a TransactionInformation, a CDCVM outcome and a UMD key type. Every
 * instance method reads the engine field and the tap context returned by its
 * setPreviousTapContext(). The credentials scope (CONTACTLESS, DSRP or other) and the w() flag
 * pick which branch runs. Where a tap-context lookup can throw the emvtags.d.processDsrp
 * exception, the code catches it and falls back to UNKNOWN or null instead of passing it up. The
 * static key-type method takes a CDCVM outcome, such as one from the five-argument assessment
 * method, together with the UMD generation setting.
 */
package com.sylatix.mchipengine.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.b.e.e;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionErrorAsync;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionProcessingFinished;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class processQrcTransaction {

    public MChipLogger MChipEngine_2 = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
    /**
     * Engine that every instance method reads; it is assigned only in the constructor.
     */
    private com.sylatix.mchipengine.f.a.MChipEngine stopContactlessTransaction;

    /**
     * Subclasses supply the ConditionsOfUse that onTransactionProcessingFinished() places in the
     * TransactionInformation it builds.
     */
    public abstract ConditionsOfUse stopContactlessTransaction();

    public abstract ExpectedUserActionOnPoi processApdu();

    public processQrcTransaction(com.sylatix.mchipengine.f.a.MChipEngine mChipEngine) {
        this.stopContactlessTransaction = mChipEngine;
    }

    /**
     * Builds the terminal record in three shapes: a nine-argument one for CONTACTLESS, and
     * four-argument ones for DSRP and for any other scope. Work done before the scope branch is
     * used only by the CONTACTLESS path.
     */
    public final TerminalInformation processDsrp() {
        TerminalTechnology terminalTechnology;
        TerminalType terminalType;
        TerminalInformation terminalInformation;
        com.sylatix.mchipengine.emvtags.processDsrp previousTapContext = this.stopContactlessTransaction.setPreviousTapContext();
        // unknowm and extendedBool both start at UNKNOWN. unknowm is later overwritten with the
        // tap context's flag and becomes the second constructor argument, so its name no longer
        // matches its value.
        ExtendedBool unknowm = ExtendedBool.UNKNOWN;
        ExtendedBool extendedBool = unknowm;
        // w() is checked before the scope, so a w() engine uses the magstripe evaluation whatever
        // its scope. A non-w() engine outside CONTACTLESS keeps UNKNOWN.
        if (this.stopContactlessTransaction.w()) {
            extendedBool = MChipEngine();
        } else if (this.stopContactlessTransaction.MChipEngine() == CredentialsScope.CONTACTLESS) {
            extendedBool = initCommandHandlers();
        }
        // Stays null if the lookup throws, and the null is passed on into the contactless record.
        onWaitingForAuthenticationTimedOut transactionOutput = null;
        try {
            transactionOutput = previousTapContext.onTransactionCompleteAsync().onTransactionProcessingFinished();
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
        }
        // A failed lookup leaves unknowm at UNKNOWN instead of YES or NO.
        try {
            if (previousTapContext.onTransactionProcessingFinished().stopContactlessTransaction()) {
                unknowm = ExtendedBool.YES;
            } else {
                unknowm = ExtendedBool.NO;
            }
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
        }
        List<DolEntry> firstDolEntries;
        List<DolEntry> secondDolEntries;
        // The casts in this branch require the engine to be a
        // com.sylatix.mchipengine.f.a.processApdu whenever the scope is CONTACTLESS.
        if (this.stopContactlessTransaction.MChipEngine() == CredentialsScope.CONTACTLESS) {
            // Terminal type code as reported by the terminal (bank, merchant or cardholder operated)
            byte terminalTypeCode = ((Byte) previousTapContext.stopContactlessTransaction(e.class).onTransactionProcessingFinished()).byteValue();
            // The nested defaults test three code ranges in turn: 17 to 22 give bank types, 33 to
            // 38 merchant types and 52 to 54 cardholder-operated types. For example, 35 misses the
            // first switch and matches MERCHANT_ATTENDED_OFFLINE in the second. Any code outside
            // these ranges ends at UNKNOWN.
            switch (terminalTypeCode) {
                case (byte) 17:
                    terminalType = TerminalType.BANK_ATTENDED_ONLINE;
                    break;
                case (byte) 18:
                    terminalType = TerminalType.BANK_ATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 19:
                    terminalType = TerminalType.BANK_ATTENDED_OFFLINE;
                    break;
                case (byte) 20:
                    terminalType = TerminalType.BANK_UNATTENDED_ONLINE;
                    break;
                case (byte) 21:
                    terminalType = TerminalType.BANK_UNATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 22:
                    terminalType = TerminalType.BANK_UNATTENDED_OFFLINE;
                    break;
                default:
                    switch (terminalTypeCode) {
                        case (byte) 33:
                            terminalType = TerminalType.MERCHANT_ATTENDED_ONLINE;
                            break;
                        case (byte) 34:
                            terminalType = TerminalType.MERCHANT_ATTENDED_OFFLINE_ONLINE;
                            break;
                        case (byte) 35:
                            terminalType = TerminalType.MERCHANT_ATTENDED_OFFLINE;
                            break;
                        case (byte) 36:
                            terminalType = TerminalType.MERCHANT_UNATTENDED_ONLINE;
                            break;
                        case (byte) 37:
                            terminalType = TerminalType.MERCHANT_UNATTENDED_OFFLINE_ONLINE;
                            break;
                        case (byte) 38:
                            terminalType = TerminalType.MERCHANT_UNATTENDED_OFFLINE;
                            break;
                        default:
                            switch (terminalTypeCode) {
                                case (byte) 52:
                                    terminalType = TerminalType.CARDHOLDER_OPERATED_ONLINE;
                                    break;
                                case (byte) 53:
                                    terminalType = TerminalType.CARDHOLDER_OPERATED_OFFLINE_ONLINE;
                                    break;
                                case (byte) 54:
                                    terminalType = TerminalType.CARDHOLDER_OPERATED_OFFLINE;
                                    break;
                                default:
                                    terminalType = TerminalType.UNKNOWN;
                                    break;
                            }
                    }
            }
            // The same w() flag that chose the magstripe evaluation above also selects
            // CONTACTLESS_MAGSTRIPE here.
            terminalTechnology = this.stopContactlessTransaction.w() ? TerminalTechnology.CONTACTLESS_MAGSTRIPE : TerminalTechnology.CONTACTLESS_EMV;
            // Two more outputs and two DOL entry lists come from the engine itself, not from the
            // tap context, and fill the last four constructor slots.
            onWaitingForAuthenticationTimedOut transactionOutput2 = ((com.sylatix.mchipengine.f.a.processApdu) this.stopContactlessTransaction).initCommandHandlers();
            onWaitingForAuthenticationTimedOut transactionOutput3 = ((com.sylatix.mchipengine.f.a.processApdu) this.stopContactlessTransaction).onTransactionProcessingFinished();
            firstDolEntries = ((com.sylatix.mchipengine.f.a.processApdu) this.stopContactlessTransaction).processQrcTransaction();
            secondDolEntries = ((com.sylatix.mchipengine.f.a.processApdu) this.stopContactlessTransaction).stopContactlessTransaction();
            // Returns early, so the DSRP and fallback branches below never run for CONTACTLESS.
            return new stopContactlessTransaction(terminalType, unknowm, terminalTechnology, extendedBool, transactionOutput, transactionOutput2, transactionOutput3, firstDolEntries, secondDolEntries);
        }
        if (this.stopContactlessTransaction.MChipEngine() == CredentialsScope.DSRP) {
            // Requires the engine to be a
            // com.sylatix.mchipengine.f.a.stopContactlessTransaction. Only a DE55 cryptogram
            // gives DSRP_EMV; every other type, null included, gives DSRP_UCAF.
            terminalTechnology = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) this.stopContactlessTransaction).stopContactlessTransaction().getCryptogramType() == CryptogramDataType.DE55 ? TerminalTechnology.DSRP_EMV : TerminalTechnology.DSRP_UCAF;
            // DSRP always reports a cardholder-operated online terminal, with both ExtendedBool
            // slots UNKNOWN. The values computed above are dropped.
            terminalInformation = new stopContactlessTransaction(TerminalType.CARDHOLDER_OPERATED_ONLINE, ExtendedBool.UNKNOWN, terminalTechnology, ExtendedBool.UNKNOWN);
        } else {
            // Any scope other than CONTACTLESS or DSRP is reported as a QRC merchant-attended
            // online terminal, with YES in the last slot.
            terminalInformation = new stopContactlessTransaction(TerminalType.MERCHANT_ATTENDED_ONLINE, ExtendedBool.UNKNOWN, TerminalTechnology.QRC, ExtendedBool.YES);
        }
        return terminalInformation;
    }

    // Result evaluation for contactless EMV transactions
    private ExtendedBool initCommandHandlers() {
        com.sylatix.mchipengine.emvtags.processDsrp previousTapContext = this.stopContactlessTransaction.setPreviousTapContext();
        try {
            // If this lookup throws, the outer catch returns UNKNOWN. If the second lookup throws,
            // asyncResult stays null, which also yields UNKNOWN.
            com.sylatix.mchipengine.emvtags.b.e.stopContactlessTransaction transactionResult = previousTapContext.onNotReceivedApduWithinTimeLimit();
            onTransactionErrorAsync asyncResult = null;
            try {
                asyncResult = previousTapContext.processQrcTransaction();
            } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
            }
            // Decision order: either record null gives UNKNOWN; transactionResult.processApdu()
            // true gives YES; otherwise asyncResult.processQrcTransaction() false gives UNKNOWN;
            // otherwise asyncResult.processApdu() decides YES or NO. For example, false, true,
            // false traced through these steps gives NO.
            return (asyncResult == null || transactionResult == null) ? ExtendedBool.UNKNOWN : transactionResult.processApdu() ? ExtendedBool.YES : !asyncResult.processQrcTransaction() ? ExtendedBool.UNKNOWN : asyncResult.processApdu() ? ExtendedBool.YES : ExtendedBool.NO;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
            return ExtendedBool.UNKNOWN;
        }
    }

    // Result evaluation for contactless magstripe transactions
    private ExtendedBool MChipEngine() {
        com.sylatix.mchipengine.emvtags.processDsrp previousTapContext = this.stopContactlessTransaction.setPreviousTapContext();
        try {
            onTransactionProcessingFinished finishedResult = previousTapContext.onTransactionProcessingFinished();
            onTransactionErrorAsync asyncResult = null;
            try {
                asyncResult = previousTapContext.processQrcTransaction();
            } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
            }
            // Same chain as the EMV evaluation, with one earlier step:
            // finishedResult.stopContactlessTransaction() false gives NO before any other check.
            // For example, both records present with that flag false returns NO even if
            // asyncResult would say YES.
            return (asyncResult == null || finishedResult == null) ? ExtendedBool.UNKNOWN : !finishedResult.stopContactlessTransaction() ? ExtendedBool.NO : finishedResult.processApdu() ? ExtendedBool.YES : !asyncResult.processQrcTransaction() ? ExtendedBool.UNKNOWN : asyncResult.processApdu() ? ExtendedBool.YES : ExtendedBool.NO;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
            return ExtendedBool.UNKNOWN;
        }
    }

    /**
     * Collects the transaction record. Defaults of UNKNOWN, UNKNOWN and AUTHORIZE are used
     * wherever a lookup fails or the engine is not an f.a.processApdu.
     */
    public final TransactionInformation onTransactionProcessingFinished() {
        Purpose purpose;
        com.sylatix.mchipengine.emvtags.processDsrp previousTapContext = this.stopContactlessTransaction.setPreviousTapContext();
        ExpectedUserActionOnPoi expectedUserAction = this.stopContactlessTransaction.i().processApdu();
        Purpose purpose2 = Purpose.AUTHORIZE;
        RichTransactionType richTransactionType = RichTransactionType.UNKNOWN;
        ExtendedBool extendedBool = ExtendedBool.UNKNOWN;
        // The rich type and the tap result share one try. If the rich type throws, both stay
        // UNKNOWN. If only the tap lookup throws, the rich type already computed is kept.
        try {
            richTransactionType = new com.sylatix.upgrade.c.processQrcTransaction(this.stopContactlessTransaction).stopContactlessTransaction();
            com.sylatix.mchipengine.emvtags.processDsrp currentTapContext = this.stopContactlessTransaction.setPreviousTapContext();
            ExtendedBool tapResult;
            // w() selects which record's processApdu() turns into YES or NO: the
            // processing-finished record when w() is true, the other record otherwise.
            if (this.stopContactlessTransaction.w()) {
                tapResult = currentTapContext.onTransactionProcessingFinished().processApdu() ? ExtendedBool.YES : ExtendedBool.NO;
            } else {
                tapResult = currentTapContext.onNotReceivedApduWithinTimeLimit().processApdu() ? ExtendedBool.YES : ExtendedBool.NO;
            }
            extendedBool = tapResult;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp ignored) {
        }
        ExtendedBool extendedBool2 = ExtendedBool.UNKNOWN;
        // Only an f.a.processApdu engine sets extendedBool2 and supplies the purpose. Any other
        // engine leaves UNKNOWN and AUTHORIZE. The cast of i() to MChipEngine relies on i()
        // returning that type in this case.
        if (this.stopContactlessTransaction instanceof com.sylatix.mchipengine.f.a.processApdu) {
            if (((MChipEngine) this.stopContactlessTransaction.i()).MChipEngine()) {
                extendedBool2 = ExtendedBool.YES;
            } else {
                extendedBool2 = ExtendedBool.NO;
            }
            purpose = ((com.sylatix.mchipengine.f.a.processApdu) this.stopContactlessTransaction).onWaitingForAuthenticationTimedOut();
        } else {
            purpose = purpose2;
        }
        // Three values are read from the tap context by class key and passed first in the
        // constructor. They are not inside a try, so an exception from these lookups propagates to
        // the caller.
        return new processDsrp(previousTapContext.stopContactlessTransaction(valueOf.class).onTransactionComplete(), previousTapContext.stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.processDsrp.class).onTransactionComplete(), previousTapContext.stopContactlessTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipEngine.class).onTransactionComplete(), this.stopContactlessTransaction.MChipLogger(), richTransactionType, expectedUserAction, purpose, stopContactlessTransaction(), extendedBool, extendedBool2);
    }

    /**
     * Maps a CDCVM outcome and the UMD setting to a key type. ALWAYS_GENERATE_RANDOM_UMD gives
     * RANDOM; any other setting, null included, gives UMD. For example,
     * GENERATE_VALID_UMD_ON_CDCVM with CDCVM_BLOCKED gives RANDOM.
     */
    public static KeyType MChipEngine(com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult, UmdGeneration umdGeneration) {
        KeyType keyType = KeyType.UMD;
        if (umdGeneration == UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM) {
            // A valid UMD is only generated when the CDCVM succeeded
            if (cdCvmResult != com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL
                    && cdCvmResult != com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL) {
                return KeyType.RANDOM;
            }
            return keyType;
        } else if (umdGeneration == UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD) {
            return KeyType.RANDOM;
        } else {
            return keyType;
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. On the CONTACTLESS scope, CDCVM
     * disabled on the engine returns NOT_SUPPORTED before the CVM model is even looked at.
     */
    public final com.sylatix.mchipengine.assessment.MChipEngine stopContactlessTransaction(Advice advice, AdviceAndReasons adviceAndReasons, CvmModel cvmModel, UmdGeneration umdGeneration, CredentialsScope credentialsScope) {
        com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult;
        if (credentialsScope == CredentialsScope.CONTACTLESS && !this.stopContactlessTransaction.e().isCdCvmEnabled()) {
            return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_NOT_SUPPORTED;
        }
        // In the card-like model adviceAndReasons and advice are never read, so only the UMD
        // setting, the blocked flag and values().processDsrp() decide the result.
        if (cvmModel == CvmModel.CARD_LIKE) {
            // Any UMD setting other than the two valid-UMD ones, such as
            // ALWAYS_GENERATE_RANDOM_UMD, makes CDCVM unsupported in the card-like model.
            if (umdGeneration != UmdGeneration.ALWAYS_GENERATE_VALID_UMD && umdGeneration != UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM) {
                return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_NOT_SUPPORTED;
            }
            if (this.stopContactlessTransaction.e().isCdCvmBlocked()) {
                return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_BLOCKED;
            }
            if (this.stopContactlessTransaction.values().processDsrp()) {
                return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL;
            }
            return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_NOT_PERFORMED;
        } else if ((adviceAndReasons.getReasons().contains(Reason.MISSING_CDCVM) || adviceAndReasons.getReasons().contains(Reason.INSUFFICIENT_CDCVM)) && advice == Advice.PROCEED && adviceAndReasons.getAdvice() != Advice.PROCEED) {
            return com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL;
        } else {
            // Here the order is blocked, then insufficient, then missing, then
            // values().processDsrp(). With both reasons present and forcing not met,
            // INSUFFICIENT_CDCVM wins and the result is FAILED.
            if (this.stopContactlessTransaction.e().isCdCvmBlocked()) {
                cdCvmResult = com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_BLOCKED;
            } else if (adviceAndReasons.getReasons().contains(Reason.INSUFFICIENT_CDCVM)) {
                cdCvmResult = com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FAILED;
            } else if (adviceAndReasons.getReasons().contains(Reason.MISSING_CDCVM)) {
                cdCvmResult = com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_NOT_PERFORMED;
            } else if (this.stopContactlessTransaction.values().processDsrp()) {
                cdCvmResult = com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL;
            } else {
                cdCvmResult = com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_NOT_PERFORMED;
            }
            return cdCvmResult;
        }
    }

    /**
     * Each call wraps the engine in a new com.sylatix.upgrade.c.processQrcTransaction; the same
     * construction is used inline when reading the rich transaction type.
     */
    public final com.sylatix.upgrade.c.processQrcTransaction processQrcTransaction() {
        return new com.sylatix.upgrade.c.processQrcTransaction(this.stopContactlessTransaction);
    }
}
