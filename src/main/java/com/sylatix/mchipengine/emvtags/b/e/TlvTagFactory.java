package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class TlvTagFactory
  implements values<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut>
{
  @Override
  public final onNotReceivedApduWithinTimeLimit<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut> processQrcTransaction()
  {
    // Tags from this factory start with the flag off and keep it off through every processQrcTransaction call.
    return new MChipLogger();
  }
}
