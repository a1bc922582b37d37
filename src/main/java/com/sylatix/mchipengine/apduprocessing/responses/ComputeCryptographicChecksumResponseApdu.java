/*
 * Builds the response to a Compute Cryptographic Checksum command as one TLV template under tag
 * 0x77. Callers first store values with setValues or setNestedValues, then call
 * stopContactlessTransaction, which wraps each stored value in its fixed tag and passes the
 * template to the superclass. Failures while building TLVs are logged and rethrown as an engine
 * exception carrying UNEXPECTED_ERROR. toString writes the stored values to the debug log and
 * returns only the class name.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.data.holder.ContactlessTransaction;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.ArrayList;

/**
 * Response apdu to the Compute Cryptographic Checksum command.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ComputeCryptographicChecksumResponseApdu extends com.sylatix.mchipengine.apduprocessing.MChipEngine {

    /**
     * Tags are built once and shared by every instance; the two-byte tags come from byte arrays,
     * the template tag from a single byte.
     */
    private static final onWaitingForAuthenticationTimedOut TEMPLATE_TAG = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte)0x77);
    private static final onWaitingForAuthenticationTimedOut FIRST_TAG = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte)0x9F, (byte)0x61});
    private static final onWaitingForAuthenticationTimedOut SECOND_TAG = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte)0x9F, (byte)0x60});
    private static final onWaitingForAuthenticationTimedOut THIRD_TAG = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte)0x9F, (byte)0x36});

    /**
     * These fields hold whatever the last setter call stored and keep it until the next one, so
     * building twice without a setter call repeats the same response.
     */
    private onWaitingForAuthenticationTimedOut firstValue;
    private onWaitingForAuthenticationTimedOut secondValue;
    private onWaitingForAuthenticationTimedOut thirdValue;
    private ContactlessTransaction extraObject;

    /**
     * no argument constructor
     */
    public ComputeCryptographicChecksumResponseApdu() {
    }

    /**
     * sets the NestedValues
     */
    public final void setNestedValues(final onWaitingForAuthenticationTimedOut thirdValue, final ContactlessTransaction extraObject) {
        // Clears firstValue and secondValue, so values from an earlier setValues()
        // do not appear in the next response.
        this.firstValue = null;
        this.secondValue = null;
        this.thirdValue = thirdValue;
        this.extraObject = extraObject;
    }

    @Override
    public final void stopContactlessTransaction(final com.sylatix.mchipengine.emvtags.MChipEngine context) {
        // The order of this list is the order inside the template: after setValues with all four
        // values non-null, it holds 9F61, 9F60, 9F36 and then the extra object's own TLV.
        final ArrayList<TlvObject> tlvThirdValues = new ArrayList<>();

        try {
            // optional values first, then the mandatory third value, then the optional extra object
            if (firstValue != null) {
                tlvThirdValues.add(new TlvObject(FIRST_TAG, firstValue));
            }

            if (secondValue != null) {
                tlvThirdValues.add(new TlvObject(SECOND_TAG, secondValue));
            }

            // The third value is the only entry added without a null check.
            tlvThirdValues.add(new TlvObject(THIRD_TAG, thirdValue));

            if (extraObject != null) {
                // The extra object supplies its own tag and encoding through toTlvObject.
                tlvThirdValues.add(extraObject.toTlvObject());
            }

            // This line is only reached when every entry was built, so a failure above leaves the
            // superclass unchanged.
            super.MChipEngine(new TlvObject(TEMPLATE_TAG, tlvThirdValues));

        } catch (com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine | com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
            onNotReceivedApduWithinTimeLimit.processQrcTransaction().e(e, "Cannot parse TLV Object while building CCC Response");
            // The caught TLV exceptions are checked, and sneakyThrow lets the engine exception
            // leave this overriding method without a throws clause.
            throw sneakyThrow(new com.sylatix.mchipengine.b.processApdu(com.sylatix.mchipengine.b.MChipEngine.UNEXPECTED_ERROR));
        }
    }

    /**
     * sets the values
     */
    public final void setValues(final onWaitingForAuthenticationTimedOut firstValue, final onWaitingForAuthenticationTimedOut secondValue,
                                final onWaitingForAuthenticationTimedOut thirdValue, final ContactlessTransaction extraObject) {
        // Unlike setNestedValues, this sets all four fields; a null first or second value is left
        // out of the template.
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.extraObject = extraObject;
    }

    @Override
    public final String toString() {

        // Values go to the shared logger, and the returned text carries none of them.
        final MChipLogger MChipLogger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();

        MChipLogger.d("%s:", this.getClass().getSimpleName());
        MChipLogger.d("[mCvc3Track2=%s", firstValue != null ? firstValue.processApdu() : "");
        MChipLogger.d("mCvc3Track1=%s", secondValue != null ? secondValue.processApdu() : "");
        MChipLogger.d("mAtc=%s", thirdValue != null ? thirdValue.processApdu() : "");

        try {
            // Reading the extra object's TLV can throw; those exceptions are swallowed, so the
            // closing bracket is still logged.
            MChipLogger.d("mContactlessTransaction=", extraObject != null ? extraObject.getTlv().processApdu() : "");
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction | com.sylatix.mchipengine.emvtags.d.processQrcTransaction | com.sylatix.mchipengine.emvtags.d.MChipEngine e) {
        }
        MChipLogger.d("]");

        return "ComputeCryptographicChecksumResponseApdu";
    }

    // Rethrows the checked engine exception without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the given throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
