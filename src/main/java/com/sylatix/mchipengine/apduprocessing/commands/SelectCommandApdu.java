package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * SELECT C-APDU (INS A4): the data field is the file name, the PPSE name or an AID.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class SelectCommandApdu extends com.sylatix.mchipengine.apduprocessing.processDsrp {
    // No initializer: parse() runs inside the superclass constructor and sets it.
    private onWaitingForAuthenticationTimedOut fileName;

    public SelectCommandApdu(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    public final void parse() {
        this.fileName = onWaitingForAuthenticationTimedOut.processDsrp(getDataC());
    }

    public final onWaitingForAuthenticationTimedOut getFileName() {
        return this.fileName;
    }
}
