/*
 * Stores one payment setup: a merchant id and handler name as strings, plus eight byte arrays, all
 * fixed at construction. Getters return these values. Each one first lets the shared static patch
 * redirect supply the result, and uses the stored field only when no patch handles the call. The
 * constructor likewise hands construction to a patch when one returns ConstructorCode, skipping
 * the assignments.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class PaymentConfig
{
  /**
   * Shared by all instances; while it stays null, the proxy is never consulted and every method
   * runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private String merchantId;
  private byte[] qrcData;
  private byte[] dsrpData;
  private byte[] chipData;
  private byte[] contactlessData;
  private byte[] timeoutData;
  private byte[] completeData;
  private byte[] authData;
  private byte[] finishedData;
  private String handlerName;

  /**
   * The Object array sent to the proxy keeps exactly this parameter order, merchantId first and
   * handlerName last, so a patch reads arguments by that position.
   */
  public PaymentConfig(String merchantId, byte[] qrcData, byte[] dsrpData, byte[] chipData, byte[] contactlessData, byte[] timeoutData, byte[] completeData, byte[] authData, byte[] finishedData, String handlerName)
  {
    // One read of the static into a local means the checked redirect is the one passed on, even if
    // the static is replaced meanwhile.
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Hot-patch hook: an installed patch may take over construction
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { merchantId, qrcData, dsrpData, chipData, contactlessData, timeoutData, completeData, authData, finishedData, handlerName });
      if (code != null) {
        code.afterSuper(this);
        // An early return leaves all ten fields null, since only the patch code can fill them on
        // this path.
        return;
      }
    }
    // Arguments are stored as given; arrays are not copied, and nulls are accepted, so a getter
    // may return null.
    this.merchantId = merchantId;
    this.qrcData = qrcData;
    this.dsrpData = dsrpData;
    this.chipData = chipData;
    this.contactlessData = contactlessData;
    this.timeoutData = timeoutData;
    this.completeData = completeData;
    this.authData = authData;
    this.finishedData = finishedData;
    this.handlerName = handlerName;
  }
  public final byte[] getChipData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // The getter keys here run from "1" to "9" after the constructor's "0"; the keys do not
      // follow the field declaration order, for example "1" is chip data.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.chipData;
  }
  public final byte[] getTimeoutData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      // If isSupported is false, the patch declines this call and control drops to the stored
      // timeoutData.
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.timeoutData;
  }
  public final byte[] getFinishedData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.finishedData;
  }
  public final String getHandlerName() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      // A patch must return a String for this key, because the cast below would otherwise throw
      // ClassCastException.
      if (result.isSupported)
        return (String)result.result;
    }
    return this.handlerName;
  }
  public final byte[] getAuthData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.authData;
  }
  /**
   * Returns the merchant id exactly as passed in, which may be null.
   */
  public final String getMerchantId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String.class);
      if (result.isSupported) {
        return (String)result.result;
      }
    }
    return this.merchantId;
  }
  public final byte[] getDsrpData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.dsrpData;
  }
  public final byte[] getQrcData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.qrcData;
  }
  public final byte[] getContactlessData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    // The array returned is the one passed to the constructor, so writes through it alter this
    // object's contents.
    return this.contactlessData;
  }
}
