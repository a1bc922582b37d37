/*
 * Carries ten values fixed at construction: seven byte arrays and three strings, read through
 * final getters with no setters. Every method consults the shared static patch redirect first. A
 * non-null redirect whose proxy returns a ConstructorCode replaces the field assignments, and a
 * supported PatchProxyResult replaces a getter's return value. With no patch installed, the
 * getters hand back exactly what was passed to the constructor.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class ContactlessInfo
{
  /**
   * Static, so one redirect applies to every instance at once; null means all methods use their
   * plain bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private byte[] trackData;
  private byte[] pinData;
  private byte[] cvmData;
  private String appName;
  private byte[] appData;
  private byte[] commandData;
  private byte[] limitData;
  private byte[] aidData;
  private String statusText;
  private String errorText;

  /**
   * The parameter order differs from the field declaration order, for example appName second and
   * aidData third. Callers must follow this list, and the proxy receives the arguments packed in
   * the same order.
   */
  public ContactlessInfo(byte[] appData, String appName, byte[] aidData, byte[] trackData, byte[] pinData, byte[] cvmData, byte[] limitData, byte[] commandData, String statusText, String errorText)
  {
    // Copying the static into a local means the redirect that passes the null check is the one
    // handed to PatchProxy.
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Hot-patch hook: an installed patch may take over construction
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { appData, appName, aidData, trackData, pinData, cvmData, limitData, commandData, statusText, errorText });
      if (code != null) {
        code.afterSuper(this);
        // Returning here skips all ten assignments, so every field stays null unless the patch
        // code sets it.
        return;
      }
    }
    // Arrays are kept by reference with no copy, and null arguments are stored as null; the
    // getters pass either straight back.
    this.appData = appData;
    this.appName = appName;
    this.aidData = aidData;
    this.trackData = trackData;
    this.pinData = pinData;
    this.cvmData = cvmData;
    this.limitData = limitData;
    this.commandData = commandData;
    this.statusText = statusText;
    this.errorText = errorText;
  }
  public final byte[] getTrackData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // The getter keys run from "1" to "10", one per accessor, after the constructor's "0"; a
      // patch uses the key to pick which method it replaces.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.trackData;
  }
  public final byte[] getCommandData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.commandData;
  }
  public final byte[] getLimitData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.limitData;
  }
  public final byte[] getCvmData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
      // A supported result is cast to byte[], so a patch must return that type or this line throws
      // ClassCastException.
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.cvmData;
  }
  public final String getStatusText() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // For the String getters, the same cast applies with String as the expected type.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
      if (result.isSupported) {
        return (String)result.result;
      }
    }
    return this.statusText;
  }
  public final String getErrorText() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // statusText and errorText are independent fields; nothing here keeps one null when the
      // other is set.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String.class);
      if (result.isSupported) {
        return (String)result.result;
      }
    }
    return this.errorText;
  }
  public final String getAppName() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", String.class);
      if (result.isSupported) {
        return (String)result.result;
      }
    }
    return this.appName;
  }
  public final byte[] getPinData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.pinData;
  }
  public final byte[] getAppData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.appData;
  }
  public final byte[] getAidData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Key "10" is the last one in this class; any new accessor needs a key not used above to
      // stay distinguishable to a patch.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return this.aidData;
  }
}
