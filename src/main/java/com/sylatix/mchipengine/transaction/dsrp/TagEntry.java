/*
 * Holds one tag together with two further objects, value and data, exactly as passed to the
 * constructor, and exposes them through getters. Nothing here checks or relates the three, and the
 * getters return the stored references.
 */
package com.sylatix.mchipengine.transaction.dsrp;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")

public final class TagEntry
{
  /**
   * Shared static redirect; when set, PatchProxy may answer the constructor and the getters before
   * the stored fields are used.
   */
  public static ChangeQuickRedirect 支;
  private com.sylatix.mchipengine.emvtags.b.b.processDsrp tag;
  /**
   * value and data are separate fields. The constructor takes value second and data third, while
   * getData is declared before getValue, so match them by name, not position.
   */
  private onWaitingForAuthenticationTimedOut value;
  private onWaitingForAuthenticationTimedOut data;

  public TagEntry(com.sylatix.mchipengine.emvtags.b.b.processDsrp tag, onWaitingForAuthenticationTimedOut value, onWaitingForAuthenticationTimedOut data)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { tag, value, data });
      // With a patched constructor the fields are never assigned, so each getter that is not
      // itself patched returns null.
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    this.tag = tag;
    this.value = value;
    this.data = data;
  }

  public final com.sylatix.mchipengine.emvtags.b.b.processDsrp getTag() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", com.sylatix.mchipengine.emvtags.b.b.processDsrp.class);
      if (result.isSupported) {
        return (com.sylatix.mchipengine.emvtags.b.b.processDsrp) result.result;
      }
    }
    return this.tag;
  }

  public final onWaitingForAuthenticationTimedOut getData() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
      if (result.isSupported) {
        return (onWaitingForAuthenticationTimedOut) result.result;
      }
    }
    return this.data;
  }

  public final onWaitingForAuthenticationTimedOut getValue() {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", onWaitingForAuthenticationTimedOut.class);
      if (result.isSupported) {
        return (onWaitingForAuthenticationTimedOut) result.result;
      }
    }
    return this.value;
  }
}
