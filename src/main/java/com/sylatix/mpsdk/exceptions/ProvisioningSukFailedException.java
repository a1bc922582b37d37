/*
 * Checked exception that always carries ErrorCode.PROVISIONING_SUK_FAILED_ERROR, so callers must
 * declare or handle it.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class ProvisioningSukFailedException extends McbpCheckedException {
    public static ChangeQuickRedirect redirectTarget;

    public ProvisioningSukFailedException(String message) {
        // Only the message is caller-supplied; the code is fixed.
        super(message, ErrorCode.PROVISIONING_SUK_FAILED_ERROR);
    }
}
