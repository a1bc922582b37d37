/*
 * Read-only record of a contactless payment that is passed to
 * TransactionEventListener.onContactlessPaymentCompleted. It gives the transaction information, an
 * id, the outcome and terminal details.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface MpSdkContactlessLog
{
  public abstract TransactionInformation getTransactionInformation();
  
  /**
   * The id is a byte array, so two ids must be compared with Arrays.equals, not ==.
   */
  public abstract byte[] getTransactionId();
  
  public abstract TransactionOutcome getTransactionOutcome();
  
  public abstract TerminalInformation getTerminalInformation();
}
