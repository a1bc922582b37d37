package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Transaction finished API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SetPinResultData extends ResultData {
    /**
     * This variable holds the pin tries remaining.
     */
    private int pinTriesRemaining;


    /**
     * This method sets the API output model.
     * @param cardId The card identifier.
     * @param requestId The request id.
     * @param pinTriesRemaining The pin tries remaining.
     * @param errorCode  The error code
     * @param errorMessage The error message.
     */
    public SetPinResultData(String cardId, String requestId, int pinTriesRemaining, String errorCode, String errorMessage) {
        // This is the only constructor, so every instance carries the PIN try count and both error
        // fields exactly as passed, with no range check.
        super(cardId, requestId, errorCode, errorMessage);
        this.pinTriesRemaining = pinTriesRemaining;
    }

    /**
     * Gets the pin tries remaining.
     *
     * @return the number of tries remaining to enter the PIN
     */
    public final int getPinDetail() {
        return pinTriesRemaining;
    }


    /**
     * Builds the transaction finished api output details, but returns only the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Replenish API output ").append('\n');
        // super.toString() yields only "ResultData".
        sb.append("Description =").append(super.toString());
        sb.append("Request ID =").append(requestId);
        sb.append("Pin Tries Remaining =").append(pinTriesRemaining);
        // The PIN try count and request id never appear in the returned string.
        return SetPinResultData.class.getSimpleName();
    }
}
