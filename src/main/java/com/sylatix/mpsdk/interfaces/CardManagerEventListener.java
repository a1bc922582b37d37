/*
 * Callbacks for card and wallet management results, mostly paired as Succeeded and Failed for the
 * same operation. Every callback returns a boolean. Each card PIN callback takes exactly one more
 * leading String than its wallet counterpart, for example onSetWalletPinSucceeded() and
 * onSetCardPinSucceeded(String). Failure callbacks carry two or three strings and an Exception.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface CardManagerEventListener
{
  public abstract boolean onRequestSessionSucceeded();
  
  public abstract boolean onRequestSessionFailed(String paramString1, String paramString2, Exception paramException);
  
  public abstract boolean onGetSystemHealthSucceeded();
  
  public abstract boolean onGetSystemHealthFailed(String paramString1, String paramString2, Exception paramException);
  
  public abstract boolean onSetWalletPinSucceeded();
  
  /**
   * Unlike the session, health and provision failures, the PIN failures also carry an int ahead of
   * the two strings.
   */
  public abstract boolean onSetWalletPinFailed(int paramInt, String paramString1, String paramString2, Exception paramException);
  
  /**
   * The change-PIN flows, for both wallet and card, are the only PIN operations with a Started
   * callback in addition to their outcomes.
   */
  public abstract boolean onChangeWalletMobilePinStarted(String paramString);
  
  public abstract boolean onChangeWalletPinSucceeded();
  
  public abstract boolean onChangeWalletPinFailed(int paramInt, String paramString1, String paramString2, Exception paramException);
  
  /**
   * Resets report only completion: neither the wallet nor the card reset has a Failed callback.
   */
  public abstract boolean onResetWalletPinCompleted();
  
  public abstract boolean onSetCardPinSucceeded(String paramString);
  
  public abstract boolean onSetCardPinFailed(String paramString1, int paramInt, String paramString2, String paramString3, Exception paramException);
  
  public abstract boolean onChangeCardMobilePinStarted(String paramString1, String paramString2);
  
  public abstract boolean onChangeCardPinSucceeded(String paramString);
  
  public abstract boolean onChangeCardPinFailed(String paramString1, int paramInt, String paramString2, String paramString3, Exception paramException);
  
  public abstract boolean onResetCardPinCompleted(String paramString);
  
  public abstract boolean onProvisionSucceeded(String paramString);
  
  public abstract boolean onProvisionFailed(String paramString1, String paramString2, Exception paramException);
  
  /**
   * Re-provisioning, unlike provisioning, has a Started callback, and its failure carries three
   * strings rather than two.
   */
  public abstract boolean onReProvisionStarted(String paramString);
  
  public abstract boolean onReProvisionSucceeded(String paramString);
  
  public abstract boolean onReProvisionFailed(String paramString1, String paramString2, String paramString3, Exception paramException);
  
  public abstract boolean onGetTaskStatusSucceeded(String paramString);
  
  public abstract boolean onGetTaskStatusFailed(String paramString1, String paramString2, Exception paramException);
  
  /**
   * This is the only success callback that carries an int in addition to the String.
   */
  public abstract boolean onReplenishSucceeded(String paramString, int paramInt);
  
  /**
   * The replenish, re-provision and delete-card failures each take three strings; the other
   * non-PIN failures take two.
   */
  public abstract boolean onReplenishFailed(String paramString1, String paramString2, String paramString3, Exception paramException);
  
  public abstract boolean onDeleteCardSucceeded(String paramString);
  
  public abstract boolean onDeleteCardFailed(String paramString1, String paramString2, String paramString3, Exception paramException);
}
