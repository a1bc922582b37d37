package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class ByteTagConverterFactory
  implements ValueFactory<Byte>
{
  @Override
  public final TagBase<Byte> create()
  {
    // The cast selects the ApduCommand constructor. A bare null would also match
    // ByteTagConverter(Byte).
    return new ByteTagConverter((ApduCommand) null);
  }
}
