/*
 * Reports CdCvm state as flags, a success check, a timestamp and a CdCvmInformation summary; it is
 * given to the initializer through withCdCvmStatusProvider.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mpsdk.componentinterface.Card;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface CdCvmStatusProvider
{
  public abstract boolean isCdCvmEnabled();
  
  public abstract boolean isCdCvmBlocked();
  
  /**
   * This is the only query that takes a Card, so its answer can differ per card, while the enabled
   * and blocked flags apply across all cards.
   */
  public abstract boolean isCdCvmSuccessful(Card paramCard);
  
  public abstract long getTimeOfLastSuccessfulCdCvm();
  
  public abstract CdCvmInformation getCdCvmInformation();
}
