/*
 * Read-only view of an old profile's contactless payment data. DigitizedCardParser hex-encodes
 * each byte-array getter into the matching V1 field, copies the records and alternate data as
 * nested objects, and concatenates the key components.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface MChipEngine {
  byte[] getAid();

  /**
   * May return null; the parser then leaves the alternate block unset.
   */
  stopContactlessTransaction getAlternateContactlessPaymentData();

  byte[] getCdol1RelatedDataLength();

  byte[] getCiacDecline();

  byte[] getCiacDeclineOnPpms();

  byte[] getCvrMaskAnd();

  byte[] getGpoResponse();

  onNotReceivedApduWithinTimeLimit getIccPrivateKeyCrtComponents();

  byte[] getIssuerApplicationData();

  byte[] getPaymentFci();

  byte[] getPinIvCvc3Track2();

  byte[] getPpseFci();

  onTransactionProcessingFinished[] getRecords();
}
