/*
 * Read-only result contract returning a CryptogramDataType with seven raw byte-array fields, among
 * them a transaction id; the interface fixes no lengths or encodings, so those rest with each
 * implementation.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface DsrpOutputData {
    CryptogramDataType getCryptogramDataType();

    byte[] getExpirationDate();

    byte[] getPan();

    byte[] getPanSequenceNumber();

    byte[] getPar();

    byte[] getTrack2EquivalentData();

    byte[] getTransactionCryptogramData();

    byte[] getTransactionId();
}
