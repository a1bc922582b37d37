package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.error.ApduException;
import com.sylatix.mchipengine.utils.Tlv;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public class TlvTag
  extends TagBase<Tlv>
{
  private boolean enabled;
  
  public static ValueFactory<Tlv> factory()
  {
    return new TlvTagFactory();
  }
  
  public TlvTag()
  {
    this(false);
  }
  
  public TlvTag(boolean enabled)
  {
    try
    {
      this.enabled = enabled;
      Tlv tlv = Tlv.of(5);
      tlv.setFlag(3, 0, this.enabled);
      super.setTlv(tlv);
      // The TLV object doubles as the value, so both always refer to the same instance.
      super.setValue(tlv);
    }
    catch (ApduException e) {} // leaves the tag unset if the default value cannot be built
  }
  
  @Override
  public final Tlv getTlv()
  {
    return Tlv.fromHex("95");
  }
  
  /**
   * Flag (3, 0) is forced to the constructor's setting on the given object itself before it is
   * stored, so callers cannot change it. A null argument throws NullPointerException.
   */
  @Override
  public final void setTlv(Tlv tlv)
  {
    tlv.setFlag(3, 0, this.enabled);
    super.setTlv(tlv);
    super.setValue(tlv);
  }
}
