/*
 * Transaction notifications: a stop signal, and three payment results (completed with a
 * contactless log, aborted with a reason and exception, or an incident with an exception), each
 * naming the Card involved.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mpsdk.componentinterface.Card;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface TransactionEventListener
{
  public abstract void onTransactionStopped();
  
  public abstract void onContactlessPaymentCompleted(Card paramCard, MpSdkContactlessLog paramMpSdkContactlessLog);
  
  public abstract void onContactlessPaymentAborted(Card paramCard, AbortReason paramAbortReason, Exception paramException);
  
  public abstract void onContactlessPaymentIncident(Card paramCard, Exception paramException);
}
