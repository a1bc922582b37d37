/*
 * Checked exception carrying ErrorCode.NO_SESSION_KEYS_AVAILABLE, raised as a declared condition
 * rather than a runtime error.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class SessionKeysNotAvailable extends McbpCheckedException {
    public static ChangeQuickRedirect redirectTarget;

    public SessionKeysNotAvailable(String message) {
        // The code is fixed; only the message varies.
        super(message, ErrorCode.NO_SESSION_KEYS_AVAILABLE);
    }
}
