/*
 * Declares a card that, on top of Card, exposes a single-use key, per-index key status updates,
 * transaction log clearing and adding, a state reset, and a raw byte command exchange.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public abstract interface CardWithKeys
  extends Card
{
  public abstract SingleUseKey getSingleUseKey();

  public abstract void updateSingleUseKeyStatus(int index, SingleUseKeyStatus.Status status);

  public abstract void clearTransactionLogs();

  public abstract void addTransactionLog(TransactionLog transactionLog);

  public abstract void resetState();

  /**
   * Takes a command as bytes and returns response bytes; how the response is built is up to the
   * implementing class.
   */
  public abstract byte[] exchange(byte[] command);
}
