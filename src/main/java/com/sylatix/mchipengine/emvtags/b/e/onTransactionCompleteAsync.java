/*
 * Keeps a Long value for identifier 9F1A in step with an onWaitingForAuthenticationTimedOut
 * object: whenever one is stored, the other is derived from it and stored too. The no-argument
 * constructor seeds a default built from processQrcTransaction(2), and the Character constructor
 * then overwrites it from the character code. processApdu() and processDsrp() compare the
 * inherited numeric value with 0 and 840. Each method first offers the call to the static 支
 * hot-patch redirect, and the onTransactionCompleteAsync$5 factory creates instances.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.utils.processDsrp;

import unnamed.ApduCommand;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product="NFC海外支付", BundleName="android-phone-product_nfcOverSeaPay")
public class onTransactionCompleteAsync
  extends onNotReceivedApduWithinTimeLimit<Long>
{
  public static ChangeQuickRedirect 支;
  
  public onTransactionCompleteAsync()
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
    // If building the default throws stopContactlessTransaction, the exception is swallowed and
    // the object keeps whatever the base constructor set. Later setters can still fill it.
    try
    {
      onWaitingForAuthenticationTimedOut value = onWaitingForAuthenticationTimedOut.processQrcTransaction(2);
      super.processQrcTransaction(value);
      // Derives the Long from the same object's processQrcTransaction() result, so both stored
      // forms describe a single value.
      super.processApdu(processDsrp.MChipEngine(value.processQrcTransaction()));
      return;
    }
    catch (stopContactlessTransaction ignored) {}
  }
  
  public onTransactionCompleteAsync(ApduCommand command)
  {
    // Runs the full default setup first, including the try block, so this constructor starts from
    // the seeded default.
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
  
  public onTransactionCompleteAsync(Character character)
  {
    // Calls this() first, so the default is built and then overwritten below when a character is
    // supplied.
    this();
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "2", new Object[] { character });
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    // A null character keeps the default from the no-argument constructor instead of failing when
    // charValue unboxes it.
    if (character != null)
    {
      // Widens the char code to a long: a char with code 840 gives 840L, and 'A' gives 65L.
      long number = (char)character;
      super.processApdu(number);
      // Builds the matching object from the same char code and applies processDsrp(2) to it, so
      // both stored forms come from one character.
      super.processQrcTransaction(onWaitingForAuthenticationTimedOut.processDsrp(processDsrp.processApdu(character.charValue())).processDsrp(2));
    }
  }
  
  /**
   * Static accessor for the factory; each unpatched call returns a new
   * onTransactionCompleteAsync$5.
   */
  public static values<Long> processQrcTransaction()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "6", values.class);
      if (result.isSupported) {
        return (values) result.result;
      }
    }
    return new onTransactionCompleteAsync$5();
  }
  
  @Override
  public final onWaitingForAuthenticationTimedOut MChipEngine()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", onWaitingForAuthenticationTimedOut.class);
      if (result.isSupported) {
        return (onWaitingForAuthenticationTimedOut) result.result;
      }
    }
    return onWaitingForAuthenticationTimedOut.MChipEngine("9F1A");
  }
  
  public final boolean processApdu()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // Reads the inherited processDsrp_3 as a long and returns true only for exactly 0.
    return processDsrp_3.longValue() == 0L;
  }
  
  public final boolean processDsrp()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // Exact comparison with 840; any other number, including 0, gives false.
    return processDsrp_3.longValue() == 840L;
  }
  
  @Override
  public final void processQrcTransaction(onWaitingForAuthenticationTimedOut value)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null && PatchProxy.proxy(value, this, redirect, "7", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
      return;
    }
    // Uses the same pairing as the constructor: the object is stored first, then the Long derived
    // from it, so the two cannot drift apart through this setter.
    super.processQrcTransaction(value);
    super.processApdu(processDsrp.MChipEngine(value.processQrcTransaction()));
  }
}
