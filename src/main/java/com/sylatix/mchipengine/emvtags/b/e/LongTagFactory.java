package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class LongTagFactory
  implements ValueFactory<Long>
{
  @Override
  public final TagBase<Long> create()
  {
    // The cast picks the ApduCommand constructor. A bare null would also match LongTag(Long), so
    // the call would not compile.
    return new LongTag((ApduCommand) null);
  }
}
