/*
 * Pairs a card name and raw card bytes with two long timestamps, all fixed at construction and
 * read back through final getters with no setters. The constructor and every getter follow one
 * pattern. They read the static changeQuickRedirect, and when a patch is installed and handles the
 * call, its result is used. Otherwise the code falls back to the stored fields.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public final class CardRecord
{
  /**
   * Shared by all instances; while it is null, every constructor and getter runs its own body and
   * the proxy is never called.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private String cardName;
  private byte[] cardData;
  /**
   * No ordering between createdTime and expiryTime is checked here; both are stored exactly as
   * given.
   */
  private long createdTime;
  private long expiryTime;

  public CardRecord(String cardName, byte[] cardData, long createdTime, long expiryTime)
  {
    // Reading the static once into a local keeps the null check and the proxy call on the same
    // redirect object.
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Hot-patch hook: an installed patch may take over construction
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { cardName, cardData, Long.valueOf(createdTime), Long.valueOf(expiryTime) });
      if (code != null) {
        code.afterSuper(this);
        // Returning here skips all four assignments, so the fields keep their defaults (null and
        // 0) unless the patch code sets them.
        return;
      }
    }
    this.cardName = cardName;
    // The caller's array is stored by reference, so later changes to it show through getCardData.
    this.cardData = cardData;
    this.createdTime = createdTime;
    this.expiryTime = expiryTime;
  }
  public final long getCreatedTime() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // Each getter sends its own key, from "1" to "4", so the patch can tell which method is
      // redirected. When isSupported is false, the stored field is returned.
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", long.class);
      if (result.isSupported)
        return ((Long)result.result).longValue();
    }
    return this.createdTime;
  }
  public final byte[] getCardData() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported)
        return (byte[])result.result;
    }
    return this.cardData;
  }
  public final long getExpiryTime() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", long.class);
      if (result.isSupported)
        return ((Long)result.result).longValue();
    }
    return this.expiryTime;
  }
  public final String getCardName() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      if (result.isSupported)
        return (String)result.result;
    }
    return this.cardName;
  }
}
