package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;

/**
 * QRC API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ProvisionResultData extends ResultData {
    /**
     * This variable holds the digitized card.
     */
    private DigitizedCard digitizedCard;


    /**
     * This method sets the QRC API output model.
     *
     * @param cardId          The card identifier.
     * @param requestId       The request id.
     * @param digitizedCard   The digitized card.
     */
    public ProvisionResultData(String cardId, String requestId, DigitizedCard digitizedCard) {
        super(cardId, requestId);
        // The card object is stored by reference, and no check ties its identity to cardId.
        this.digitizedCard = digitizedCard;
    }


    /**
     * This method sets the QRC API output model.
     *
     * @param cardId            The card identifier.
     * @param requestId         The request id.
     * @param errorCode       The error code.
     * @param errorMessage    The error message
     */
    public ProvisionResultData(String cardId, String requestId, String errorCode, String errorMessage) {
        // digitizedCard stays null on this error path, so getProvisionDetail returns null.
        super(cardId, requestId, errorCode, errorMessage);
    }

    /**
     * Gets the Digitized card.
     *
     * @return The digitized card
     */
    public final DigitizedCard getProvisionDetail() {
        return digitizedCard;
    }

    /**
     * Returns the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        // Neither the card nor the ids appear in the returned string.
        return ProvisionResultData.class.getSimpleName();
    }
}
