/*
 * Holds the value for the tag "9F37" as a utils onWaitingForAuthenticationTimedOut in the generic
 * holder. It can be built seeded, from an Integer, or from raw bytes. Every other constructor
 * first runs the no-arg one, which seeds a value made by processQrcTransaction(4). The Integer and
 * byte-array constructors then store their own value when the argument is non-null. The values
 * factory hands out fresh seeded instances, and each overridden method first checks the static 支
 * PatchProxy redirect.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction;
import com.sylatix.mchipengine.utils.MChipEngine;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName = "unknown", Product = "NFC海外支付", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay")
public class parse extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> {
  public static ChangeQuickRedirect 支;

  public static values<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(null, redirect, "5", values.class);
      if (proxyResult.isSupported) {
        return (values) proxyResult.result;
      }
    }

    return new values<onWaitingForAuthenticationTimedOut>() {
      public static ChangeQuickRedirect 支;

      @Override
      public final onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
          PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "1", onNotReceivedApduWithinTimeLimit.class);
          if (proxyResult.isSupported) {
            return (onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut>) proxyResult.result;
          }
        }

        return new parse();
      }
    };
  }

  public parse() {
    // A stopContactlessTransaction thrown while creating or storing the seed is caught, so the
    // object is still built but may be unseeded.
    try {
      onWaitingForAuthenticationTimedOut value = onWaitingForAuthenticationTimedOut.processQrcTransaction(4);
      super.processQrcTransaction(value);
      processApdu(value);
    } catch (stopContactlessTransaction e) {
    }
  }

  public parse(ApduCommand command) {
    this();
  }

  public parse(Integer number) {
    this();
    // A null Integer keeps the seed. Otherwise the int goes through MChipEngine.MChipEngine and
    // then processDsrp, and processApdu runs before super.processQrcTransaction, the reverse of
    // the no-arg constructor's order.
    if (number != null) {
      onWaitingForAuthenticationTimedOut value = onWaitingForAuthenticationTimedOut.processDsrp(MChipEngine.MChipEngine(number.intValue()));
      processApdu(value);
      super.processQrcTransaction(value);
    }
  }

  public parse(byte[] bytes) {
    this();
    // Same as the Integer path but takes the bytes directly; a null argument keeps the seed.
    if (bytes != null) {
      onWaitingForAuthenticationTimedOut value = onWaitingForAuthenticationTimedOut.processDsrp(bytes);
      processApdu(value);
      super.processQrcTransaction(value);
    }
  }

  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "4", onWaitingForAuthenticationTimedOut.class);
      if (proxyResult.isSupported) {
        return (onWaitingForAuthenticationTimedOut) proxyResult.result;
      }
    }

    return onWaitingForAuthenticationTimedOut.MChipEngine("9F37");
  }

  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value) {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "6", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }

    // The override stores first and then calls processApdu; the Integer and byte-array
    // constructors make these calls in the reverse order and skip the redirect check.
    super.processQrcTransaction(value);
    super.processApdu(value);
  }
}
