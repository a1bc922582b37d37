/*
 * Supplies fixed values (a Ucaf version, a product type, an account type and two support flags)
 * given to the initializer through usingOptionalDefaultDataForMcbpV1ProfileMapping.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface McbpV1ToMcbpV2ProfileMappingDefaults
{
  public abstract UcafVersion getUcafVersion();
  
  public abstract ProductType getProductType();
  
  public abstract AccountType getAccountType();
  
  /**
   * The transit and UsAipMask settings are plain booleans, unlike the three enum-typed values
   * above.
   */
  public abstract boolean isTransitSupported();
  
  public abstract boolean isUsAipMaskSupported();
}
