/*
 * Holds a single integer card position, which flexjson binds under the JSON key "cardPosition".
 * Both constructors first let an installed hot-patch redirect take over. They fall back to
 * ordinary initialisation when no redirect is set or the proxy returns no ConstructorCode.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class CardPosition
{
  public static ChangeQuickRedirect changeQuickRedirect;

  @JSON(name="cardPosition")
  public int position;

  /**
   * With no patch active, position keeps the int default of 0 until it is assigned.
   */
  public CardPosition()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Hot-patch hook: an installed patch may take over construction
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }

  public CardPosition(int position) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // The argument is boxed into the Object array so the patch receives the same value this
      // constructor would store.
      ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[] { Integer.valueOf(position) });
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
    this.position = position;
  }
}
