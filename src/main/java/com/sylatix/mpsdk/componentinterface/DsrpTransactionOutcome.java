package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The result of a DSRP transaction and, when it succeeded, its output.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface DsrpTransactionOutcome {
    Result getResult();

    DsrpOutputData getDsrpOutputData();

    enum Result {
        OK,
        DECLINED,
        ERROR_INCOMPATIBLE_PROFILE,
        ERROR_INVALID_INPUT,
        ERROR_WRONG_STATE,
        INTERNAL_ERROR
    }
}
