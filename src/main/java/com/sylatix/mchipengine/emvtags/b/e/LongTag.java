package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.error.ApduException;
import com.sylatix.mchipengine.utils.Tlv;
import com.sylatix.mchipengine.utils.ValueCodec;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class LongTag
  extends TagBase<Long>
{
  public static ValueFactory<Long> factory()
  {
    return new LongTagFactory();
  }
  
  /**
   * The default is a six-byte TLV, and the value is decoded from those same bytes so the two
   * agree.
   */
  public LongTag()
  {
    try
    {
      Tlv tlv = Tlv.of(6);
      super.setTlv(tlv);
      super.setValue(ValueCodec.decode(tlv.toBytes()));
    }
    catch (ApduException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  // Used by the factory; the argument is ignored.
  public LongTag(ApduCommand apdu)
  {
    this();
  }
  
  /**
   * A null argument keeps the default. Otherwise the encoding is resized to six bytes to match the
   * default length.
   */
  public LongTag(Long value)
  {
    this();
    if (value != null)
    {
      super.setValue(value);
      super.setTlv(Tlv.fromBytes(ValueCodec.encode(value.longValue())).resize(6));
    }
  }
  
  @Override
  public final Tlv getTlv()
  {
    return Tlv.fromHex("9F03");
  }
  
  /**
   * The value is decoded again from every new TLV. A null argument throws NullPointerException.
   */
  @Override
  public final void setTlv(Tlv tlv)
  {
    super.setTlv(tlv);
    super.setValue(ValueCodec.decode(tlv.toBytes()));
  }
}
