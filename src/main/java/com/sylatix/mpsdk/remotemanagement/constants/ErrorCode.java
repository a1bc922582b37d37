/*
 * Holds the error code strings of the remote management layer as public constants, so callers
 * compare and report errors by these fixed values; the class has no behavior beyond its
 * constructor hook.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ErrorCode {
    public static final String COMMAND_CANCELED = "CANCELED";
    public static final String COUNTER_MISMATCH = "COUNTER_MISMATCH";
    public static final String GENERIC_ERROR = "GENERIC_ERROR";
    public static final String INCORRECT_MOBILE_PIN = "INCORRECT_MOBILE_PIN";
    public static final String INVALID_INPUT = "INVALID_INPUT";
    public static final String MISSING_TRANSACTION_CREDENTIALS = "MISSING_TRANSACTION_CREDENTIALS";
    public static final String MOBILE_KEYSET_MISMATCH = "MOBILE_KEYSET_MISMATCH";
    public static final String MOBILE_KEYS_MISSING = "MOBILE_KEYS_MISSING";
    public static final String NETWORK_ERROR = "NETWORK_ERROR";
    public static final String REGISTRATION_DATA_NOT_AVAILABLE = "REGISTRATION_DATA_NOT_AVAILABLE";
    public static final String REMOTE_MANAGEMENT_BUSY = "REMOTE_MANAGEMENT_BUSY";
    public static final String RETRY_APPLICABLE = "RETRY_APPLICABLE";
    public static final String SDK_CRYPTOGRAPHY_ERROR = "SDK_CRYPTOGRAPHY_ERROR";
    /**
     * The name and the value differ: this constant carries the text SDK_COMMUNICATION_ERROR, so
     * any comparison against a received code must use that text, not SDK_HTTP_ERROR.
     */
    public static final String SDK_HTTP_ERROR = "SDK_COMMUNICATION_ERROR";
    public static final String SESSION_EXPIRED = "SESSION_EXPIRED";
    public static ChangeQuickRedirect patchRedirect;

    public ErrorCode() {
        // When patchRedirect is set and the proxy returns a ConstructorCode, that code finishes
        // construction through afterSuper and the constructor returns early; otherwise nothing
        // else runs.
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
