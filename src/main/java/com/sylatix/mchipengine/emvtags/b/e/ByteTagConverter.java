package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.error.ApduException;
import com.sylatix.mchipengine.utils.Tlv;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class ByteTagConverter
  extends TagBase<Byte>
{
  public static ValueFactory<Byte> factory()
  {
    return new ByteTagConverterFactory();
  }
  
  public ByteTagConverter()
  {
    try
    {
      // This goes through the overriding setTlv, so the value is derived from the default TLV.
      setTlv(Tlv.of(1));
    }
    catch (ApduException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  // Used by the factory; the argument is ignored.
  public ByteTagConverter(ApduCommand apdu)
  {
    this();
  }
  
  public ByteTagConverter(Byte value)
  {
    this();
    // A null argument keeps the default.
    if (value != null)
    {
      super.setValue(value);
      super.setTlv(Tlv.of(value.byteValue()));
    }
  }
  
  @Override
  public final Tlv getTlv()
  {
    return Tlv.fromHex("9C");
  }
  
  /**
   * The value is the first byte, or null when the TLV is null or empty.
   */
  @Override
  public final void setTlv(Tlv tlv)
  {
    super.setTlv(tlv);
    super.setValue(tlv == null ? null : tlv.size() != 0 ? tlv.getByte(0) : null);
  }
}
