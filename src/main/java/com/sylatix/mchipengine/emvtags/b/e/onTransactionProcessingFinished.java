/*
 * Holds a single Byte for the tag "9F7E" in the generic onNotReceivedApduWithinTimeLimit holder
 * and answers questions about that byte. processQrcTransaction(value) stores the incoming value
 * and passes value.MChipEngine(0) to super.processApdu, while the predicates read processDsrp_3
 * through byteValue(). The values factory from processDsrp() supplies fresh instances. Each method
 * defers to PatchProxy when the static 支 redirect is set and a patch claims the call.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.MChipEngine;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName = "unknown", Product = "NFC海外支付", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay")
public class onTransactionProcessingFinished extends onNotReceivedApduWithinTimeLimit<Byte> {
  public static ChangeQuickRedirect 支;

  public static values<Byte> processDsrp() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(null, redirect, "4", values.class);
      if (proxyResult.isSupported) {
        return (values) proxyResult.result;
      }
    }

    // Each factory call returns a new instance from the no-arg constructor; the anonymous class
    // has its own 支 redirect.
    return new values<Byte>() {
      public static ChangeQuickRedirect 支;

      @Override
      public final onNotReceivedApduWithinTimeLimit<Byte> processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
          PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "1", onNotReceivedApduWithinTimeLimit.class);
          if (proxyResult.isSupported) {
            return (onNotReceivedApduWithinTimeLimit<Byte>) proxyResult.result;
          }
        }

        return new onTransactionProcessingFinished();
      }
    };
  }

  /**
   * Sets no initial value here, unlike the no-arg constructors of onTransactionIncidentAsync and
   * parse, which seed one.
   */
  public onTransactionProcessingFinished() {
  }

  public onTransactionProcessingFinished(ApduCommand command) {
    this();
  }

  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
      if (proxyResult.isSupported) {
        return (onWaitingForAuthenticationTimedOut) proxyResult.result;
      }
    }

    return onWaitingForAuthenticationTimedOut.MChipEngine("9F7E");
  }

  public final boolean processApdu() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "3", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Delegates to the utils helper with second argument 1; stopContactlessTransaction() makes the
    // same call and differs only in passing 0.
    return MChipEngine.processQrcTransaction(processDsrp_3
      .byteValue(), 1);
  }

  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value) {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "5", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }

    super.processQrcTransaction(value);
    // Only what value.MChipEngine(0) returns is handed to processApdu, so the rest of value does
    // not reach that step.
    super.processApdu(value.MChipEngine(0));
  }

  public final boolean processQrcTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "6", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // True when either of the two low bits is set: 0x01, 0x02 and 0x03 pass, while 0x04 fails.
    return (processDsrp_3.byteValue() & 0x3) != 0;
  }

  public final boolean stopContactlessTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "7", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    return MChipEngine.processQrcTransaction(processDsrp_3
      .byteValue(), 0);
  }
}
