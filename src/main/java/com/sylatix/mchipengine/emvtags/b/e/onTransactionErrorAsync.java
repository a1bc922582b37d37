/*
 * Holds an onWaitingForAuthenticationTimedOut value for identifier 9F1D and answers three
 * questions about the inherited data. It checks whether bit 0x4 of the entry at index 0 is set,
 * whether the bytes differ from eight zero bytes, and whether the data is absent or all zero.
 * processQrcTransaction(value) stores incoming data through both base setters, and instances come
 * from the onTransactionErrorAsync$4 factory. Each method first offers the call to the static 支
 * hot-patch redirect.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.Arrays;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product="NFC海外支付", BundleName="android-phone-product_nfcOverSeaPay")
public class onTransactionErrorAsync
  extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut>
{
  public static ChangeQuickRedirect 支;
  
  public onTransactionErrorAsync()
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
   * The command is only forwarded to the patch proxy; the actual setup comes from this().
   */
  public onTransactionErrorAsync(ApduCommand command)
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
   * Static factory accessor; each unpatched call returns a new onTransactionErrorAsync$4.
   */
  public static values<onWaitingForAuthenticationTimedOut> processDsrp()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "4", values.class);
      if (result.isSupported) {
        return (values) result.result;
      }
    }
    return new onTransactionErrorAsync$4();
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
    // Fixed identifier 9F1D, independent of stored data.
    return onWaitingForAuthenticationTimedOut.MChipEngine("9F1D");
  }
  
  public final boolean processApdu()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // Masks the entry at index 0 with 0x4: 0x0C gives 4, so the result is true, while 0x08 gives
    // 0, so it is false. All other bits are ignored.
    return (processDsrp_3.MChipEngine(0) & 0x4) == 4;
  }
  
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "5", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }
    super.processQrcTransaction(value);
    // Passes the same object to both base setters, with processQrcTransaction first.
    super.processApdu(value);
  }
  
  public final boolean processQrcTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // Compares against a new eight-byte zero array. Eight zero bytes give false, and any non-zero
    // byte gives true. An array of any other length also gives true, because Arrays.equals
    // compares lengths too, and so does a null array.
    return !Arrays.equals(processDsrp_3.processQrcTransaction(), new byte[8]);
  }
  
  public final boolean stopContactlessTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // A null processDsrp_3 and a reported length of 0 both count as empty, so the method returns
    // true without reading the bytes.
    if ((processDsrp_3 != null) && (processDsrp_3.processDsrp() != 0)) {
      // Compares against a zero array of the reported length. With a reported length of 3, bytes
      // 00 00 00 give true and 00 01 00 give false. A byte array whose real length differs from
      // the reported one gives false.
      return Arrays.equals(processDsrp_3.processQrcTransaction(), new byte[processDsrp_3.processDsrp()]);
    }
    return true;
  }
}
