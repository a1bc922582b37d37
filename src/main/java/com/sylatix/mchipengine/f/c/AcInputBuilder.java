package com.sylatix.mchipengine.f.c;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.b.e.d;
import com.sylatix.mchipengine.emvtags.b.e.i;
import com.sylatix.mchipengine.emvtags.b.e.onTransactionCompleteAsync;
import com.sylatix.mchipengine.emvtags.b.e.parse;
import com.sylatix.mchipengine.emvtags.b.e.valueOf;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

/**
 * The input of an application cryptogram (the context's parse()): the terminal
 * data in CDOL1 order (9F02, 9F03, 9F1A, 95, 5F2A, 9A, 9C, 9F37), then the card's AIP, ATC and
 * CVR; for UCAF V3 the seed and value follow. The verification data of the cryptogram type is
 * already in the CVR.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class AcInputBuilder {
    private final com.sylatix.mchipengine.f.a.MChipEngine context;
    private onWaitingForAuthenticationTimedOut ucafV3Seed;
    private onWaitingForAuthenticationTimedOut ucafV3Value;

    public AcInputBuilder(com.sylatix.mchipengine.f.a.MChipEngine context) {
        this.context = context;
    }

    /** UCAF V3 only: the approximate amount (seed) and the value derived from it and the ATC. */
    public final void setUcafV3Seed(onWaitingForAuthenticationTimedOut ucafV3Seed) {
        this.ucafV3Seed = ucafV3Seed;
    }

    public final void setUcafV3Value(onWaitingForAuthenticationTimedOut ucafV3Value) {
        this.ucafV3Value = ucafV3Value;
    }

    public final onWaitingForAuthenticationTimedOut stopContactlessTransaction(CryptogramDataType cryptogramType)
            throws com.sylatix.mchipengine.emvtags.d.processDsrp {
        com.sylatix.mchipengine.emvtags.processDsrp terminal = this.context.setPreviousTapContext();
        // Contactless: the AIP the GPO response gave, kept in the card data; else the profile's.
        onWaitingForAuthenticationTimedOut aip = this.context.MChipEngine() == CredentialsScope.CONTACTLESS
                ? this.context.onTransactionIncidentAsync().processQrcTransaction().getValue()
                : this.context.MChipEngine() == CredentialsScope.QRC
                ? this.context.d().processApdu().processDsrp() : this.context.d().MChipEngine().stopContactlessTransaction();
        onWaitingForAuthenticationTimedOut input = onWaitingForAuthenticationTimedOut.processQrcTransaction(0)
                .MChipEngine(terminal.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.processDsrp.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipEngine.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(onTransactionCompleteAsync.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(com.sylatix.mchipengine.emvtags.b.e.MChipLogger.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(valueOf.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(i.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(d.class).getValue().processQrcTransaction())
                .MChipEngine(terminal.processQrcTransaction(parse.class).getValue().processQrcTransaction())
                .MChipEngine(aip.processQrcTransaction())
                .MChipEngine(this.context.onTransactionIncidentAsync().initCommandHandlers().processDsrp().processQrcTransaction())
                .MChipEngine(this.context.onTransactionIncidentAsync().MChipEngine().processQrcTransaction().processQrcTransaction());
        if (cryptogramType == CryptogramDataType.UCAF_V3) {
            input.MChipEngine(this.ucafV3Seed.processQrcTransaction()).MChipEngine(this.ucafV3Value.processQrcTransaction());
        }
        return input;
    }
}
