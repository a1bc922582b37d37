/*
 * Read-only input contract of byte-array amount, country, currency and date fields, plus a boxed
 * Long epoch time in seconds that may be null.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface QrcInputData {
    byte[] getAmount();

    byte[] getCountryCode();

    byte[] getCurrencyCode();

    Long getEpochTimeInSeconds();

    byte[] getTransactionDate();
}
