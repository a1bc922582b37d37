/*
 * Keeps a small byte value under a fixed two-byte tag and lets callers set single flag bits in its
 * byte at index 1. The constructor creates the value and logs it. Each setter ORs one bit into
 * that byte and logs the result, so calls in any order only add bits. getTlv and toTlvObject hand
 * out the held value, and wipe writes zeros over it.
 */
package com.sylatix.mchipengine.emvtags.data.holder;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onTransactionErrorAsync;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class ContactlessTransaction
  extends com.sylatix.mchipengine.emvtags.b.b.processQrcTransaction<onWaitingForAuthenticationTimedOut>
  implements onTransactionErrorAsync
{
  private static final onWaitingForAuthenticationTimedOut TAG;
  
  static
  {
    // Built once when the class loads, from two fixed bytes, and shared by every instance.
    TAG = onWaitingForAuthenticationTimedOut.processDsrp(new byte[] { -33, 75 });
  }
  
  public ContactlessTransaction()
  {
    MChipEngine_2 = onWaitingForAuthenticationTimedOut.processQrcTransaction(3);
    logger.d("POSCII initialize %s", new Object[] { com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2) });
  }
  
  public final void setOfflinePinVerified()
  {
    // Reads byte 1, ORs in 0x10 and writes it back, keeping the other bits; 0x01 becomes 0x11, and
    // a second call changes nothing.
    MChipEngine_2.MChipEngine(1, (byte)(0x10 | MChipEngine_2.MChipEngine(1)));
    logger.d("POSCII indicateOfflinePinVerificationSuccessful, new poscii=%s", new Object[] { com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2) });
  }
  
  public final void setContextConflicting()
  {
    MChipEngine_2.MChipEngine(1, (byte)(0x8 | MChipEngine_2.MChipEngine(1)));
    logger.d("POSCII indicateContextIsConflicting, new poscii=%s", new Object[] { com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2) });
  }
  
  public final void setCdCvmRequired()
  {
    MChipEngine_2.MChipEngine(1, (byte)(0x1 | MChipEngine_2.MChipEngine(1)));
    logger.d("POSCII indicateCdCvmRequired, new poscii=%s", new Object[] { com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2) });
  }
  
  public final onWaitingForAuthenticationTimedOut getTlv()
  {
    return MChipEngine_2;
  }
  
  public final TlvObject toTlvObject()
  {
    return new TlvObject(TAG, MChipEngine_2);
  }
  
  @Override
  public final void wipe()
  {
    // Zeros each index below processDsrp(), after which the setters can set bits again.
    for (int i = 0; i < MChipEngine_2.processDsrp(); i++) MChipEngine_2.MChipEngine(i, (byte) 0);
  }
}
