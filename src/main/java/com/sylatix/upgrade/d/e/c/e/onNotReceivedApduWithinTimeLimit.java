/*
 * Holds the five CRT components of the ICC private key as raw bytes; DigitizedCardParser
 * concatenates them in the order P, Q, DP, DQ, U.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface onNotReceivedApduWithinTimeLimit {
  byte[] getDp();

  byte[] getDq();

  byte[] getP();

  byte[] getQ();

  byte[] getU();
}
