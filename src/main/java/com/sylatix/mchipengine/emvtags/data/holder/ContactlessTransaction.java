package com.sylatix.mchipengine.emvtags.data.holder;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.LogFormatter;
import com.sylatix.mchipengine.utils.Tlv;
import com.sylatix.mchipengine.utils.TlvReleaser;
import com.sylatix.mchipengine.utils.Wipeable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class ContactlessTransaction
  extends TagHolder<Tlv>
  implements Wipeable
{
  private static final Tlv TAG;
  
  static
  {
    TAG = Tlv.fromBytes(new byte[] { -33, 75 });
  }
  
  public ContactlessTransaction()
  {
    value = Tlv.of(3);
    logger.d("POSCII initialize %s", new Object[] { LogFormatter.format(value) });
  }
  
  /**
   * Sets bit 0x10 of byte 1. All three setters only OR bits in, so none clears another and calling
   * one again changes nothing.
   */
  public final void setOfflinePinVerified()
  {
    value.setByte(1, (byte)(0x10 | value.getByte(1)));
    logger.d("POSCII indicateOfflinePinVerificationSuccessful, new poscii=%s", new Object[] { LogFormatter.format(value) });
  }
  
  public final void setContextConflicting()
  {
    value.setByte(1, (byte)(0x8 | value.getByte(1)));
    logger.d("POSCII indicateContextIsConflicting, new poscii=%s", new Object[] { LogFormatter.format(value) });
  }
  
  public final void setCdCvmRequired()
  {
    value.setByte(1, (byte)(0x1 | value.getByte(1)));
    logger.d("POSCII indicateCdCvmRequired, new poscii=%s", new Object[] { LogFormatter.format(value) });
  }
  
  /**
   * Returns the held object itself, so changes the caller makes show up in this holder and in
   * toTlvObject.
   */
  public final Tlv getTlv()
  {
    return value;
  }
  
  public final TlvObject toTlvObject()
  {
    return new TlvObject(TAG, Tlv.encode(value));
  }
  
  @Override
  public final void wipe()
  {
    TlvReleaser.release(value);
  }
}
