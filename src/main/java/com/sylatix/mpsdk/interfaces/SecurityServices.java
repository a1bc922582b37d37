/*
 * Extends the wallet-facing key rollovers with crypto APIs for database, transaction and
 * remote-management use, a wipe, and a lookup of remote-management keys by mobile key set id.
 * McbpImpl calls the wipe during reset.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface SecurityServices
  extends WalletSecurityServices
{
  public abstract DatabaseCrypto getDatabaseCryptoApi();
  
  public abstract TransactionCrypto getTransactionCryptoApi();
  
  public abstract RemoteManagementCrypto getRemoteManagementCryptoApi();
  
  /**
   * Unlike the rollover methods, this one reports a boolean result.
   */
  public abstract boolean wipeCryptoParameters();
  
  /**
   * Looks up remote-management keys by a mobile key set id, the same kind of id whose presence
   * isMobileKeySetAvailable checks.
   */
  public abstract RMKekEncryptedMobileKeys getRemoteManagementKeysForMobileKeySetId(String paramString);
}
