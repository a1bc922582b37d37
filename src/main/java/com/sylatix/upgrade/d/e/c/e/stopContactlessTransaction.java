/*
 * Read-only alternate contactless data of an old profile; DigitizedCardParser copies all five byte
 * fields, hex-encoded, into AlternateContactlessPaymentDataJson.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface stopContactlessTransaction {
  byte[] getAid();

  byte[] getCiacDecline();

  byte[] getCvrMaskAnd();

  byte[] getGpoResponse();

  byte[] getPaymentFci();
}
