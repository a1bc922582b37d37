package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.d.processDsrp.processDsrp_2;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.Collections;
import java.util.List;

/**
 * GET PROCESSING OPTIONS (INS A8): the data the terminal sends for the selected AID's PDOL, in
 * template 83, goes into the terminal data store; the response holds the AIP and AFL of the
 * AID's GPO response in the profile, and the transaction is INITIATED.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public class initCommandHandlers extends MChipEngine {
    public initCommandHandlers() {
        super();
        this.processQrcTransaction((byte) 0x80);
        this.stopContactlessTransaction(Collections.singletonList(processDsrp_2.SELECTED));
        this.MChipEngine(processDsrp_2.INITIATED);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.processDsrp MChipEngine(byte[] byteArray) {
        return new com.sylatix.mchipengine.apduprocessing.commands.onWaitingForAuthenticationTimedOut(byteArray);
    }

    @Override
    public final com.sylatix.mchipengine.apduprocessing.MChipEngine stopContactlessTransaction() {
        com.sylatix.mchipengine.f.a.processApdu transactionContext = (com.sylatix.mchipengine.f.a.processApdu) this.processDsrp_3.processApdu();
        com.sylatix.mchipengine.e.stopContactlessTransaction profile = transactionContext.d().processQrcTransaction();
        com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.b.processDsrp aid =
                ((com.sylatix.mchipengine.a.MChipEngine) transactionContext.i()).MChipEngine() ? profile.processQrcTransaction() : profile.MChipEngine();
        byte[] data = this.processQrcTransaction_2.getDataC();
        // Template 83 with a one-byte length that covers the rest of the data
        if (data.length < 2 || data[0] != (byte) 0x83 || (data[1] & 0xFF) != data.length - 2) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }
        onWaitingForAuthenticationTimedOut pdolData = onWaitingForAuthenticationTimedOut.processDsrp(data).processApdu(2, data.length);
        List<DolEntry> pdol = aid.processApdu().processApdu();
        try {
            transactionContext.setPreviousTapContext().processApdu(pdol, pdolData);
        } catch (com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
            MChipEngine_2.e(e, "PDOL data does not match the PDOL");
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.WRONG_COMMAND_LENGTH));
        }
        transactionContext.stopContactlessTransaction(pdolData);
        com.sylatix.mchipengine.e.MChipEngine engine = aid.getPrimaryEngine();
        if (profile.isUsAipMaskSupported() && isUsTerminal(transactionContext)) {
            engine = aid.getSecondaryEngine();
        }
        com.sylatix.mchipengine.apduprocessing.b.processDsrp response = new com.sylatix.mchipengine.apduprocessing.b.processDsrp();
        response.setData(engine.getAip(), engine.getAfl());
        return response;
    }

    // The terminal country code (9F1A) is that of the United States, 0840.
    private static boolean isUsTerminal(com.sylatix.mchipengine.f.a.processApdu transactionContext) {
        try {
            return transactionContext.setPreviousTapContext().MChipEngine().processDsrp();
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            // The PDOL did not ask for the terminal country code.
            return false;
        }
    }

    static {
        com.sylatix.mchipengine.apduprocessing.processQrcTransaction.processDsrp((byte) -88, initCommandHandlers.class);
    }
}
