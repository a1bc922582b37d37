/*
 * Hands out getLc credentials, either for a given CredentialsScope or as a dummy set that needs no
 * scope.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mpsdk.implementation.getLc;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface TransactionCredentialManager
{
  public abstract getLc getCredentials(CredentialsScope paramCredentialsScope);
  
  public abstract getLc getDummyCredentials();
}
