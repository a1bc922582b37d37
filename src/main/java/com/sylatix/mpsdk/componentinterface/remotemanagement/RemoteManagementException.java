package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Remote Management Exception.
 */
@MpaasClassInfo(ExportJarName = "unknown", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8", Level = "product")
public class RemoteManagementException extends Exception {

    private String mMessage;
    private String mErrorCode;

    /**
     * Constructs a Remote Management Exception object.
     *
     * @param message String describing the nature of the exception.
     * @param code The error code of the remote management exception.
     */
    public RemoteManagementException(String message, String code) {
        // The message passed to super is "code : message". For example, code "E1" and message
        // "timeout" give "E1 : timeout". A null code becomes "null : timeout".
        super(code + " : " + message);
        this.mErrorCode = code;
        this.mMessage = message;
    }

    /**
     * Constructs a Remote Management Exception object.
     *
     * @param message String describing the nature of the exception.
     * @param code    The error code of the remote management exception.
     * @param cause   The underlying cause of the exception.
     */
    public RemoteManagementException(String message, String code, Throwable cause) {
        super(code + " : " + message, cause);
        this.mErrorCode = code;
        this.mMessage = message;

    }

    /**
     * Gets the error code contained in this remote management exception object.
     *
     * @return The error code.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns only the bare message, without the code prefix given to super. Read the code through
     * getErrorCode.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }
}
