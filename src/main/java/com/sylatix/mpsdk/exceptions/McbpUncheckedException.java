/*
 * Unchecked counterpart of McbpCheckedException: a RuntimeException with an ErrorCode that
 * defaults to ErrorCode.INTERNAL_ERROR when none, or null, is given. Card and local-store
 * exceptions extend it and set their code only through the two-argument constructor, since
 * getErrorCode is final.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class McbpUncheckedException extends RuntimeException {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Set once by a constructor, which never stores null here.
     */
    private ErrorCode errorCode;

    public McbpUncheckedException(String message) {
        super(message);
        this.errorCode = ErrorCode.INTERNAL_ERROR;
    }

    public McbpUncheckedException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = (errorCode == null ? ErrorCode.INTERNAL_ERROR : errorCode);
    }

    public final ErrorCode getErrorCode() {
        // A supported result from the redirect hook replaces the stored code; otherwise the field
        // is returned.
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
