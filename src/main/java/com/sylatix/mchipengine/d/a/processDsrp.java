package com.sylatix.mchipengine.d.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

/**
 * Builds the issuer application data (9F10) of a transaction: the profile's IAD, with the CVR at
 * byte 2 and the first five bytes of the MD application cryptogram in bytes 10 to 17
 * (00 ac ac ac ac ac 00 FF). Subclasses add what their path carries.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class processDsrp {
    // The profile's issuer application data
    byte[] MChipEngine;
    // The card verification results
    byte[] stopContactlessTransaction;
    // The application cryptogram computed with the MD key
    byte[] processDsrp;
    // CdCvm information, optional
    byte[] processQrcTransaction;
    // Additional data, optional
    byte[] processApdu;
    CryptogramDataType initCommandHandlers;

    public processDsrp() {
    }

    public processDsrp(byte[] issuerApplicationData, byte[] cvr, byte[] mdCryptogram) {
        this.MChipEngine = issuerApplicationData;
        this.stopContactlessTransaction = cvr;
        this.processDsrp = mdCryptogram;
    }

    /** Checks the lengths of the parts, then builds the issuer application data. */
    public final processQrcTransaction processApdu() {
        stopContactlessTransaction();
        return processDsrp();
    }

    public processQrcTransaction processDsrp() {
        onWaitingForAuthenticationTimedOut builder = onWaitingForAuthenticationTimedOut.stopContactlessTransaction(MChipEngine, 18);
        builder.processApdu(2, stopContactlessTransaction);
        onWaitingForAuthenticationTimedOut counters = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{0, 0, 0, 0, 0, 0, 0, -1});
        counters.processQrcTransaction(1, processDsrp, 0, 5);
        builder.processApdu(10, counters.processQrcTransaction());
        return new processQrcTransaction(builder);
    }

    /** Throws d.MChipEngine when a part has a wrong length. */
    public void stopContactlessTransaction() {
        if (MChipEngine == null || MChipEngine.length < 18) {
            throw sneakyThrow(new com.sylatix.mchipengine.d.MChipEngine("Issuer Application Data is shorter than 18 bytes"));
        }
        if (stopContactlessTransaction == null || stopContactlessTransaction.length != 6) {
            throw sneakyThrow(new com.sylatix.mchipengine.d.MChipEngine("CVR has incorrect length"));
        }
        if (processDsrp == null || processDsrp.length < 5) {
            throw sneakyThrow(new com.sylatix.mchipengine.d.MChipEngine("MD cryptogram has incorrect length"));
        }
    }

    // Rethrows the checked exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
