/*
 * Read-only view of old cardholder-verification settings: two timeouts as ints, validators as
 * strings, two issuer option objects and three raw byte fields.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface processApdu {
  byte[] getApplicationLifeCycleData();

  byte[] getCardLayoutDescription();

  String[] getCardholderValidators();

  int getCvmResetTimeout();

  int getDualTapResetTimeout();

  onWaitingForAuthenticationTimedOut getMagstripeCvmIssuerOptions();

  onTransactionComplete getMchipCvmIssuerOptions();

  byte[] getSecurityWord();
}
