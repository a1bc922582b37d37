/*
 * Supplies wallet identification data to the payment library. Each getter delegates to the
 * WulDataManager singleton, and a reported key rollover stores the new encrypted device
 * fingerprint there. When the static ChangeQuickRedirect field is set, each method first offers
 * the call to PatchProxy and returns the proxied result if it is reported as supported. The api
 * Wul.init creates one instance and hands it both to the McbpInitializer and to
 * WulInstanceManager.
 */
package com.sylatix.mpsdk.walletusabilitylayer.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;

/**
 * Wallet Identification data provider implementation.
 */

@MpaasClassInfo(ExportJarName="unknown", BundleName="android-phone-product_nfcOverSeaPay", Level="product", Product="NFC海外支付")
public final class Wul
  implements WalletIdentificationDataProvider
{
  /**
   * While this stays null, every method here skips PatchProxy and runs its own body.
   */
  public static ChangeQuickRedirect 支;
  
  public Wul()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // A non-null ConstructorCode means the proxy handles construction; afterSuper is called and
      // the constructor returns early.
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
  }
  
  @Override
  public final WalletDekEncryptedData getEncryptedDeviceFingerPrint()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", WalletDekEncryptedData.class);
      if (result.isSupported) {
        return (WalletDekEncryptedData)result.result;
      }
    }
    return WulDataManager.getInstance().getEncryptedDeviceFingerPrint();
  }
  
  @Override
  public final byte[] getPaymentAppInstanceId()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return WulDataManager.getInstance().getPaymentInstanceId();
  }
  
  @Override
  public final byte[] getPaymentAppProviderId()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
      if (result.isSupported) {
        return (byte[])result.result;
      }
    }
    return WulDataManager.getInstance().getPaymentProviderId();
  }
  
  @Override
  public final void onKeyRollover(WalletDekEncryptedData deviceFingerPrint)
  {
    ChangeQuickRedirect redirect = 支;
    // When the proxy reports the call as supported, the store below is skipped and WulDataManager
    // keeps whatever fingerprint it held before.
    if ((redirect != null) && (PatchProxy.proxy(deviceFingerPrint, this, redirect, "4", WalletDekEncryptedData.class, void.class).isSupported)) {
      return;
    }
    WulDataManager.getInstance().setEncryptedDeviceFingerprint(deviceFingerPrint);
  }
}
