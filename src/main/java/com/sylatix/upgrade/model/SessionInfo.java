/*
 * Holds the values of one session: an id, a token, a nonce and signature bytes, all set once in
 * the constructor and exposed through final getters. As elsewhere in this package, each method
 * first consults the static patch redirect and uses a patch's result when one handles the call.
 * Otherwise it works on the stored fields.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class SessionInfo
{
  /**
   * Static across instances; when null, the constructor assigns fields and the getters return them
   * directly.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private String sessionId;
  private String token;
  private String nonce;
  private byte[] signature;

  public SessionInfo(String sessionId, String token, String nonce, byte[] signature)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Hot-patch hook: an installed patch may take over construction
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { sessionId, token, nonce, signature });
      if (code != null) {
        code.afterSuper(this);
        // Returning here bypasses the assignments below, so the fields remain null unless the
        // patch sets them.
        return;
      }
    }
    this.sessionId = sessionId;
    this.token = token;
    this.nonce = nonce;
    // The signature array is kept by reference; changes the caller makes later are visible through
    // getSignature.
    this.signature = signature;
  }
  public final String getToken() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // The getter keys "1" to "4" differ from each other, which lets a single redirect tell these
      // accessors apart.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
      if (result.isSupported)
        return (String)result.result;
    }
    return this.token;
  }
  public final String getNonce() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
      if (result.isSupported)
        return (String)result.result;
    }
    return this.nonce;
  }
  public final byte[] getSignature() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.signature;
  }
  /**
   * Returns the stored id when no patch supports the call, including null if null was passed in.
   */
  public final String getSessionId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      if (result.isSupported)
        return (String)result.result;
    }
    return this.sessionId;
  }
}
