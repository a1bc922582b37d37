package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Apdu API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DeleteResultData extends ResultData {

    /**
     * This method sets the APDU API output model.
     *
     * @param cardId    The card identifier.
     * @param requestId The request id.
     */
    public DeleteResultData(String cardId, String requestId) {
        // A successful APDU output carries only the card and request ids, and the error fields
        // stay null.
        super(cardId, requestId);
    }

    /**
     * APDU Api output model with an error.
     *
     * @param errorMessage The error message
     * @param errorCode    The error code
     * @param cardId       The card identifier
     * @param requestId    The request id.
     */
    public DeleteResultData(String cardId, String requestId, String errorCode, String errorMessage) {
        // The error code and message are stored as given, and either may be null.
        super(cardId, requestId, errorCode, errorMessage);

    }

    /**
     * Returns the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        // No field values appear in the returned string.
        return DeleteResultData.class.getSimpleName();
    }
}
