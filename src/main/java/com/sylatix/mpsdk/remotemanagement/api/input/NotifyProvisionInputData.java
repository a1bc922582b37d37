package com.sylatix.mpsdk.remotemanagement.api.input;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;

/**
 * The input of a provisioning result notification: the card's token and the result the device
 * reached, with an error code and description when it failed.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class NotifyProvisionInputData extends BaseResponse {
    private final String result;
    private final String errorCode;
    private final String errorDescription;

    public NotifyProvisionInputData(String tokenUniqueReference, String result, String errorCode, String errorDescription) {
        super(tokenUniqueReference);
        this.result = result;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public String getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
