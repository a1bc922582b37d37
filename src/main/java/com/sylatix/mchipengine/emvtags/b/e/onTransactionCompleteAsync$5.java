/*
 * Factory for Long-valued onTransactionCompleteAsync instances, returned by
 * onTransactionCompleteAsync.processQrcTransaction. Unless the static 支 redirect answers first,
 * every processQrcTransaction call creates a new object.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product="NFC海外支付", BundleName="android-phone-product_nfcOverSeaPay")
public final class onTransactionCompleteAsync$5
  implements values<Long>
{
  public static ChangeQuickRedirect 支;
  
  public onTransactionCompleteAsync$5()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }
  
  @Override
  public final onNotReceivedApduWithinTimeLimit<Long> processQrcTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", onNotReceivedApduWithinTimeLimit.class);
      if (result.isSupported) {
        return (onNotReceivedApduWithinTimeLimit) result.result;
      }
    }
    // The cast chooses the ApduCommand constructor, because a bare null would be ambiguous between
    // it and the Character constructor. The command itself is ignored unless patched.
    return new onTransactionCompleteAsync((ApduCommand) null);
  }
}
