/*
 * Unchecked exception that always carries ErrorCode.LDE_NOT_INITIALIZED, so getErrorCode reports
 * that code whatever message is passed.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class LdeNotInitialized extends McbpUncheckedException {
    public static ChangeQuickRedirect redirectTarget;

    /**
     * Only the message varies; callers cannot choose another code through this constructor.
     */
    public LdeNotInitialized(String message) {
        super(message, ErrorCode.LDE_NOT_INITIALIZED);
    }
}
