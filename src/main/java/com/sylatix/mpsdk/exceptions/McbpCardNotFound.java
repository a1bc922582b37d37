/*
 * Card exception tied to ErrorCode.INVALID_DIGITIZED_CARD_ID, so callers can tell a missing card
 * from other card failures by code.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class McbpCardNotFound extends McbpCardException {
    public static ChangeQuickRedirect redirectTarget;

    public McbpCardNotFound(String message) {
        // The code is fixed here; only the message text comes from the caller.
        super(message, ErrorCode.INVALID_DIGITIZED_CARD_ID);
    }
}
