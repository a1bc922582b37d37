/*
 * Declares one method that takes three byte arrays and returns a new byte array. The roles of
 * bArr, bArr2 and bArr3 are left to implementers.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface KeyDataRollover {
    byte[] rolloverData(byte[] bArr, byte[] bArr2, byte[] bArr3);
}
