package com.sylatix.mpsdk.componentinterface.http;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Exception class containing Http exception
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level="product")
public class HttpException extends Exception {
    /**
     * constants for error codes
     */
    public static final int SSL_ERROR = 1106;
    /**
     * Codes in the 1100 range sit next to UNKNOWN_HTTP_ERROR (1301), which is the default when no
     * code is given.
     */
    public static final int HTTP_TIMEOUT_OCCURRED = 1107;
    public static final int UNKNOWN_HTTP_ERROR = 1301;

    public int UNKNOWN_HTTP_ERROR_CODE = 1105;

    /**
     * Error code for the exception
     */
    private int errorCode = UNKNOWN_HTTP_ERROR;

    /**
     * Error message for the exception
     */
    private String errorMessage;

    /**
     * Constructor
     *
     * @param code
     * @param message
     */
    public HttpException(int code, String message) {
        super(message);
        errorCode = code;
        errorMessage = message;
    }

    /**
     * Constructor
     *
     * @param message
     */
    public HttpException(String message) {
        // This constructor leaves errorCode at UNKNOWN_HTTP_ERROR (1301).
        super(message);
        errorMessage = message;
    }

    /**
     * Gets the error code for the exception
     *
     * @return
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Get the error message for the exception
     *
     * @return
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the same string given to the constructor, so getMessage and getErrorMessage always
     * agree. Throwable's toString and getLocalizedMessage go through this method.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }
}
