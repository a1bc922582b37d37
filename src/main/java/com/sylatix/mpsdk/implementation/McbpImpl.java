/*
 * Holds the five collaborators passed to the constructor and hands them out through the Mcbp
 * interface. It adds two behaviours of its own: a reset that wipes the database and then the
 * crypto parameters, and a key-set check that tests the stored id for null. Every method first
 * checks the static changeQuickRedirect, and if it is set and PatchProxy reports the call
 * supported, the patched result replaces the method body. One remoteCommunicationManager object
 * serves as both the MpaManagementHelper and the RemoteCommunicationManager, so callers of either
 * getter act on the same instance.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.ApduProcessor;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.interfaces.SecurityServices;
import com.sylatix.mpsdk.interfaces.WalletSecurityServices;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class McbpImpl
  implements Mcbp
{
  // Hot-patch hook: when set, calls are routed through PatchProxy first
  public static ChangeQuickRedirect changeQuickRedirect;
  private LogUtils logger;
  private CardManager cardManager;
  private RemoteCommunicationManager remoteCommunicationManager;
  /**
   * Supplies the mobile key set id and the wallet data; resetToUninitializedState wipes everything
   * it stores.
   */
  private McbpDataBase dataBase;
  private ApduProcessor apduProcessor;
  /**
   * Kept as the full SecurityServices so that reset can reach wipeCryptoParameters, but handed out
   * only as WalletSecurityServices.
   */
  private SecurityServices securityServices;
  
  public McbpImpl(CardManager paramCardManager, RemoteCommunicationManager paramRemoteCommunicationManager, McbpDataBase paramMcbpDataBase, ApduProcessor paramApduProcessor, SecurityServices paramSecurityServices)
  {
    // Each method passes its own id string to PatchProxy ("0" here, "1" to "9" in the others), and
    // no two methods share an id, so a patch can tell which call it is redirecting.
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[] { paramCardManager, paramRemoteCommunicationManager, paramMcbpDataBase, paramApduProcessor, paramSecurityServices });
      // A non-null ConstructorCode means a patch takes over: afterSuper runs it and the return
      // skips every field assignment below, so the fields stay null unless the patch sets them.
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
    this.logger = DataUtils.createLogger(McbpImpl.class, new StringBuilder("SDK | "));
    // No null checks are made, so a null collaborator is stored as given and fails only when a
    // method later uses it.
    this.cardManager = paramCardManager;
    this.securityServices = paramSecurityServices;
    this.remoteCommunicationManager = paramRemoteCommunicationManager;
    this.dataBase = paramMcbpDataBase;
    this.apduProcessor = paramApduProcessor;
  }
  
  @Override
  public void resetToUninitializedState()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // When a patch handles the call, neither wipe below runs.
    if (redirect != null && PatchProxy.proxy(this, redirect, "8", void.class).isSupported) {
      return;
    }
    // The database is wiped before the crypto parameters, so if wipeAllData throws, the crypto
    // wipe is never reached.
    this.dataBase.wipeAllData();
    this.securityServices.wipeCryptoParameters();
  }
  
  @Override
  public boolean isMobileKeySetAvailable()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    // Only the presence of an id is tested: any non-null id counts as available, and the keys
    // themselves are not checked here.
    return this.dataBase.getMobileKeySetId() != null;
  }
  
  @Override
  public ApduProcessor getApduProcessor()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", ApduProcessor.class);
      if (result.isSupported) {
        return (ApduProcessor) result.result;
      }
    }
    return this.apduProcessor;
  }
  
  @Override
  public WalletData getWalletData()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", WalletData.class);
      if (result.isSupported) {
        return (WalletData) result.result;
      }
    }
    return this.dataBase.getWalletData();
  }
  
  @Override
  public void saveWalletData(WalletData paramWalletData)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // This overload also passes the argument and its declared type, so the patch receives the
    // wallet data being saved.
    if (redirect != null && PatchProxy.proxy(paramWalletData, this, redirect, "9", WalletData.class, void.class).isSupported) {
      return;
    }
    this.dataBase.saveWalletData(paramWalletData);
  }
  
  @Override
  public CardManager getCardManager()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", CardManager.class);
      if (result.isSupported) {
        return (CardManager) result.result;
      }
    }
    return this.cardManager;
  }
  
  @Override
  public MpaManagementHelper getMpaManagementHelper()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", MpaManagementHelper.class);
      if (result.isSupported) {
        return (MpaManagementHelper) result.result;
      }
    }
    // The remote communication manager is returned under its MpaManagementHelper type, which means
    // it is the same object that getRemoteCommunicationManager returns.
    return this.remoteCommunicationManager;
  }
  
  @Override
  public RemoteCommunicationManager getRemoteCommunicationManager()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", RemoteCommunicationManager.class);
      if (result.isSupported) {
        return (RemoteCommunicationManager) result.result;
      }
    }
    return this.remoteCommunicationManager;
  }
  
  @Override
  public WalletSecurityServices getWalletSecurityServices()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", WalletSecurityServices.class);
      if (result.isSupported) {
        return (WalletSecurityServices) result.result;
      }
    }
    // SecurityServices extends WalletSecurityServices, so the full services object is returned
    // behind the narrower type.
    return this.securityServices;
  }
}
