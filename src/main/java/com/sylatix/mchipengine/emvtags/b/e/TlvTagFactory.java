package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.Tlv;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class TlvTagFactory
  implements ValueFactory<Tlv>
{
  @Override
  public final TagBase<Tlv> create()
  {
    // Tags from this factory start with the flag off and keep it off through every setTlv call.
    return new TlvTag();
  }
}
