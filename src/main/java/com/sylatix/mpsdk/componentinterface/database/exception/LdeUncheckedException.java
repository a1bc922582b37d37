package com.sylatix.mpsdk.componentinterface.database.exception;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

/**
 * <p>
 * Custom MPA exception class.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product")
public class LdeUncheckedException extends RuntimeException {

    /** The error code for this error. */
    private ErrorCode errorCode;

    /**
     * Instantiates a new Mpa exception.
     *
     * @param message the message
     */
    public LdeUncheckedException( String message ) {

        super( message );
        // Defaults to INTERNAL_ERROR when no code is given, which keeps getErrorCode non-null.
        errorCode = ErrorCode.INTERNAL_ERROR;
    }

    /**
     * Instantiates a new Mpa exception.
     *
     * @param message the message
     * @param errorCode the error code
     */
    public LdeUncheckedException( String message, ErrorCode errorCode ) {

        super( message );
        // A null code falls back to INTERNAL_ERROR, so the same non-null rule holds as in the
        // one-argument constructor.
        this.errorCode = errorCode == null ? ErrorCode.INTERNAL_ERROR : errorCode;
    }

    /**
     * @return The code for this error
     */
    public final ErrorCode getErrorCode() {
        // Final, so subclasses such as DuplicateTransactionCredential cannot change the code
        // reported after construction.
        return errorCode;
    }
}
