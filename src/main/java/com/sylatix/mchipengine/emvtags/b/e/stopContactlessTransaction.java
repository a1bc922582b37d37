package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

/**
 * CVM Results (9F34), sent by the terminal in CDOL1: the method performed (low six bits of the
 * first byte), its condition and its result. The value starts as three zero bytes.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class stopContactlessTransaction extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> {

    public stopContactlessTransaction(ApduCommand command) {
        processQrcTransaction(onWaitingForAuthenticationTimedOut.processQrcTransaction(3));
    }

    public static values<onWaitingForAuthenticationTimedOut> processDsrp() {
        return new stopContactlessTransaction$4();
    }

    @Override
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        return onWaitingForAuthenticationTimedOut.MChipEngine("9F34");
    }

    @Override
    public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value) {
        super.processQrcTransaction(value);
        super.processApdu(value);
    }

    /** True when the terminal chose the consumer device CVM: "plaintext PIN verified by ICC" (01). */
    public final boolean processApdu() {
        return (processDsrp_3.MChipEngine(0) & 0x3F) == 0x01;
    }
}
