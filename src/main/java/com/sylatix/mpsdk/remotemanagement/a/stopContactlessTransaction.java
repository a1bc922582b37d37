package com.sylatix.mpsdk.remotemanagement.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.message.ApiEnvelope;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;

/**
 * Receives command results. Only onRequestFailed is also given the command that the result belongs to.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface stopContactlessTransaction {
    void onRequestFailed(ApiEnvelope command, RequestResult result);

    void onSuccess(RequestResult result);

    void onStarted(RequestResult result);

    void onFailure(RequestResult result);
}
