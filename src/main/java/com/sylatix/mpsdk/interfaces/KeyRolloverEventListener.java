/*
 * Paired notifications that transactions have been suspended and later resumed; the listener is
 * registered through withKeyRolloverEventListener.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface KeyRolloverEventListener
{
  public abstract void onTransactionsSuspended();
  
  public abstract void onTransactionsResumed();
}
