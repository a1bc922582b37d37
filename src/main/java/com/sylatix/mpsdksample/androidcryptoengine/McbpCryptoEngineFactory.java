/*
 * Builds the crypto engine for the SDK, choosing the implementation by the device's Android API
 * level: below 23 an AsymmetricCryptoEngine, from 23 up a SymmetricCryptoEngine. Two overloads do
 * the same selection; the second also hands a SecurityIncidentService to the engine. A
 * GeneralSecurityException or IOException during construction is logged and turned into a null
 * result. Begin and end log markers bracket every attempt, and each method first yields to the
 * static patch hook when a patch claims it.
 */
package com.sylatix.mpsdksample.androidcryptoengine;

import android.content.Context;
import android.os.Build;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class McbpCryptoEngineFactory
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Carries no state; the body only lets a patch take over construction.
   */
  public McbpCryptoEngineFactory()
  {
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
   * Returns null instead of throwing when the engine cannot be built, so callers must check the
   * result.
   */
  public McbpCryptoServices getCryptoEngine(Context context, InputValidationService inputValidationService)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { context, inputValidationService, Context.class, InputValidationService.class, McbpCryptoServices.class }, this, redirect, "1");
      if (result.isSupported) {
        return (McbpCryptoServices)result.result;
      }
    }
    // Creates a fresh logger on each call, prefixing its messages with "ANDROID_CRYPTO | ".
    LogUtils logUtils = DataUtils.createLogger(McbpCryptoEngineFactory.class, new StringBuilder("ANDROID_CRYPTO | "));
    logUtils.beginLog("getCryptoEngine");
    try
    {
      // Example: a device on API 22 gets AsymmetricCryptoEngine, while one on API 23 or later gets
      // SymmetricCryptoEngine.
      if (Build.VERSION.SDK_INT < 23)
      {
        logUtils.debugLog("returning AsymmetricCryptoEngine");
        return new AsymmetricCryptoEngine(context, inputValidationService);
      }
      logUtils.debugLog("returning SymmetricCryptoEngine");
      return new SymmetricCryptoEngine(context, inputValidationService);
    }
    catch (GeneralSecurityException|IOException e)
    {
      logUtils.errorLog(e, "Unable to create CryptoEngine");
      return null;
    }
    finally
    {
      // Runs after either return and after the catch, so endLog pairs with beginLog even when null
      // is returned or an unchecked exception escapes.
      logUtils.endLog("getCryptoEngine");
    }
  }

  /**
   * Follows the same selection and null-on-failure behavior as the two-argument overload, passing
   * the SecurityIncidentService on to whichever engine is built.
   */
  public McbpCryptoServices getCryptoEngine(Context context, InputValidationService inputValidationService, SecurityIncidentService securityIncidentService)
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] { context, inputValidationService, securityIncidentService, Context.class, InputValidationService.class, SecurityIncidentService.class, McbpCryptoServices.class }, this, redirect, "2");
      if (result.isSupported) {
        return (McbpCryptoServices)result.result;
      }
    }
    LogUtils logUtils = DataUtils.createLogger(McbpCryptoEngineFactory.class, new StringBuilder("ANDROID_CRYPTO | "));
    logUtils.beginLog("getCryptoEngine");
    try
    {
      if (Build.VERSION.SDK_INT < 23)
      {
        logUtils.debugLog("returning AsymmetricCryptoEngine");
        return new AsymmetricCryptoEngine(context, inputValidationService, securityIncidentService);
      }
      logUtils.debugLog("returning SymmetricCryptoEngine");
      return new SymmetricCryptoEngine(context, inputValidationService, securityIncidentService);
    }
    catch (GeneralSecurityException|IOException e)
    {
      logUtils.errorLog(e, "Unable to create CryptoEngine");
      return null;
    }
    finally
    {
      logUtils.endLog("getCryptoEngine");
    }
  }
}
