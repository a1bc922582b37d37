/*
 * Getter-only contract of eight boolean flags in PIN and acknowledgement pairs: whether each is
 * always required with or without a currency, reset automatically by the application, or allowed
 * as pre-entry.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface onTransactionComplete {
  boolean getPinAlwaysRequiredIfCurrencyProvided();

  boolean getAckAlwaysRequiredIfCurrencyNotProvided();

  boolean getPinAlwaysRequiredIfCurrencyNotProvided();

  boolean getAckAlwaysRequiredIfCurrencyProvided();

  boolean getPinAutomaticallyResetByApplication();

  boolean getAckAutomaticallyResetByApplication();

  boolean getPinPreEntryAllowed();

  boolean getAckPreEntryAllowed();
}
