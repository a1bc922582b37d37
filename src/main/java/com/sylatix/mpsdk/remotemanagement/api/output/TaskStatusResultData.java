package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * DSRP API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TaskStatusResultData extends ResultData {
    /**
     * This variable holds the DSRP cryptogram.
     */
    private String dsrpPayload;


    /**
     * This method sets the API output model.
     *
     * @param dsrpPayload The DSRP payload  cryptogram.
     * @param requestId          The request id.
     */
    public TaskStatusResultData(String dsrpPayload, String requestId) {
        // The payload comes first, before the request id. cardId is always null here, so DSRP
        // outputs never carry a card identifier.
        super((String) null, requestId);
        this.dsrpPayload = dsrpPayload;
    }


    /**
     * DSRP Api output model with an error.
     *
     * @param errorMessage The error message
     * @param errorCode    The error code
     * @param requestId    The request id.
     */
    public TaskStatusResultData(String requestId, String errorCode, String errorMessage) {
        // cardId is null here too, and dsrpPayload stays null on this error path.
        super((String) null, requestId, errorCode, errorMessage);

    }

    /**
     * Gets the DSRP cryptogram.
     *
     * @return the  DSRP cryptogram
     */
    public final String getTaskStatus() {
        // This returns null for outputs built with the error constructor.
        return dsrpPayload;
    }

    /**
     * Returns the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        return TaskStatusResultData.class.getSimpleName();
    }
}
