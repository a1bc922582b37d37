/*
 * The narrower security view returned by Mcbp.getWalletSecurityServices: access to the wallet data
 * crypto API plus four key rollovers, none of which returns a result.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.WalletDataCrypto;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface WalletSecurityServices
{
  public abstract WalletDataCrypto getWalletCryptoApi();
  
  public abstract void rolloverWalletDataEncryptionKey();
  
  public abstract void rolloverLocalDataEncryptionKey();
  
  public abstract void rolloverRemoteManagementKeyEncryptionKey();
  
  public abstract void rolloverDatabaseStorageKeys();
}
