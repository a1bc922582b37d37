/*
 * Handles the SELECT command. The constructor hands the base class its P1 and P2 values and a list
 * of states. MChipEngine(byte[]) wraps the raw C-APDU. stopContactlessTransaction() matches the
 * file name against the PPSE name and the profile's two AIDs, selects the application when an AID
 * matched, and answers with the matching FCI and status 9000. An unknown name, or an AID selected
 * while the precondition fails, ends in an engine exception and no response. The static block
 * registers the class for its INS when the class loads.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.Arrays;
import java.util.Collections;

/**
 * SELECT (INS A4) by name: the PPSE answers with the profile's PPSE FCI, the primary or alternate
 * AID with its payment FCI, and moves the transaction to SELECTED; any other name is not found.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class onTransactionProcessingFinished extends MChipEngine {
    // "2PAY.SYS.DDF01"
    private static final onWaitingForAuthenticationTimedOut PPSE_NAME = onWaitingForAuthenticationTimedOut.MChipEngine("325041592E5359532E4444463031");

    /** What a SELECT names. */
    public enum stopContactlessTransaction {
        PPSE_AID, PRIMARY_AID, ALTERNATE_AID, UNKNOWN_AID
    }

    public onTransactionProcessingFinished() {
        super();
        this.processQrcTransaction((byte) 0x00);
        // P1 04: select by name; P2 00: first or only occurrence.
        this.processApdu(Collections.singletonList((byte) 0x04));
        this.processDsrp(Collections.singletonList((byte) 0x00));
        this.stopContactlessTransaction(Arrays.asList(processDsrp_2.IDLE, processDsrp_2.SELECTED, processDsrp_2.INITIATED));
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray) {
        return new SelectCommandApdu(byteArray);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction() {
        // The cast assumes the stored command was built by MChipEngine(byte[]) above, which only
        // creates SelectCommandApdu objects.
        onWaitingForAuthenticationTimedOut name = ((SelectCommandApdu) this.processQrcTransaction_2).getFileName();
        com.sylatix.mchipengine.f.a.processApdu transactionContext = (com.sylatix.mchipengine.f.a.processApdu) this.processDsrp_3.processApdu();
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = transactionContext.d().processQrcTransaction();
        MChipEngine_2.d("SELECT %s", name.processApdu());
        onWaitingForAuthenticationTimedOut fci;
        // Case 1 answers the PPSE, case 2 the primary AID and case 3 the alternate AID.
        // UNKNOWN_AID falls through to default.
        switch (onTransactionProcessingFinished$5.$SwitchMap$com$mastercard$mchipengine$apduprocessing$commands$onTransactionProcessingFinished$stopContactlessTransaction[
                processDsrp(name, profile).ordinal()]) {
            case 1:
                fci = profile.getPpseFci();
                break;
            case 2:
                // selectAid runs before the FCI is read. If its precondition check throws, no FCI
                // is fetched and the state is left unchanged.
                selectAid(transactionContext, false);
                fci = profile.MChipEngine().processApdu().getPaymentFci();
                break;
            case 3:
                selectAid(transactionContext, true);
                fci = profile.processQrcTransaction().processApdu().getPaymentFci();
                break;
            default:
                // processApdu.processDsrp maps FILE_NOT_FOUND to status word 6A82.
                throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.FILE_NOT_FOUND));
        }
        com.sylatix.mchipengine.apduprocessing.MChipEngine response = new com.sylatix.mchipengine.apduprocessing.MChipEngine();
        // The response body is the FCI bytes, followed by status word 9000.
        response.processApdu(onWaitingForAuthenticationTimedOut.processApdu(fci), '\u9000');
        return response;
    }

    /** Which of the profile's names the SELECT names. */
    public static stopContactlessTransaction processDsrp(onWaitingForAuthenticationTimedOut name,
                                                         com.sylatix.mchipengine.e.stopContactlessTransaction profile) {
        // The PPSE name is tested first, so it wins even if a profile AID has the same bytes.
        if (PPSE_NAME.equals(name)) {
            return stopContactlessTransaction.PPSE_AID;
        }
        // A missing application is skipped instead of being dereferenced. If both AIDs are equal,
        // PRIMARY_AID is returned.
        if (profile.MChipEngine() != null && name.equals(profile.MChipEngine().getAid())) {
            return stopContactlessTransaction.PRIMARY_AID;
        }
        if (profile.processQrcTransaction() != null && name.equals(profile.processQrcTransaction().getAid())) {
            return stopContactlessTransaction.ALTERNATE_AID;
        }
        return stopContactlessTransaction.UNKNOWN_AID;
    }

    // The payment application is selected when the wallet's preconditions hold.
    private void selectAid(com.sylatix.mchipengine.f.a.processApdu transactionContext, boolean alternate) {
        // This check fails with CONDITIONS_OF_USE_NOT_SATISFIED, which maps to 6985, before the
        // context or the state is touched.
        if (!this.processDsrp_3.processDsrp()) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.CONDITIONS_OF_USE_NOT_SATISFIED));
        }
        ((com.sylatix.mchipengine.a.MChipEngine) transactionContext.i()).stopContactlessTransaction(alternate);
        // The state becomes SELECTED only after the context has recorded which AID was chosen.
        this.MChipEngine(processDsrp_2.SELECTED);
    }

    static {
        // (byte) -92 is 0xA4, the SELECT INS. The static block of processQrcTransaction loads this
        // class, so this registration runs before any handler lookup.
        com.sylatix.mchipengine.apduprocessing.processQrcTransaction.processDsrp((byte) -92, onTransactionProcessingFinished.class);
    }
}
