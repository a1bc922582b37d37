/*
 * Checked base exception that pairs a message with an ErrorCode; both constructors fall back to
 * ErrorCode.INTERNAL_ERROR when no code, or a null code, is given. Because getErrorCode is final,
 * subclasses such as ProvisioningSukFailedException and SessionKeysNotAvailable only pick their
 * code through the constructor.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class McbpCheckedException extends Exception {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Set once by a constructor, which never stores null here.
     */
    private ErrorCode errorCode;

    public McbpCheckedException(String message) {
        super(message);
        this.errorCode = ErrorCode.INTERNAL_ERROR;
    }

    public McbpCheckedException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = (errorCode == null ? ErrorCode.INTERNAL_ERROR : errorCode);
    }

    public final ErrorCode getErrorCode() {
        // When a redirect is installed and the proxy reports the call as supported, its result is
        // returned instead of the stored field.
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", ErrorCode.class);
            if (result.isSupported) {
                return (ErrorCode) result.result;
            }
        }
        return this.errorCode;
    }
}
