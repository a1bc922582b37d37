/*
 * General card-level unchecked exception whose code defaults to ErrorCode.INTERNAL_ERROR;
 * subclasses such as McbpCardNotFound pass a specific code through the two-argument constructor.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class McbpCardException extends McbpUncheckedException {
    public static ChangeQuickRedirect redirectTarget;

    public McbpCardException(String message) {
        super(message, ErrorCode.INTERNAL_ERROR);
    }

    public McbpCardException(String message, ErrorCode errorCode) {
        // A null code is replaced by INTERNAL_ERROR before it reaches the superclass.
        super(message, errorCode == null ? ErrorCode.INTERNAL_ERROR : errorCode);
    }
}
