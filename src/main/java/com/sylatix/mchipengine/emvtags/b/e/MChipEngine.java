/*
 * A Long-valued tag, code 9F03, that keeps its raw bytes and decoded Long in the superclass in
 * step. Every raw value set through the override is decoded again. The Long constructor sets the
 * value first and then writes the raw bytes through super, skipping the decode.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.utils.processDsrp;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class MChipEngine
  extends onNotReceivedApduWithinTimeLimit<Long>
{
  /**
   * Returns a new factory on each call.
   */
  public static values<Long> processQrcTransaction()
  {
    return new LongTagFactory();
  }
  
  public MChipEngine()
  {
    try
    {
      onWaitingForAuthenticationTimedOut tlv = onWaitingForAuthenticationTimedOut.processQrcTransaction(6);
      super.processQrcTransaction(tlv);
      // Decodes the default raw value so that the Long matches the bytes from the start.
      super.processApdu(processDsrp.MChipEngine(tlv.processQrcTransaction()));
    }
    catch (TagException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  // Used by the factory; the argument is ignored.
  public MChipEngine(ApduCommand apdu)
  {
    this();
  }
  
  /**
   * A null value keeps the default bytes and decoded value from this().
   */
  public MChipEngine(Long value)
  {
    this();
    if (value != null)
    {
      super.processApdu(value);
      // Calls super directly so that the override does not decode the bytes back over the value
      // just set.
      super.processQrcTransaction(onWaitingForAuthenticationTimedOut.processDsrp(processDsrp.processApdu(value.longValue())).processDsrp(6));
    }
  }
  
  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine()
  {
    return onWaitingForAuthenticationTimedOut.MChipEngine("9F03");
  }
  
  /**
   * The raw value is stored before decoding. A null argument is therefore stored, then fails at
   * the decode.
   */
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tlv)
  {
    super.processQrcTransaction(tlv);
    super.processApdu(processDsrp.MChipEngine(tlv.processQrcTransaction()));
  }
}
