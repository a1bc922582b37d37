/*
 * The facade returned by McbpInitializer.initialize. It exposes the processor, the card manager,
 * remote management and the wallet security services, wallet data storage, a key-set check and a
 * full reset.
 */
package com.sylatix.mpsdk.interfaces;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract interface Mcbp
{
  /**
   * McbpImpl wipes the stored data first and then the crypto parameters.
   */
  public abstract void resetToUninitializedState();
  
  public abstract boolean isMobileKeySetAvailable();
  
  public abstract ApduProcessor getApduProcessor();
  
  public abstract WalletData getWalletData();
  
  public abstract void saveWalletData(WalletData paramWalletData);
  
  public abstract CardManager getCardManager();
  
  /**
   * McbpImpl returns the same object here as from getRemoteCommunicationManager.
   */
  public abstract MpaManagementHelper getMpaManagementHelper();
  
  public abstract RemoteCommunicationManager getRemoteCommunicationManager();
  
  public abstract WalletSecurityServices getWalletSecurityServices();
}
