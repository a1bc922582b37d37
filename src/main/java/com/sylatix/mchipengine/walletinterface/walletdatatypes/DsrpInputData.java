/*
 * Read-only input contract of raw byte-array fields plus a CryptogramDataType; getTransactionType
 * returns a boxed Byte rather than byte, so it can be null and callers must check it before
 * unboxing.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface DsrpInputData {
    byte[] getAmount();

    byte[] getCountryCode();

    CryptogramDataType getCryptogramType();

    byte[] getCurrencyCode();

    byte[] getMerchantId();

    byte[] getTransactionDate();

    Byte getTransactionType();

    byte[] getUnpredictableNumber();
}
