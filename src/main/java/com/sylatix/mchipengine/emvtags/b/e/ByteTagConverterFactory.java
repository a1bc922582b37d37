package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class ByteTagConverterFactory
  implements values<Byte>
{
  @Override
  public final onNotReceivedApduWithinTimeLimit<Byte> processQrcTransaction()
  {
    // The cast selects the ApduCommand constructor. A bare null would also match
    // d(Byte).
    return new d((ApduCommand) null);
  }
}
