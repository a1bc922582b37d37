package com.sylatix.mchipengine.apduprocessing.commands;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * READ RECORD C-APDU (INS B2): P1 is the record number, the upper five bits of P2 the SFI.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付")
public final class ReadRecordCommandApdu extends com.sylatix.mchipengine.apduprocessing.processDsrp {
    // No initializers: parse() runs inside the superclass constructor and sets them.
    private byte recordNumber;
    private byte sfiNumber;

    public ReadRecordCommandApdu(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    public final void parse() {
        this.recordNumber = getP1();
        this.sfiNumber = (byte) ((getP2() & 0xFF) >>> 3);
    }

    public final byte getRecordNumber() {
        return this.recordNumber;
    }

    public final byte getSfiNumber() {
        return this.sfiNumber;
    }
}
