/*
 * Factory that hands out fresh onTransactionComplete instances through the values interface, and
 * onTransactionComplete.stopContactlessTransaction returns it. Each processQrcTransaction call
 * builds a new object unless the static 支 redirect is set and PatchProxy reports the call as
 * supported. In that case the patched result is returned instead.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product="NFC海外支付", BundleName="android-phone-product_nfcOverSeaPay")
public final class onTransactionComplete$2
  implements values<onWaitingForAuthenticationTimedOut>
{
  /**
   * Hot-patch hook shared by every instance; while it is null, the constructor and method run
   * their built-in bodies.
   */
  public static ChangeQuickRedirect 支;
  
  public onTransactionComplete$2()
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
  public final onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> processQrcTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", onNotReceivedApduWithinTimeLimit.class);
      if (result.isSupported) {
        return (onNotReceivedApduWithinTimeLimit) result.result;
      }
    }
    // Passes a null command to the one-argument constructor, which delegates to the no-argument
    // one and ignores the command unless patched.
    return new onTransactionComplete(null);
  }
}
