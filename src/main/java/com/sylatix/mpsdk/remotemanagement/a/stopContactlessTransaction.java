package com.sylatix.mpsdk.remotemanagement.a;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.output.onNotReceivedApduWithinTimeLimit;

/**
 * Receives command results. Only processApdu is also given the command that the result belongs to.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface stopContactlessTransaction {
    void processApdu(com.sylatix.mpsdk.remotemanagement.api.a.MChipEngine command, onNotReceivedApduWithinTimeLimit result);

    void processDsrp(onNotReceivedApduWithinTimeLimit result);

    void processQrcTransaction(onNotReceivedApduWithinTimeLimit result);

    void stopContactlessTransaction(onNotReceivedApduWithinTimeLimit result);
}
