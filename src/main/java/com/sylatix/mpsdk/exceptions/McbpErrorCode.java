/*
 * Integer error codes running from 1101 to 1110, kept apart from the ErrorCode enum that the
 * exception classes carry. As interface fields they are implicitly public static final
 * compile-time constants.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface McbpErrorCode {
    /**
     * Declaration order is not numeric; each value is distinct.
     */
    public static final int CARD_ALREADY_PROVISION = 1109;
    public static final int CRYPTO_ERROR = 1102;
    public static final int FAILED_TO_RETRIEVE_CERTIFICATE = 1108;
    public static final int GENERAL_ERROR = 1101;
    public static final int HTTP_TIMEOUT_OCCURRED = 1107;
    public static final int LDE_ERROR = 1104;
    public static final int SERVER_ERROR = 1103;
    public static final int SSL_ERROR_CODE = 1106;
    public static final int UNKNOWN_HTTP_ERROR_CODE = 1105;
    public static final int USER_ALREADY_REGISTER = 1110;
}
