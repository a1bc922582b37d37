/*
 * Wraps a value for the tag "9F33" in the generic onNotReceivedApduWithinTimeLimit holder and
 * answers bit and range questions about what it holds. The no-arg constructor seeds the holder
 * with onWaitingForAuthenticationTimedOut.processQrcTransaction(3), and the values factory hands
 * out fresh instances built that way. Most predicates read processDsrp_3.MChipEngine(1). Each
 * method first offers the call to PatchProxy through the static 支 redirect and runs its own body
 * only when no patch claims the call.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.Arrays;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName = "unknown", Product = "NFC海外支付", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay")
public class onTransactionIncidentAsync extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> {
  public static ChangeQuickRedirect 支;

  public static values<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(null, redirect, "7", values.class);
      if (proxyResult.isSupported) {
        return (values) proxyResult.result;
      }
    }

    // Each call on the returned factory builds a new onTransactionIncidentAsync; the anonymous
    // class keeps its own 支 redirect, separate from the outer one.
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

        return new onTransactionIncidentAsync();
      }
    };
  }

  private boolean stopContactlessTransaction(int bit) {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(Integer.valueOf(bit), this, redirect, "10", int.class, boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Shift binds tighter than &, so this is (1 << bit) & processDsrp_3.MChipEngine(1); for bit 5
    // the mask is 0x20, so a value of 0x60 gives a non-zero result and true.
    return (1 << bit & processDsrp_3.MChipEngine(1)) != 0;
  }

  public onTransactionIncidentAsync() {
    // This runs the same store-then-processApdu pair as the processQrcTransaction override, but
    // without its redirect check; a thrown stopContactlessTransaction is caught and ends the
    // remaining steps.
    try {
      onWaitingForAuthenticationTimedOut value = onWaitingForAuthenticationTimedOut.processQrcTransaction(3);
      super.processQrcTransaction(value);
      processApdu(value);
    } catch (stopContactlessTransaction e) {
    }
  }

  public onTransactionIncidentAsync(ApduCommand command) {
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

    return onWaitingForAuthenticationTimedOut.MChipEngine("9F33");
  }

  public final boolean initCommandHandlers() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "3", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // False only when processQrcTransaction() returns exactly three zero bytes; a different
    // length, any non-zero byte, or null (Arrays.equals of null against an array is false) all
    // give true.
    return !Arrays.equals(processDsrp_3.processQrcTransaction(), new byte[3]);
  }

  public final boolean onNotReceivedApduWithinTimeLimit() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "4", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Keeps the top five bits, so 0x20 through 0x27 match, while 0x28 masks to 0x28 and fails.
    return (0xF8 & processDsrp_3.MChipEngine(1)) == 32;
  }

  public final boolean processApdu() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "5", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Compares the whole value with no mask, so only exactly 8 matches and 0x09 does not.
    return processDsrp_3.MChipEngine(1) == 8;
  }

  public final boolean processDsrp() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "6", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Same mask as onNotReceivedApduWithinTimeLimit(), but matches 0x40 through 0x47.
    return (0xF8 & processDsrp_3.MChipEngine(1)) == 64;
  }

  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value) {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "8", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }

    super.processQrcTransaction(value);
    super.processApdu(value);
  }

  public final boolean stopContactlessTransaction() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult proxyResult = PatchProxy.proxy(this, redirect, "9", boolean.class);
      if (proxyResult.isSupported) {
        return ((Boolean) proxyResult.result).booleanValue();
      }
    }
    // Needs both bits 5 and 6: 0x60 passes and 0x20 fails; && skips the bit-6 check when bit 5 is
    // clear.
    return stopContactlessTransaction(5) && stopContactlessTransaction(6);
  }
}
