package com.sylatix.mpsdk.remotemanagement.api.output;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * This class holds the API, ApiOutput or Exception.
 *
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RequestResult {
    /**
     * This variable holds the running api.
     */
    private RequestType api;
    /**
     * This variable holds the API output.
     */
    private ResultData output;
    /**
     * This variable holds the exception.
     */
    private Exception exception;
    /**
     * Each response looks up its own logger for the shared remote-management log tag.
     */
    private LogUtils logUtils = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);

    /**
     * SDK Response for the called api.
     *
     * @param api    The api that was called.
     * @param output The ouput to be set.
     */
    public RequestResult(RequestType api, ResultData output) {
        // The exception is not taken here and stays null until setException is called. The output
        // may be any ResultData subclass.
        this.api = api;
        this.output = output;
    }

    /**
     * Gets the output.
     *
     * @return the output
     */
    public final ResultData getData() {
        return output;
    }

    /**
     * Gets the corresponding api.
     *
     * @return the api
     */
    public final RequestType getType() {
        return api;
    }

    /**
     * Sets the exception.
     *
     * @param exception the exception to set
     */
    public final void setException(Exception exception) {
        // An output and an exception can both be set on the same response, and passing null clears
        // the exception.
        this.exception = exception;
    }

    /**
     * Gets the exception.
     *
     * @return the exception
     */
    public final Exception getFailureDetail() {
        return exception;
    }

    /**
     * Builds the sdk response details, but returns only the simple class name.
     *
     * @return the simple class name
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SDK Response : ").append('\n');
        sb.append("API ='").append(api).append('\'');
        sb.append(", API output ='39, Exception ='39").append('}');
        // Only the class name is returned, so the api, output and exception never appear in the
        // string.
        return RequestResult.class.getSimpleName();
    }
}
