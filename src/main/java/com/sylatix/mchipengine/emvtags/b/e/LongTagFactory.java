package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class LongTagFactory
  implements values<Long>
{
  @Override
  public final onNotReceivedApduWithinTimeLimit<Long> processQrcTransaction()
  {
    // The cast picks the ApduCommand constructor. A bare null would also match MChipEngine(Long), so
    // the call would not compile.
    return new MChipEngine((ApduCommand) null);
  }
}
