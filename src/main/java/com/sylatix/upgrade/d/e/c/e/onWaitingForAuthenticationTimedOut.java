/*
 * Getter-only contract with the same eight PIN and acknowledgement boolean flags as the
 * onTransactionComplete interface in this package. It is a separate type, so an object of one
 * cannot be used where the other is expected.
 */
package com.sylatix.upgrade.d.e.c.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface onWaitingForAuthenticationTimedOut {
  boolean getPinAlwaysRequiredIfCurrencyProvided();

  boolean getAckAlwaysRequiredIfCurrencyNotProvided();

  boolean getPinAlwaysRequiredIfCurrencyNotProvided();

  boolean getAckAlwaysRequiredIfCurrencyProvided();

  boolean getPinAutomaticallyResetByApplication();

  boolean getAckAutomaticallyResetByApplication();

  boolean getPinPreEntryAllowed();

  boolean getAckPreEntryAllowed();
}
