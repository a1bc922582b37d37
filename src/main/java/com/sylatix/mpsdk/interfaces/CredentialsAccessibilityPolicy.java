/*
 * A single predicate that decides, for each CredentialsScope, whether credentials may be used
 * without CdCvm; it is registered through usingOptionalCredentialsAccessibilityPolicy.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface CredentialsAccessibilityPolicy
{
  public abstract boolean areCredentialsAccessibleWithoutCdCvm(CredentialsScope paramCredentialsScope);
}
