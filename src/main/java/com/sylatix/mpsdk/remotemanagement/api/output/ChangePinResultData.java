package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Replenish API output model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ChangePinResultData extends ResultData {
    /**
     * This variable holds the pin tries remaining.
     */
    private int pinTriesRemaining;
    /**
     * This variable holds the id of the task.
     */
    private String taskId;


    /**
     * This method sets the Replenish API output model.
     *
     * @param errorCode           The error code.
     * @param errorMessage        The error message.
     * @param cardId              The card identifier.
     * @param requestId           The request id.
     * @param pinTriesRemaining   The pin tries remaining.
     */
    public ChangePinResultData(String cardId, String requestId, int pinTriesRemaining, String errorCode, String errorMessage) {
        // taskId stays null on this path, and the PIN try count is stored as given with no range
        // check.
        super(cardId, requestId, errorCode, errorMessage);
        this.pinTriesRemaining = pinTriesRemaining;
    }

    /**
     * This method sets the Replenish API output model, with task id.
     *
     * @param cardId The card identifier.
     * @param requestId The request id.
     * @param taskId The task identifier.
     */
    public ChangePinResultData(String cardId, String requestId, String taskId) {
        // pinTriesRemaining keeps the int default of 0 here, so a 0 from getPinDetail can
        // mean either no tries left or a count that was never set.
        super(cardId, requestId);
        this.taskId = taskId;
    }

    /**
     *  Gets the tasks's id.
     *
     * @return The task identifier.
     */
    public final String getStartDetail() {
        return taskId;
    }

    /**
     * Gets the pin tries remaining.
     *
     * @return The number of remaining trial attempts to enter the PIN.
     */
    public final int getPinDetail() {
        return pinTriesRemaining;
    }


    /**
     * Builds the replenish api output details, but returns only the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Replenish API output ").append('\n');
        // super.toString() yields only "ResultData", not the base fields.
        sb.append("Description =").append(super.toString());
        sb.append("Request ID =").append(requestId);

        sb.append("Pin Tries Remaining =").append(pinTriesRemaining);
        sb.append(" Task id =").append(taskId);
        // The task id and PIN try count never appear in the returned string.
        return ChangePinResultData.class.getSimpleName();
    }
}
