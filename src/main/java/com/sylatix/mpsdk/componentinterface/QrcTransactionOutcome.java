package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * The result of a QRC transaction and, when it succeeded, its output.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface QrcTransactionOutcome {
    Result getResult();

    QrcOutput getQrcOutputData();

    enum Result {
        OK,
        ERROR_INCOMPATIBLE_PROFILE,
        ERROR_INVALID_INPUT,
        ERROR_UNEXPECTED_DATA,
        ERROR_WRONG_STATE,
        INTERNAL_ERROR,
        DECLINED
    }
}
