/*
 * Converts the activation task's single String result into the manager's boolean success/failure
 * callback. activate builds one of these around the manager and passes it to WulActivationTask.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.e.WulActivationTask;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product="NFC海外支付")
public class WulActivationManager$2 implements WulActivationTask.ActivationCallback<String> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final WulActivationManager activationManager;

  public WulActivationManager$2(WulActivationManager manager) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      // A patch may supply the manager through ConstructorCode field 0 instead of the argument.
      ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{manager});
      if (code != null) {
        this.activationManager = (WulActivationManager) code.getFieldValue(0);
        code.afterSuper(this);
        return;
      }
    }
    this.activationManager = manager;
  }

  @Override
  public void activationTaskComplete(String errorCode) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null && PatchProxy.proxy(errorCode, this, redirect, "2", String.class, void.class).isSupported) {
      return;
    }
    // Null or empty means success. For example, "" gives access$000(manager, true, null), while
    // "E01" gives (manager, false, "E01"), so the caller sees an errorId only on failure.
    if (errorCode != null && !errorCode.isEmpty()) {
      WulActivationManager.access$000(this.activationManager, false, errorCode);
    } else {
      WulActivationManager.access$000(this.activationManager, true, null);
    }

  }
}
