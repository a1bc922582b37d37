/*
 * Read-only result contract returning two byte arrays: the buffer from getQrcBuffer and a
 * transaction id.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface QrcOutputData {
    byte[] getQrcBuffer();

    byte[] getTransactionId();
}
