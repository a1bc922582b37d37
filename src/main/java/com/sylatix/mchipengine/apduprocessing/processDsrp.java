package com.sylatix.mchipengine.apduprocessing;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.b.MChipEngine;
import com.sylatix.mchipengine.utils.onTransactionCompleteAsync;
import com.sylatix.mchipengine.utils.onTransactionErrorAsync;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * This class represents a C-APDU command defined by ISO/IEC 7816-4
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class processDsrp implements onTransactionErrorAsync {
    public MChipLogger mLogger;
    private byte[] mValue;

    /**
     * single argument constructor
     *
     * @param value the raw C-APDU
     * @throws com.sylatix.mchipengine.b.processApdu if the C-APDU is shorter than four bytes
     */
    public processDsrp(byte[] value) {
        // The header of CLA, INS, P1 and P2 is four bytes, so null or anything shorter cannot be
        // read by the accessors.
        if ((value == null) || (value.length < 4)) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(MChipEngine.WRONG_COMMAND_LENGTH));
        }
        // Above five bytes, byte 4 is an unsigned Lc and the array must hold 5 + Lc bytes. For
        // example, Lc = 0x10 needs at least 21. A five-byte command skips this check.
        if ((value.length > 5) && (value.length < 5 + (value[4] & 0xFF))) {
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(MChipEngine.WRONG_COMMAND_LENGTH));
        }

        // The array is kept as given, not copied, so wipe() clears the caller's buffer.
        mValue = value;

        mLogger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();

        // Runs inside the superclass constructor, after mValue and mLogger are set but before
        // subclass field initializers, which can overwrite what parse() stores.
        parse();
    }

    /**
     * cla field accessor
     *
     * @return byte representing cla field of the command apdu
     */
    public final byte getCla() {
        return mValue[Iso7816.CLA_OFFSET];
    }

    /**
     * data field accessor
     *
     * @return byte array containing data field bytes
     */
    public byte[] getDataC() {
        // Never copies past the array. With four or five bytes, available is 0 and the result is
        // empty.
        int available = Math.max(0, mValue.length - 5);
        byte[] data = new byte[Math.min(getLc() & 0xFF, available)];
        System.arraycopy(mValue, 5, data, 0, data.length);
        return data;
    }

    /**
     * ins field accessor
     *
     * @return byte representing ins field of the command apdu
     */
    public final byte getIns() {
        return mValue[Iso7816.INS_OFFSET];
    }

    /**
     * lc field accessor
     *
     * @return byte representing lc field of the command apdu
     */
    public final byte getLc() {
        // A four-byte command has no Lc, so 0 is returned instead of reading past the end.
        if (mValue.length <= 4) {
            return 0;
        }
        return mValue[4];
    }

    /**
     * le field accessor
     *
     * @return byte representing le field of the command apdu
     */
    public final byte getLe() {
        // Always the last byte, so a four-byte command returns P2 and a five-byte one returns the
        // same byte as getLc().
        return mValue[mValue.length - 1];
    }

    /**
     * object data length accessor
     *
     * @return data length in integer
     */
    public final int getLength() {
        return mValue.length;
    }

    /**
     * P1 field accessor
     *
     * @return byte representing P1 field of the command apdu
     */
    public final byte getP1() {
        return mValue[Iso7816.P1_OFFSET];
    }

    /**
     * P2 field accessor
     *
     * @return byte representing P2 field of the command apdu
     */
    public final byte getP2() {
        return mValue[Iso7816.P2_OFFSET];
    }

    /**
     * parses the raw data
     */
    public abstract void parse();

    @Override
    public String toString() {
        mLogger.d("C-APDU: %s", new StringBuilder("[Raw=").append(onWaitingForAuthenticationTimedOut.processDsrp(mValue).processApdu()).append("\n").append(String.format("P1=%02X, P2=%02X, Lc=%02X", getP1(), getP2(), getLc())).append("]").toString());
        return "CommandApdu";
    }

    @Override
    public void wipe() {
        onTransactionCompleteAsync.stopContactlessTransaction(mValue);
    }

    // Rethrows the checked engine exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
