package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",ExportJarName = "unknown",Level = "product",Product = "NFC海外支付")
public final class TlvTagFactory
  implements values<onWaitingForAuthenticationTimedOut>
{
  @Override
  public final onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> processQrcTransaction()
  {
    // Tags from this factory start with the flag off and keep it off through every processQrcTransaction call.
    return new MChipLogger();
  }
}
