/*
 * Handles GENERATE AC for a transaction in the INITIATED state and moves it to COMPLETED. The
 * constructor sets the allowed CLA, P1 values and states, and the static block registers the class
 * under its INS byte. At run time the handler checks and stores the CDOL1 data, then runs the
 * shared assessment to fill the CVR, CDCVM result and ATC. It then picks an outcome and marks the
 * CVR, computes the cryptograms, and builds the IAD. It hands the cryptogram and outcome to the
 * processor and returns a response with or without signed data.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * GENERATE AC (INS AE): the CDOL1 data goes into the terminal data store; after the wallet's
 * assessment the card answers with an ARQC, or with an AAC when the wallet, the terminal or the
 * card's decline conditions decline. The cryptogram is computed with the MD/UMD/random key that
 * the CDCVM result gives; with CDA asked (P1 bit 5) the response carries signed dynamic data.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class onNotReceivedApduWithinTimeLimit extends MChipEngine {
    /**
     * P1 bit 0x10 asks for CDA and the top two bits (0xC0) give the AC type: for P1 0x90, 0x90 &
     * 0xC0 is 0x80 and 0x90 & 0x10 is set.
     */
    private static final byte CDA_REQUESTED = 0x10;
    private static final byte AC_TYPE = (byte) 0xC0;

    public onNotReceivedApduWithinTimeLimit() {
        super();
        this.processQrcTransaction((byte) 0x80);
        // AAC, TC or ARQC, each with or without CDA
        this.processApdu(Arrays.asList((byte) 0x00, (byte) 0x10, (byte) 0x40, (byte) 0x50, (byte) 0x80, (byte) 0x90));
        // Only INITIATED is allowed, so the base check rejects GENERATE AC before GET PROCESSING
        // OPTIONS has moved the state there.
        this.stopContactlessTransaction(Collections.singletonList(processDsrp_2.INITIATED));
        this.MChipEngine(processDsrp_2.COMPLETED);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray) {
        // The base class reads CLA, P1 and P2 from this object before stopContactlessTransaction()
        // runs.
        return new processDsrp(byteArray);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction() {
        com.sylatix.mchipengine.f.a.processApdu transactionContext = (com.sylatix.mchipengine.f.a.processApdu) this.processDsrp_3.processApdu();
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = transactionContext.d().processQrcTransaction();
        // Picks the AID entry of the profile by the same flag GET PROCESSING OPTIONS uses, so both
        // commands read the same entry.
        com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp aid =
                ((com.sylatix.mchipengine.a.MChipEngine) transactionContext.i()).MChipEngine() ? profile.processQrcTransaction() : profile.MChipEngine();
        com.sylatix.mchipengine.emvtags.MChipEngine cardData = transactionContext.onTransactionIncidentAsync();
        byte p1 = this.processQrcTransaction_2.getP1();
        byte[] cdolData = this.processQrcTransaction_2.getDataC();
        List<DolEntry> cdol = transactionContext.processQrcTransaction();
        // A null CDOL1 list fails with its own error before the data length is looked at.
        if (cdol == null) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_CDOL1_DATA));
        }
        // The data must match the profile's CDOL1 length exactly: if the profile gives 66 bytes,
        // 65 or 67 bytes both fail.
        if (cdolData.length != profile.getCdol1RelatedDataLength()) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }
        try {
            // Splits the data by the CDOL1 entries into the terminal data store; a mismatch is
            // reported as a length error.
            transactionContext.setPreviousTapContext().processApdu(cdol, onWaitingForAuthenticationTimedOut.processDsrp(cdolData));
        } catch (com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            MChipEngine_2.e(e, "CDOL1 data does not match the CDOL1");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }
        // The raw bytes are kept as well; cdolData is passed again as an input to the signed
        // dynamic data.
        transactionContext.processQrcTransaction(cdolData);

        // Must run before the CVR is read, because the assessment seeds the CVR and sets the CDCVM
        // result that processDsrp(context) reads for the key.
        Advice finalAssessment = this.onTransactionErrorAsync(transactionContext);
        com.sylatix.mchipengine.emvtags.b.b.processApdu cvr = cardData.MChipEngine();
        TransactionOutcome outcome;
        // The checks run in order: wallet advice, then the AC type the terminal asked for, then
        // the card's decline conditions. With PROCEED, P1 0x10 gives DECLINE_BY_TERMINAL, while P1
        // 0x40 with no decline bit set gives AUTHORIZE_ONLINE.
        if (finalAssessment != Advice.PROCEED) {
            outcome = finalAssessment == Advice.TRY_AGAIN ? TransactionOutcome.WALLET_ACTION_REQUIRED : TransactionOutcome.DECLINE_BY_CARD;
        } else if ((p1 & AC_TYPE) == 0) {
            outcome = TransactionOutcome.DECLINE_BY_TERMINAL;
        } else if (declined(aid.onWaitingForAuthenticationTimedOut(), cvr.processQrcTransaction())) {
            outcome = TransactionOutcome.DECLINE_BY_CARD;
        } else {
            // The card takes every approval online.
            outcome = TransactionOutcome.AUTHORIZE_ONLINE;
        }
        // Only the online outcome calls onTransactionComplete() on the context; every other
        // outcome takes the else branch.
        if (outcome == TransactionOutcome.AUTHORIZE_ONLINE) {
            cardData.stopContactlessTransaction().MChipEngine();
            cvr.processApdu();
            transactionContext.onTransactionComplete();
        } else {
            cardData.stopContactlessTransaction().processDsrp();
            cvr.MChipEngine();
        }
        // The mask step follows the outcome step, so it sees the CVR with the outcome already set.
        if (aid.getCvrMask() != null) {
            cvr.processDsrp(aid.getCvrMask());
        }
        // CDA needs both the P1 bit and an online outcome: P1 0x90 with a card decline gives a
        // plain cryptogram.
        boolean cda = (p1 & CDA_REQUESTED) != 0 && outcome == TransactionOutcome.AUTHORIZE_ONLINE;
        if (cda) {
            cvr.stopContactlessTransaction();
        }

        onWaitingForAuthenticationTimedOut input;
        try {
            // A terminal data element missing from the store ends the command with
            // MISSING_TERMINAL_DATA_ELEMENT.
            input = transactionContext.parse().stopContactlessTransaction(null);
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.MISSING_TERMINAL_DATA_ELEMENT));
        }
        // Both cryptograms are computed over the same input. The MD one always uses KeyType.MD and
        // goes only into the IAD. The one returned uses the key chosen from the CDCVM result.
        byte[] mdCryptogram = transactionContext.getLc().computeApplicationCryptogram(input.processQrcTransaction(), KeyType.MD);
        byte[] cryptogram = transactionContext.getLc().computeApplicationCryptogram(input.processQrcTransaction(), this.processDsrp(transactionContext));
        if (mdCryptogram == null || cryptogram == null) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR,
                    "Crypto module failed to compute the application cryptogram"));
        }
        // The wallet's CDCVM information (its order as two bytes) and proprietary data join the IAD.
        CdCvmInformation information = transactionContext.e().getCdCvmInformation();
        WalletProprietaryDataManager proprietaryData = transactionContext.getProprietaryDataManager();
        com.sylatix.mchipengine.d.a.processQrcTransaction iad;
        try {
            // Any exception while building the IAD is reported as
            // ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT. For example, CdCvmInformation ordinal 2
            // gives the bytes 00 02, and null wallet data is passed on as null.
            iad = new com.sylatix.mchipengine.d.a.MChipEngine(profile.setPreviousTapContext().processQrcTransaction(),
                    cvr.processQrcTransaction().processQrcTransaction(), mdCryptogram,
                    information == null ? null : new byte[]{0, (byte) information.ordinal()},
                    proprietaryData == null ? null : proprietaryData.getProprietaryData()).processApdu();
        } catch (Exception e) {
            MChipEngine_2.e(e, "Cannot build the issuer application data");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT));
        }
        ((com.sylatix.mchipengine.f.d.processDsrp) this.processDsrp_3).processQrcTransaction(onWaitingForAuthenticationTimedOut.processDsrp(cryptogram), outcome);

        com.sylatix.mchipengine.apduprocessing.responses.GenerateACResponseApdu response = new com.sylatix.mchipengine.apduprocessing.responses.GenerateACResponseApdu();
        if (cda) {
            // A null result is reported as ERROR_MISSING_ICC_PRIVATE_KEY.
            byte[] signedData = transactionContext.getLc().computeSignedDynamicData(cryptogram,
                    cardData.stopContactlessTransaction().processQrcTransaction().MChipEngine(0),
                    cardData.initCommandHandlers().processDsrp().processQrcTransaction(),
                    transactionContext.initCommandHandlers() != null ? transactionContext.initCommandHandlers().processQrcTransaction() : null,
                    cdolData, transactionContext.setPreviousTapContext().getModel(parse.class).onTransactionComplete().processQrcTransaction(),
                    new byte[]{(byte) 0xBC});
            if (signedData == null) {
                throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.ERROR_MISSING_ICC_PRIVATE_KEY));
            }
            // Both branches pass the same card data, IAD and ATC; with CDA the signed data takes
            // the cryptogram's place.
            response.setWithSignedData(cardData.stopContactlessTransaction(), cardData.initCommandHandlers(),
                    onWaitingForAuthenticationTimedOut.processDsrp(signedData), iad, cardData.onTransactionComplete());
        } else {
            response.setWithoutSignedData(cardData.stopContactlessTransaction(), cardData.initCommandHandlers(),
                    onWaitingForAuthenticationTimedOut.processDsrp(cryptogram), iad, cardData.onTransactionComplete());
        }
        return response;
    }

    // The decline conditions (CIAC decline) name the bits of CVR bytes 4 to 6 that decline.
    private static boolean declined(onWaitingForAuthenticationTimedOut declineConditions, onWaitingForAuthenticationTimedOut cvr) {
        if (declineConditions == null) {
            return false;
        }
        // Decline byte i is compared with CVR byte i + 3, and the loop stops at the shorter of the
        // two. A 3-byte decline list and a 6-byte CVR compare the pairs (0,3), (1,4) and (2,5).
        for (int index = 0; index < declineConditions.processDsrp() && index + 3 < cvr.processDsrp(); index++) {
            if ((declineConditions.MChipEngine(index) & cvr.MChipEngine(index + 3)) != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // The registration runs when the class is loaded; the byte -82 is 0xAE unsigned.
        com.sylatix.mchipengine.apduprocessing.processQrcTransaction.processDsrp((byte) -82, onNotReceivedApduWithinTimeLimit.class);
    }
}
