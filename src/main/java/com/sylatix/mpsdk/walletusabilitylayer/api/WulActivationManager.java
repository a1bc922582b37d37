/*
 * Starts wallet registration-request generation and wallet activation as asynchronous tasks,
 * reports their results through caller-supplied callbacks, and answers status queries from stored
 * wallet data. generateRegistrationRequestData checks the PIN rules, may record that a wallet PIN
 * exists, then runs WulRegistrationTask; its result reaches the caller through
 * WulActivationManager$1. activate stores its callback in mActivationCallback before starting
 * WulActivationTask. The task's String result comes back through WulActivationManager$2 and
 * access$000 to sendCallback.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationRequestDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalPinException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences;
import com.sylatix.mpsdk.walletusabilitylayer.e.WulActivationTask;
import com.sylatix.mpsdk.walletusabilitylayer.e.WulRegistrationTask;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product="NFC海外支付")
public final class WulActivationManager {
  // Set by the hot-patch framework; when a patch supports a method, the patch runs instead of the body.
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until activate runs, then read by sendCallback. Only the latest callback is kept, so if
   * activate is called again before a task reports, that task's result also goes to the newer
   * callback.
   */
  private ActivationCallback mActivationCallback;

  public WulActivationManager() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }

  /**
   * Static forwarder that WulActivationManager$2 calls to reach sendCallback. For a patch, the
   * args array holds the three values at 0–2, their types at 3–5 and the void return type at 6.
   */
  public static void access$000(WulActivationManager manager, boolean success, String errorId) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      Object[] args = new Object[7];
      args[0] = manager;
      args[3] = WulActivationManager.class;
      args[1] = success;
      args[4] = boolean.class;
      args[2] = errorId;
      args[5] = String.class;
      args[6] = void.class;
      if (PatchProxy.proxy(args, null, redirect, "1").isSupported) {
        return;
      }
    }
    manager.sendCallback(success, errorId);
  }

  /**
   * Delivers the activation outcome under patch id "7"; it throws NullPointerException if activate
   * has not set a callback yet.
   */
  final void sendCallback(boolean success, String errorId) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      Object[] args = new Object[5];
      args[0] = success;
      args[2] = boolean.class;
      args[1] = errorId;
      args[3] = String.class;
      args[4] = void.class;
      if (PatchProxy.proxy(args, this, redirect, "7").isSupported) {
        return;
      }
    }
    this.mActivationCallback.activationComplete(success, errorId);
  }

  /**
   * Returns as soon as the task is started. activationCallback is called later with (true, null)
   * or (false, errorId), depending on the String the task reports to WulActivationManager$2.
   */
  public final void activate(WalletRegistrationDataProvider provider, WalletDekEncryptedData data, WulActivationManager.ActivationCallback activationCallback) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      Object[] args = new Object[7];
      args[0] = provider;
      args[3] = WalletRegistrationDataProvider.class;
      args[1] = data;
      args[4] = WalletDekEncryptedData.class;
      args[2] = activationCallback;
      args[5] = ActivationCallback.class;
      args[6] = void.class;
      if (PatchProxy.proxy(args, this, redirect, "2").isSupported) {
        return;
      }
    }
    WLog.d(this, "**** activate");
    WLog.d(this, "deviceFingerprint= " + data);
    // The callback is stored before the task executes, so it is in place whenever the task reports
    // back through sendCallback.
    this.mActivationCallback = activationCallback;
    (new WulActivationTask(provider, data, new WulActivationManager$2(this))).execute();
    WLog.d(this, "#### activate");
  }

  /**
   * PIN preconditions are checked synchronously here, so an IllegalPinException reaches the caller
   * before any task starts. Otherwise the result arrives later through
   * callback.registrationRequestDataGenerated.
   */
  public final void generateRegistrationRequestData(Context context, byte[] bytes, WalletRegistrationRequestDataProvider provider, WulActivationManager.RegistrationRequestDataCallback callback) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      Object[] args = new Object[9];
      args[0] = context;
      args[4] = Context.class;
      args[1] = bytes;
      args[5] = byte[].class;
      args[2] = provider;
      args[6] = WalletRegistrationRequestDataProvider.class;
      args[3] = callback;
      args[7] = RegistrationRequestDataCallback.class;
      args[8] = void.class;
      if (PatchProxy.proxy(args, this, redirect, "3").isSupported) {
        return;
      }
    }
    WLog.d(this, "**** generateRegistrationRequestData");
    // A PIN is accepted only in WALLET_PIN mode and with a non-empty payment app instance id;
    // without a PIN, both checks are skipped.
    if (provider.getWalletDekEncryptedMobilePin() != null) {
      if (WulDataManager.getInstance().getUserAuthMode() != UserAuthMode.WALLET_PIN) {
        throw new IllegalPinException("Only WALLET_PIN auth mode can support a PIN at registration");
      }

      if (provider.getPaymentAppInstanceId() == null || provider.getPaymentAppInstanceId().isEmpty()) {
        throw new IllegalPinException("PaymentAppInstanceId is null or empty");
      }
    }

    // This is reached only after the checks above pass, so with a PIN the mode is already
    // WALLET_PIN. The HAS_WALLET_PIN flag is saved before the registration task runs.
    if (provider.getWalletDekEncryptedMobilePin() != null && WulDataManager.getInstance().getUserAuthMode() == UserAuthMode.WALLET_PIN) {
      WLog.d(this, "Setting PIN during registration...");
      WulPreferences.getInstance().putBoolean(WulPreferences.PrefKey.HAS_WALLET_PIN, true);
    }

    (new WulRegistrationTask(context, bytes, provider, new WulActivationManager$1(this, callback))).execute();
    WLog.d(this, "#### generateRegistrationRequestData");
  }

  public final String getPaymentAppInstanceId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    String instanceId = null;

    try {
      // The stored bytes are decoded with the platform default charset. Any exception, such as the
      // NullPointerException that new String throws for null bytes, makes the method return null
      // instead.
      instanceId = new String(WulDataManager.getInstance().getPaymentInstanceId());
      return instanceId;
    } catch (Exception e) {
      WLog.d(this, "Warning: not yet registered, no payment instance id");
      return null;
    }
  }

  public final String getPaymentAppProviderId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
      if (result.isSupported) {
        return (String) result.result;
      }
    }
    String providerId = null;

    try {
      // This follows the same rule as the instance id: any failure reading or decoding the
      // provider id returns null.
      providerId = new String(WulDataManager.getInstance().getPaymentProviderId());
      return providerId;
    } catch (Exception e) {
      WLog.d(this, "Warning: not yet registered, no payment provider id");
      return null;
    }
  }

  public final boolean isActivated() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", boolean.class);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
    }
    Mcbp mcbp = WulInstanceManager.getInstance().getMcbp();
    WalletIdentificationDataProvider identificationDataProvider = mcbp.getRemoteCommunicationManager().getWalletIdentificationDataProvider();
    // The result is true only when the provider id, instance id and encrypted device fingerprint
    // are all non-null and the mobile key set is available. A null identification provider gives
    // false, but a null Mcbp or remote communication manager throws.
    return identificationDataProvider != null && identificationDataProvider.getPaymentAppProviderId() != null && identificationDataProvider.getPaymentAppInstanceId() != null && identificationDataProvider.getEncryptedDeviceFingerPrint() != null && mcbp.isMobileKeySetAvailable();
  }

  /**
   * Interface defining callback functionality. This will be called after the initial call to activate.
   */
  @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product="NFC海外支付")
  public interface ActivationCallback {

    /**
     * Called after activation attempt is complete.
     *
     * @param success true if operation was successful, false for failure
     * @param errorId The errorId if there was a failure, null otherwise
     */
    void activationComplete(boolean success, String errorId);
  }

  /**
   * Callback interface for registration request generation
   */

  @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product="NFC海外支付")
  public interface RegistrationRequestDataCallback {

    /**
     * Delivers the requested data
     *
     * @param data Data which was requested
     */
    void registrationRequestDataGenerated(RegistrationRequestData data);
  }
}
