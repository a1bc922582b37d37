package com.sylatix.mpsdk.componentinterface.database.exception;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * <code>Exception</code> thrown when there is invalid input to an API.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public class InvalidInput extends Exception {

    /**
     * A checked exception, unlike LdeUncheckedException, so callers must catch or declare it. Both
     * constructors set this field, and it is never null.
     */
    private ErrorCode errorCode;

    /**
     * Instantiates a new invalid input exception.
     *
     * @param message the message
     */
    public InvalidInput( String message ) {

        super( message );
        errorCode = ErrorCode.INVALID_INPUT;
    }

    /**
     * Instantiates a new invalid input exception.
     *
     * @param message the message
     * @param errorCode the error code
     */
    public InvalidInput( String message, ErrorCode errorCode ) {

        super( message );
        // A null code falls back to INVALID_INPUT, so getErrorCode never returns null.
        this.errorCode = errorCode == null ? ErrorCode.INVALID_INPUT : errorCode;
    }

    /**
     * @return The code for this error.
     */
    public final ErrorCode getErrorCode() {
        return errorCode;
    }
}
