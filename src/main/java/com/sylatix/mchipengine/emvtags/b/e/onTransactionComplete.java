/*
 * Holds one onWaitingForAuthenticationTimedOut value under the fixed identifier 9F4E, on top of
 * the onNotReceivedApduWithinTimeLimit base. Every method first checks the static 支 redirect, and
 * when PatchProxy reports the call as supported, it returns the patched result in place of its own
 * body. New instances come from the factory that stopContactlessTransaction returns.
 * processQrcTransaction(value) pushes an incoming value through both base setters.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product="NFC海外支付", BundleName="android-phone-product_nfcOverSeaPay")
public class onTransactionComplete
  extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut>
{
  // When set, calls are routed through the hot-patch proxy
  public static ChangeQuickRedirect 支;
  
  /**
   * Leaves all state to the superclass; if the patch proxy returns a ConstructorCode, afterSuper
   * runs and the constructor returns early.
   */
  public onTransactionComplete()
  {
    super();
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }
  
  /**
   * The command is only forwarded to the patch proxy. Because this() runs first, the no-argument
   * setup always happens before any patched constructor code.
   */
  public onTransactionComplete(ApduCommand command)
  {
    this();
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[] { command });
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }
  
  /**
   * Static accessor for the factory; an unpatched call returns a new onTransactionComplete$2 each
   * time.
   */
  public static values<onWaitingForAuthenticationTimedOut> stopContactlessTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "4", values.class);
      if (result.isSupported) {
        return (values) result.result;
      }
    }
    return new onTransactionComplete$2();
  }
  
  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
      if (result.isSupported) {
        return (onWaitingForAuthenticationTimedOut) result.result;
      }
    }
    // Built only from the fixed string 9F4E and never from instance state, so stored data does not
    // change it.
    return onWaitingForAuthenticationTimedOut.MChipEngine("9F4E");
  }
  
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "3", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }
    // Hands the same object to both base methods in this order; unlike onTransactionCompleteAsync,
    // nothing is converted before the second call.
    super.processQrcTransaction(value);
    super.processApdu(value);
  }
}
