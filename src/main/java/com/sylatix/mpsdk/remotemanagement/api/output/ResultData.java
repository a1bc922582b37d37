package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * API output base model.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ResultData {
    /**
     * This variable holds the digitized card identifier.
     */
    private String cardId;
    /**
     * This variable holds the error code.
     */
    private String errorCode;
    /**
     * This variable holds the error message.
     */
    private String errorMessage;
    /**
     * This variable holds the request id.
     */
    public String requestId;
    /**
     * Each output looks up its own logger for the shared remote-management log tag when it is
     * constructed.
     */
    public LogUtils logUtils = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);

    /**
     * Api output model without a card identifier.
     * @param requestId The request id.
     * @param errorCode The error code
     * @param errorMessage The error message
     */
    public ResultData(String requestId, String errorCode, String errorMessage) {
        // No card identifier is stored on this path, so getTokenUniqueReference returns null for outputs built
        // this way.
        this.requestId = requestId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * This method sets the requested id from the request that initiated the response and the card identifier.
     *
     * @param cardId    The card identifier.
     * @param requestId The request id.
     */
    public ResultData(String cardId, String requestId) {
        // errorCode and errorMessage stay null here unless a setter fills them in later.
        this.cardId = cardId;
        this.requestId = requestId;
    }

    /**
     * This method sets the requested id from the request that initiated the response and the card identifier and the error message.
     *
     * @param cardId       The card identifier.
     * @param requestId    The request id.
     * @param errorCode    The error code.
     * @param errorMessage The error message.
     */
    public ResultData(String cardId, String requestId, String errorCode, String errorMessage) {
        // All four values are stored as given, so any of them may be null.
        this.cardId = cardId;
        this.requestId = requestId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Gets the cardId.
     *
     * @return the cardId
     */
    public final String getTokenUniqueReference() {
        return cardId;
    }

    /**
     * Gets the errorMessage.
     *
     * @return the errorMessage
     */
    public final String getErrorMessage() {
        return errorMessage;
    }


    /**
     * Gets the errorCode.
     *
     * @return the errorCode
     */
    public final String getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the errorCode.
     *
     * @param errorCode the errorCode to set
     */
    public final void setErrorCode(String errorCode) {
        // This lets an error be attached after construction, for example to an output first built
        // with the two-argument constructor.
        this.errorCode = errorCode;
    }

    /**
     * Gets the requestId.
     *
     * @return the requestId
     */
    public final String getValue() {
        return requestId;
    }

    /**
     * Sets the errorMessage.
     *
     * @param errorMessage the errorMessage to set
     */
    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Builds the base api output details, but returns only the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("cardId ='").append(cardId).append('\'');
        sb.append("requestId ='").append(requestId).append('\'');
        sb.append(", errorCode ='").append(errorCode).append('\'');
        sb.append(", errorMessage ='").append(errorMessage);
        // Only the class name is returned, so cardId, requestId and the error fields never appear
        // in the string or in any log built from it.
        return ResultData.class.getSimpleName();
    }

}
