/*
 * Plain constants with no data of their own; implementing ReturnCode lets each be used wherever a
 * ReturnCode is expected. Together they cover input, profile, credential, session key,
 * initialization and rollover failures.
 */
package com.sylatix.mpsdk.componentinterface.database.exception.returncodes;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The error codes that the SDK's exceptions carry.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum ErrorCode implements ReturnCode {
    CH_VALIDATION_ERROR,
    INCOMPATIBLE_PROFILE,
    INTERNAL_ERROR,
    INVALID_CONTACTLESS_CREDENTIALS,
    INVALID_DIGITIZED_CARD_ID,
    INVALID_DIGITIZED_CARD_PROFILE,
    INVALID_INPUT,
    INVALID_REMOTE_PAYMENT_CREDENTIALS,
    LDE_NOT_INITIALIZED,
    NO_SESSION_KEYS_AVAILABLE,
    PROVISIONING_SUK_FAILED_ERROR,
    ROLLOVER_IN_PROGRESS
}
