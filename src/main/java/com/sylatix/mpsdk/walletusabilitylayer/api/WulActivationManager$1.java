/*
 * Adapts the registration task's completion to the caller's RegistrationRequestDataCallback.
 * generateRegistrationRequestData wraps the caller's callback in this adapter and hands it to
 * WulRegistrationTask. When the task finishes, the adapter passes the generated data on unchanged.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;
import com.sylatix.mpsdk.walletusabilitylayer.e.WulRegistrationTask;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product="NFC海外支付")
public class WulActivationManager$1 implements WulRegistrationTask.WulFlag<RegistrationRequestData> {
  /**
   * This is null unless a patch installs a redirect, and both methods check it before running
   * their own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final WulActivationManager activationManager;
  public final WulActivationManager.RegistrationRequestDataCallback callback;

  public WulActivationManager$1(WulActivationManager manager, WulActivationManager.RegistrationRequestDataCallback callback) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // When a patch returns ConstructorCode, field values 0 and 1 come from it in
      // constructor-argument order, and the plain assignments below are skipped.
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{manager, callback});
      if (code != null) {
        this.activationManager = (WulActivationManager) code.getFieldValue(0);
        this.callback = (WulActivationManager.RegistrationRequestDataCallback) code.getFieldValue(1);
        code.afterSuper(this);
        return;
      }
    }
    this.activationManager = manager;
    this.callback = callback;
  }

  @Override
  public void registrationRequestDataTaskComplete(RegistrationRequestData data) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // This uses patch id "1" with the data as its only argument; if the patch supports it, the
    // caller's callback is never invoked.
    if (redirect != null && PatchProxy.proxy(data, this, redirect, "1", RegistrationRequestData.class, void.class).isSupported) {
      return;
    }
    // The data is forwarded as received, null included; a null callback would make this line throw
    // NullPointerException.
    this.callback.registrationRequestDataGenerated(data);
  }
}
