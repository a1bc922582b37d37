/*
 * Holds a Short for the tag "9F15" in the generic holder and checks it against a fixed set of
 * codes. processQrcTransaction(value) stores the utils value and also passes a short converted
 * from its processQrcTransaction() result, which processApdu() then compares through
 * processDsrp_3. The class shares its simple name with the utils type it consumes, so that type is
 * always written fully qualified here. The values factory and the PatchProxy redirect follow the
 * same pattern as the neighbouring classes.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.MChipEngine;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName = "unknown", Product = "NFC海外支付", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay")
public class onWaitingForAuthenticationTimedOut extends onNotReceivedApduWithinTimeLimit<Short> {
  public static ChangeQuickRedirect 支;

  public static values<Short> processQrcTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(null, redirect, "4", values.class);
      if (proxyResult.isSupported) {
        return (values) proxyResult.result;
      }
    }

    // Returns fresh instances built with the no-arg constructor, which stores nothing.
    return new values<Short>() {
      public static ChangeQuickRedirect 支;

      @Override
      public final onNotReceivedApduWithinTimeLimit<Short> processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
          PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "1", onNotReceivedApduWithinTimeLimit.class);
          if (proxyResult.isSupported) {
            return (onNotReceivedApduWithinTimeLimit<Short>) proxyResult.result;
          }
        }

        return new onWaitingForAuthenticationTimedOut();
      }
    };
  }

  public onWaitingForAuthenticationTimedOut() {
  }

  public onWaitingForAuthenticationTimedOut(ApduCommand command) {
    this();
  }

  @Override
  public final com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut MChipEngine() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "2", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
      if (proxyResult.isSupported) {
        return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxyResult.result;
      }
    }

    return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine("9F15");
  }

  public final boolean processApdu() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "3", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // True only for these four exact constants; every other value, including 0, gives false.
    return (processDsrp_3.shortValue() == 16657) || (processDsrp_3.shortValue() == 16689) || (processDsrp_3.shortValue() == 18308) || (processDsrp_3.shortValue() == 29987);
  }

  @Override
  public final void processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut value) {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "5", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }

    super.processQrcTransaction(value);
    // The helper's result is narrowed to short, keeping its low 16 bits, so a result above 32767
    // wraps negative; for example, 40000 becomes -25536.
    super.processApdu((short) MChipEngine.stopContactlessTransaction(value
      .processQrcTransaction()));
  }
}
