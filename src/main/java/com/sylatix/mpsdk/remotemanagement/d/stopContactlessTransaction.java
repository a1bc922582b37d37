/*
 * Listener interface that every factory in processQrcTransaction passes on to the object it
 * builds; two callbacks take a RequestResult, and the third also takes an int code.
 */
package com.sylatix.mpsdk.remotemanagement.d;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface stopContactlessTransaction {
    void MChipEngine(RequestResult output);

    void processApdu(RequestResult output);

    void stopContactlessTransaction(RequestResult output, int code);
}
