/*
 * Builds and accepts one onWaitingForAuthenticationTimedOut value and keeps its 0x01 flag bit in
 * step with enabled. The constructor starts from
 * onWaitingForAuthenticationTimedOut.processQrcTransaction(5), and the processQrcTransaction
 * override takes the value it is given. Both read the byte returned by MChipEngine(3), set its
 * 0x01 bit when enabled is true or clear it otherwise, and write it back. They then pass the value
 * to the superclass's processQrcTransaction and then its processApdu.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class MChipLogger
  extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut>
{
  private boolean enabled;
  
  public static values<onWaitingForAuthenticationTimedOut> processDsrp()
  {
    return new TlvTagFactory();
  }
  
  public MChipLogger()
  {
    this(false);
  }
  
  public MChipLogger(boolean enabled)
  {
    try
    {
      this.enabled = enabled;
      onWaitingForAuthenticationTimedOut tlv = onWaitingForAuthenticationTimedOut.processQrcTransaction(5);
      // Only the 0x01 bit changes. A byte of 0x80 becomes 0x81 when enabled and stays 0x80 when
      // not, and 0x81 becomes 0x80 when disabled.
      tlv.MChipEngine(3, (byte) (this.enabled ? tlv.MChipEngine(3) | 0x01 : tlv.MChipEngine(3) & ~0x01));
      super.processQrcTransaction(tlv);
      super.processApdu(tlv);
    }
    catch (TagException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine()
  {
    return onWaitingForAuthenticationTimedOut.MChipEngine("95");
  }
  
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tlv)
  {
    tlv.MChipEngine(3, (byte) (this.enabled ? tlv.MChipEngine(3) | 0x01 : tlv.MChipEngine(3) & ~0x01));
    super.processQrcTransaction(tlv);
    super.processApdu(tlv);
  }
}
