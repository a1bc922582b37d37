package com.sylatix.mchipengine.apduprocessing.responses;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ResponseApdu;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TransactionContext;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidLengthException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidTagException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidValueException;
import com.sylatix.mchipengine.emvtags.types.values.Poscii;
import com.sylatix.mchipengine.exceptions.ErrorCode;
import com.sylatix.mchipengine.exceptions.ResponseApduException;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.HexUtils;
import com.sylatix.mchipengine.utils.MChipLoggerFactory;

import java.util.ArrayList;

/**
 * Response apdu to the Compute Cryptographic Checksum command.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ComputeCryptographicChecksumResponseApdu extends ResponseApdu {

    private static final ByteArray TEMPLATE_TAG = ByteArray.fromByte((byte)0x77);
    private static final ByteArray FIRST_TAG = ByteArray.fromBytes(new byte[]{(byte)0x9F, (byte)0x61});
    private static final ByteArray SECOND_TAG = ByteArray.fromBytes(new byte[]{(byte)0x9F, (byte)0x60});
    private static final ByteArray THIRD_TAG = ByteArray.fromBytes(new byte[]{(byte)0x9F, (byte)0x36});

    private ByteArray firstValue;
    private ByteArray secondValue;
    private ByteArray thirdValue;
    private Poscii extraObject;

    /**
     * no argument constructor
     */
    public ComputeCryptographicChecksumResponseApdu() {
    }

    /**
     * sets the NestedValues
     */
    public final void setNestedValues(final ByteArray thirdValue, final Poscii extraObject) {
        // Leaves firstValue and secondValue as they were, so values from an earlier setValues()
        // still appear in the next response.
        this.thirdValue = thirdValue;
        this.extraObject = extraObject;
    }

    @Override
    public final void buildResponse(final TransactionContext context) throws ResponseApduException {
        final ArrayList<TlvObject> tlvThirdValues = new ArrayList<>();

        try {
            // optional values first, then the mandatory third value, then the optional extra object
            if (firstValue != null) {
                tlvThirdValues.add(new TlvObject(FIRST_TAG, firstValue));
            }

            if (secondValue != null) {
                tlvThirdValues.add(new TlvObject(SECOND_TAG, secondValue));
            }

            // Always added, with no null check, unlike the other entries.
            tlvThirdValues.add(new TlvObject(THIRD_TAG, thirdValue));

            if (extraObject != null) {
                tlvThirdValues.add(extraObject.toTlvObject());
            }

            // Runs only after every child is built, so a TLV error leaves the earlier value
            // untouched.
            super.setValue(new TlvObject(TEMPLATE_TAG, tlvThirdValues));

        } catch (InvalidTagException | InvalidLengthException | InvalidValueException e) {
            MChipLoggerFactory.getLogger().e(e, "Cannot parse TLV Object while building CCC Response");
            // Every TLV construction error becomes UNEXPECTED_ERROR; the cause is only logged.
            throw new ResponseApduException(ErrorCode.UNEXPECTED_ERROR);
        }
    }

    /**
     * sets the values
     */
    public final void setValues(final ByteArray firstValue, final ByteArray secondValue,
                                final ByteArray thirdValue, final Poscii extraObject) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.extraObject = extraObject;
    }

    @Override
    public final String toString() {

        final MChipLogger MChipLogger = MChipLoggerFactory.getLogger();

        MChipLogger.d("%s:", this.getClass().getSimpleName());
        MChipLogger.d("[mCvc3Track2=%s", firstValue != null ? firstValue.toHexString() : "");
        MChipLogger.d("mCvc3Track1=%s", secondValue != null ? secondValue.toHexString() : "");
        MChipLogger.d("mAtc=%s", thirdValue != null ? thirdValue.toHexString() : "");

        // A getValue() failure here only drops this log line; toString() still completes.
        try {
            MChipLogger.d("mPoscii=", extraObject != null ? HexUtils.toHexString(extraObject.getValue()) : "");
        } catch (InvalidValueException | InvalidTagException | InvalidLengthException e) {
        }
        MChipLogger.d("]");

        // The field dump goes to the debug log; the returned text never depends on the values.
        return "ComputeCryptographicChecksumResponseApdu";
    }
}
