/*
 * A Byte-valued tag, code 9C, whose decoded value is the first raw byte, or null when the raw
 * value is null or empty. The default constructor goes through the override, so the value is
 * decoded. The Byte constructor sets both fields directly.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class d
  extends onNotReceivedApduWithinTimeLimit<Byte>
{
  public static values<Byte> stopContactlessTransaction()
  {
    return new ByteTagConverterFactory();
  }
  
  public d()
  {
    try
    {
      // Goes through this class's override, so the value is decoded from the default bytes as
      // well.
      processQrcTransaction(onWaitingForAuthenticationTimedOut.processQrcTransaction(1));
    }
    catch (TagException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  // Used by the factory; the argument is ignored.
  public d(ApduCommand apdu)
  {
    this();
  }
  
  public d(Byte value)
  {
    this();
    if (value != null)
    {
      super.processApdu(value);
      // Uses super to skip the decode, because the value is already set.
      super.processQrcTransaction(onWaitingForAuthenticationTimedOut.processQrcTransaction(value.byteValue()));
    }
  }
  
  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine()
  {
    return onWaitingForAuthenticationTimedOut.MChipEngine("9C");
  }
  
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tlv)
  {
    super.processQrcTransaction(tlv);
    // Raw {0x20} gives Byte 0x20. A null or zero-length raw value gives null instead of failing.
    super.processApdu(tlv == null ? null : tlv.processDsrp() != 0 ? tlv.MChipEngine(0) : null);
  }
}
