package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;

import java.util.List;

/**
 * Waiting for authentication API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ReplenishResultData extends ResultData {
    /**
     * This variable holds the list of single use keys.
     */
    private List<SingleUseKey> singleUseKeys;

    /**
     * This method sets the Waiting for authentication API output model.
     *
     * @param errorCode    The error code
     * @param errorMessage The error message
     * @param cardId       The card identifier
     * @param requestId    The request id.
     */
    public ReplenishResultData(String cardId, String requestId, String errorCode, String errorMessage) {
        // singleUseKeys stays null on this error path rather than becoming an empty list, so
        // callers must check for null.
        super(cardId, requestId, errorCode, errorMessage);
    }


    /**
     * This method sets the API output model.
     *
     * @param cardId          The card identifier.
     * @param requestId       The request id.
     * @param singleUseKeys The list of single use keys
     */
    public ReplenishResultData(String cardId, String requestId, List<SingleUseKey> singleUseKeys) {
        super(cardId, requestId);
        // The list reference is kept as passed and not copied, so later changes made by the caller
        // show through getReplenishDetail.
        this.singleUseKeys = singleUseKeys;
    }


    /**
     * Gets the list of single use keys.
     *
     * @return the list of single use keys
     */
    public final List<SingleUseKey> getReplenishDetail() {
        // This returns the stored list itself, or null for outputs built with the error
        // constructor.
        return singleUseKeys;
    }

    /**
     * Returns the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        // The single use keys never appear in the returned string.
        return ReplenishResultData.class.getSimpleName();
    }
}
