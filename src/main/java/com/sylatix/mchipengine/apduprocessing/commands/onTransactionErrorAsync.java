/*
 * Handles COMPUTE CRYPTOGRAPHIC CHECKSUM for a transaction in the INITIATED state and moves it to
 * COMPLETED. The handler requires valid magstripe data in the profile, marks the context as
 * magstripe, and parses the UDOL data into the terminal data store. It then runs the shared
 * assessment from the base class and picks the key and outcome. It joins the profile's IVCVC3, the
 * unpredictable number and the ATC into the CVC3 input, takes the CVC3 from the crypto result, and
 * hands it with the outcome to the processor.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.b.e.getCla;
import com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * COMPUTE CRYPTOGRAPHIC CHECKSUM (INS 2A), the magstripe path: the UDOL data goes into the
 * terminal data store; after the wallet's assessment the card answers with the CVC3 over the
 * IVCVC3 of track 2, the unpredictable number and the ATC, computed with the key the CDCVM result
 * gives, or with a random key when the wallet declines.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class onTransactionErrorAsync extends MChipEngine {

    /**
     * Any P1 other than 8E or P2 other than 80 is rejected by the base check with
     * WRONG_P1P2_PARAMETERS.
     */
    public onTransactionErrorAsync() {
        super();
        this.processQrcTransaction((byte) 0x80);
        this.processApdu(Collections.singletonList((byte) 0x8E));
        this.processDsrp(Collections.singletonList((byte) 0x80));
        this.stopContactlessTransaction(Collections.singletonList(processDsrp_2.INITIATED));
        this.MChipEngine(processDsrp_2.COMPLETED);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray) {
        return new processApdu(byteArray);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction() {
        com.sylatix.mchipengine.f.a.processApdu transactionContext = (com.sylatix.mchipengine.f.a.processApdu) this.processDsrp_3.processApdu();
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = transactionContext.d().processQrcTransaction();
        com.sylatix.mchipengine.emvtags.MChipEngine cardData = transactionContext.onTransactionIncidentAsync();
        // The profile check comes before setMagstripe(true), so a failed check leaves the context
        // unmarked.
        if (!profile.isMagstripeDataValid()) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_PIN_IV_CVC3_TRACK2));
        }
        transactionContext.setMagstripe(true);
        byte[] udolData = this.processQrcTransaction_2.getDataC();
        // There is no length check against the profile here, unlike GENERATE AC; only the parse in
        // the next step catches data that does not fit the UDOL.
        List<DolEntry> udol = profile.stopContactlessTransaction((byte) 1, (byte) 1).MChipEngine();
        try {
            transactionContext.setPreviousTapContext().processApdu(udol, onWaitingForAuthenticationTimedOut.processDsrp(udolData));
        } catch (com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            MChipEngine_2.e(e, "UDOL data does not match the UDOL");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }

        Advice finalAssessment = this.onTransactionErrorAsync(transactionContext);
        // The key from the CDCVM result is read after the assessment sets it, and the next branch
        // may replace it.
        KeyType keyType = this.processDsrp(transactionContext);
        TransactionOutcome outcome = TransactionOutcome.AUTHORIZE_ONLINE;
        if (finalAssessment != Advice.PROCEED) {
            // A magstripe response cannot decline: a CVC3 from a random key declines online.
            keyType = KeyType.RANDOM;
            outcome = finalAssessment == Advice.TRY_AGAIN ? TransactionOutcome.WALLET_ACTION_REQUIRED : TransactionOutcome.DECLINE_BY_CARD;
        } else {
            // Only the PROCEED path calls onTransactionComplete() on the context.
            transactionContext.onTransactionComplete();
        }
        onWaitingForAuthenticationTimedOut unpredictableNumber;
        try {
            // A missing unpredictable number ends the command with MISSING_TERMINAL_DATA_ELEMENT.
            unpredictableNumber = transactionContext.setPreviousTapContext().processQrcTransaction(getCla.class).getValue();
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.MISSING_TERMINAL_DATA_ELEMENT));
        }
        onWaitingForAuthenticationTimedOut atc = cardData.initCommandHandlers().processDsrp();
        // The order is IVCVC3, then the unpredictable number, then the ATC; a 2-byte IVCVC3, a
        // 4-byte number and a 2-byte ATC give 8 input bytes.
        byte[] cvc3Input = onWaitingForAuthenticationTimedOut.processApdu(profile.getPinIvCvc3Track2())
                .MChipEngine(unpredictableNumber.processQrcTransaction()).MChipEngine(atc.processQrcTransaction()).processQrcTransaction();
        byte[] cryptogram = transactionContext.getLc().computeCvc3(cvc3Input, keyType);
        // The length check keeps the copyOfRange below within the array.
        if (cryptogram == null || cryptogram.length < 2) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR,
                    "Crypto module failed to compute the CVC3"));
        }
        // The CVC3 is the last two bytes of the cryptogram.
        onWaitingForAuthenticationTimedOut cvc3 = onWaitingForAuthenticationTimedOut.processDsrp(Arrays.copyOfRange(cryptogram, cryptogram.length - 2, cryptogram.length));
        ((com.sylatix.mchipengine.f.d.processDsrp) this.processDsrp_3).processQrcTransaction(cvc3, outcome);

        com.sylatix.mchipengine.apduprocessing.responses.ComputeCryptographicChecksumResponseApdu response =
                new com.sylatix.mchipengine.apduprocessing.responses.ComputeCryptographicChecksumResponseApdu();
        // The second value is passed as null; the ATC is the same one the CVC3 was computed over.
        response.setValues(cvc3, null, atc, cardData.onTransactionComplete());
        return response;
    }

    static {
        // Registers the class under INS 0x2A when it is loaded.
        com.sylatix.mchipengine.apduprocessing.processQrcTransaction.processDsrp((byte) 0x2A, onTransactionErrorAsync.class);
    }
}
