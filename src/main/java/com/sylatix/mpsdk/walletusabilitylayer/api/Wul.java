/*
 * Acts as the static entry point of the wallet layer: init builds a payment library instance from
 * a WalletConfiguration, reset tears it down, and getters hand out lazily created managers and
 * stored state. init records the Application, sets up logging and preferences, and seeds
 * transaction counters on first run. It then builds the HTTP manager, the listeners and a CDCVM
 * provider chosen by user auth mode. Each is attached to the McbpInitializer and registered in
 * WulInstanceManager before the library's initialize call. The initialized flag is cleared at the
 * start of init and at the end of reset.
 */
package com.sylatix.mpsdk.walletusabilitylayer.api;

import android.app.Application;
import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.implementation.MasterCardMobilePaymentLibraryInitializer;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.interfaces.McbpInitializer;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.walletusabilitylayer.cdcvm.PinCdCvmManager;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletConfiguration;
import com.sylatix.mpsdk.walletusabilitylayer.config.WulCredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.WulProprietaryInformationProvider;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.log.WulMcbpLogger;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WalletHttpManager;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * WUL init, reset, getters
 */

@MpaasClassInfo(ExportJarName="unknown", BundleName="android-phone-product_nfcOverSeaPay", Level="product", Product="NFC海外支付")
public final class Wul
{
  /**
   * The Application last passed to init; null until init runs, and reset leaves it unchanged.
   */
  private static Application sInstance;
  /**
   * Becomes true only when init reaches its end; if init throws partway, it stays false because
   * init cleared it first.
   */
  private static boolean sIsInitialized = false;
  /**
   * The three manager fields are created lazily by their getters and are kept across reset, which
   * never clears them.
   */
  private static WulActivationManager sWulActivationManager;
  private static WulCardManager sWulCardManager;
  private static WulPaymentManager sWulPaymentManager;
  public static ChangeQuickRedirect 支;
  
  public Wul()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
  }
  
  private static WalletHttpManager buildWalletHttpManager(WalletConfiguration config)
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      // Static methods pass null where instance methods pass this as the proxy receiver.
      PatchProxyResult result = PatchProxy.proxy(config, null, redirect, "1", WalletConfiguration.class, WalletHttpManager.class);
      if (result.isSupported) {
        return (WalletHttpManager)result.result;
      }
    }
    String certForPinning = config.getCertificateForPinning();
    byte[] certificateForPinning = null;
    // A null or empty pinning certificate leaves certificateForPinning null; otherwise
    // Utils.fromHexStringToByteArray converts the string to bytes.
    if ((certForPinning != null) && (!certForPinning.isEmpty())) {
      certificateForPinning = Utils.fromHexStringToByteArray(certForPinning);
    }
    // Copies the hostname array element by element into a new ArrayList, so the HTTP manager does
    // not get the configuration's array itself.
    ArrayList allHostnames = new ArrayList();
    allHostnames.addAll(Arrays.asList(config.getHostnames()));
    return new WalletHttpManager(allHostnames, config.getTimeoutSeconds(), config.getSslProtocols(), certificateForPinning);
  }
  
  public static WulActivationManager getActivationManager()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "2", WulActivationManager.class);
      if (result.isSupported) {
        return (WulActivationManager)result.result;
      }
    }
    // Created on the first call and then reused for every later call, including after reset.
    if (sWulActivationManager == null) {
      sWulActivationManager = new WulActivationManager();
    }
    return sWulActivationManager;
  }
  
  public static Application getApplication()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "3", Application.class);
      if (result.isSupported) {
        return (Application)result.result;
      }
    }
    // Returns null before the first init.
    return sInstance;
  }
  
  public static WulCardManager getCardManager()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "4", WulCardManager.class);
      if (result.isSupported) {
        return (WulCardManager)result.result;
      }
    }
    if (sWulCardManager == null) {
      sWulCardManager = new WulCardManager();
    }
    return sWulCardManager;
  }
  
  public static WulPaymentManager getPaymentManager()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "5", WulPaymentManager.class);
      if (result.isSupported) {
        return (WulPaymentManager)result.result;
      }
    }
    if (sWulPaymentManager == null) {
      sWulPaymentManager = new WulPaymentManager();
    }
    return sWulPaymentManager;
  }
  
  public static WalletConfiguration getWalletConfiguration()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "6", WalletConfiguration.class);
      if (result.isSupported) {
        return (WalletConfiguration)result.result;
      }
    }
    // Reads the configuration that init stored in WulInstanceManager rather than a field of this
    // class.
    return WulInstanceManager.getInstance().getWalletConfiguration();
  }
  
  public static void init(Application application, WalletConfiguration config)
  {
    ChangeQuickRedirect redirect = 支;
    if ((redirect != null) && (PatchProxy.proxy(new Object[] { application, config, Application.class, WalletConfiguration.class, void.class }, null, redirect, "7").isSupported)) {
      return;
    }
    // Clearing the flag before any setup makes isInitialized report false while init runs and
    // after an init that fails.
    sInstance = application;
    sIsInitialized = false;
    // The components built below receive the application context. Only the library initializer's
    // forApplication call gets the Application itself.
    Context applicationContext = application.getApplicationContext();
    WLog.init(applicationContext, "WUL");
    WLog.d("Wul", "**** init");
    WLog.d("Wul", config.toString());
    // Runs before initTransactionCounters, which reads the store returned by
    // WulPreferences.getInstance().
    WulPreferences.initialize(applicationContext);
    initTransactionCounters(config);
    // A McbpInitializer is obtained from the library singleton. Components are attached to it
    // below, and its initialize call comes only after WulInstanceManager holds them all.
    McbpInitializer mcbpInitializer = MasterCardMobilePaymentLibraryInitializer.INSTANCE.forApplication(application).initialize().getMcbpInitializer();
    WalletHttpManager walletHttpManager = buildWalletHttpManager(config);
    com.sylatix.mpsdk.walletusabilitylayer.d.CardEventBroadcaster cardEventListener = new com.sylatix.mpsdk.walletusabilitylayer.d.CardEventBroadcaster(applicationContext);
    com.sylatix.mpsdk.walletusabilitylayer.d.TransactionEventDispatcher transactionEventListener = new com.sylatix.mpsdk.walletusabilitylayer.d.TransactionEventDispatcher(applicationContext);
    com.sylatix.mpsdk.walletusabilitylayer.manager.Wul walletConsentManager = new com.sylatix.mpsdk.walletusabilitylayer.manager.Wul(applicationContext);
    // The CDCVM status provider depends on the configured user authentication mode
    PolicyAwarePinProvider cdCvmStatusProvider;
    // NONE uses NoCdCvmManager and CUSTOM uses DefaultCdCvmManager. Every other mode, including
    // CARD_PIN, uses PinCdCvmManager.
    if (config.getUserAuthMode() == UserAuthMode.NONE)
    {
      cdCvmStatusProvider = new com.sylatix.mpsdk.walletusabilitylayer.cdcvm.NoCdCvmManager(applicationContext);
    }
    else if (config.getUserAuthMode() == UserAuthMode.CUSTOM)
    {
      cdCvmStatusProvider = new com.sylatix.mpsdk.walletusabilitylayer.cdcvm.DefaultCdCvmManager(applicationContext);
    }
    else
    {
      cdCvmStatusProvider = new PinCdCvmManager(applicationContext);
    }
    com.sylatix.mpsdk.walletusabilitylayer.manager.ActiveCardManager activeCardProvider = new com.sylatix.mpsdk.walletusabilitylayer.manager.ActiveCardManager(applicationContext);
    // The identification provider from package a, whose getters read from WulDataManager.
    com.sylatix.mpsdk.walletusabilitylayer.a.Wul registrationDataProvider = new com.sylatix.mpsdk.walletusabilitylayer.a.Wul();
    com.sylatix.mpsdk.walletusabilitylayer.d.KeyRolloverEventDispatcher keyRolloverListener = new com.sylatix.mpsdk.walletusabilitylayer.d.KeyRolloverEventDispatcher(applicationContext);
    com.sylatix.mpsdk.walletusabilitylayer.d.TransactionApduListener apduListener = new com.sylatix.mpsdk.walletusabilitylayer.d.TransactionApduListener();
    com.sylatix.mpsdk.walletusabilitylayer.manager.AdviceEvaluator adviceManager = new com.sylatix.mpsdk.walletusabilitylayer.manager.AdviceEvaluator();
    // The replenishment threshold from the configuration is the only input to the policy handed to
    // the library.
    WulCredentialsReplenishmentPolicy policy = new WulCredentialsReplenishmentPolicy(config.getCredentialsReplenishmentThreshold());
    WulMcbpLogger mcbpLogger = WLog.getMcbpLogger(applicationContext);
    WulProprietaryInformationProvider wulProprietaryInformationProvider = WulInstanceManager.getInstance().getWulProprietaryInformationProvider();
    // cdCvmStatusProvider is passed twice: once as the CDCVM status provider and once as the
    // optional PIN data provider for transactions.
    mcbpInitializer.withHttpManager(walletHttpManager).withCardManagerEventListener(cardEventListener).withTransactionEventListener(transactionEventListener).withWalletConsentManager(walletConsentManager).withCdCvmStatusProvider(cdCvmStatusProvider).withCryptoEngine(config.getMcbpCryptoServices()).withActiveCardProvider(activeCardProvider).withKeyRolloverEventListener(keyRolloverListener).withWalletIdentificationDataProvider(registrationDataProvider).usingOptionalPinDataProviderForTransactions(cdCvmStatusProvider).usingOptionalTransactionApduListener(apduListener).usingOptionalCredentialsReplenishmentPolicy(policy).usingOptionalAdviceManager(adviceManager).usingOptionalMcbpLogger(mcbpLogger).usingOptionalWalletProprietaryDataManager(wulProprietaryInformationProvider);
    // A card-level PIN is requested only for CARD_PIN, which falls into the PinCdCvmManager branch
    // above.
    if (config.getUserAuthMode() == UserAuthMode.CARD_PIN) {
      mcbpInitializer.usingOptionalCardLevelPin();
    }
    // Every component is registered here before the Mcbp instance exists, so WulInstanceManager
    // already holds them when initialize runs.
    WulInstanceManager instanceManager = WulInstanceManager.getInstance();
    instanceManager.setWalletConfiguration(config);
    instanceManager.setWalletHttpManager(walletHttpManager);
    instanceManager.setWalletTransactionEventListener(transactionEventListener);
    instanceManager.setWalletCardManagerEventListener(cardEventListener);
    instanceManager.setWalletKeyRolloverEventListener(keyRolloverListener);
    instanceManager.setWalletCardSelectionManager(activeCardProvider);
    instanceManager.setWalletRegistrationDataProvider(registrationDataProvider);
    instanceManager.setWalletCdCvmStatusProvider(cdCvmStatusProvider);
    instanceManager.setWalletAdviceManager(adviceManager);
    instanceManager.setWalletConsentManager(walletConsentManager);
    instanceManager.setWulApduListener(apduListener);
    // If initialize throws, the components stay registered but no Mcbp or APDU processor is stored
    // and sIsInitialized stays false.
    Mcbp mcbpInstance = mcbpInitializer.initialize();
    instanceManager.setMcbp(mcbpInstance);
    // The APDU processor is taken from the new Mcbp instance and stored separately in the instance
    // manager.
    instanceManager.setApduProcessor(mcbpInstance.getApduProcessor());
    sIsInitialized = true;
    WLog.d("Wul", "#### init");
  }
  
  private static void initTransactionCounters(WalletConfiguration config)
  {
    ChangeQuickRedirect redirect = 支;
    if ((redirect != null) && (PatchProxy.proxy(config, null, redirect, "8", WalletConfiguration.class, void.class).isSupported)) {
      return;
    }
    // The presence of the TRANSACTIONS key marks first-run setup as done. Stored counters
    // therefore survive repeated init calls, but not reset, which clears the whole store.
    WulPreferences prefStore = WulPreferences.getInstance();
    WulPreferences.PrefKey transactionsKey = WulPreferences.PrefKey.TRANSACTIONS;
    if (!prefStore.contains(transactionsKey))
    {
      prefStore.putInt(transactionsKey, 0);
      // Seeds the time-since-auth value with -1L alongside the zero transaction count.
      prefStore.putLong(WulPreferences.PrefKey.TRANSACTION_TIME_SINCE_AUTH, -1L);
      // Each of the four transaction-category policies from the configuration sets up its own
      // counters, and only on this first run.
      config.getLvtPolicy().initCounters();
      config.getHvtPolicy().initCounters();
      config.getTransitPolicy().initCounters();
      config.getUnknownPolicy().initCounters();
    }
  }
  
  public static boolean isInitialized()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(null, redirect, "9", boolean.class);
      if (result.isSupported) {
        return ((Boolean)result.result).booleanValue();
      }
    }
    return sIsInitialized;
  }
  
  public static void reset()
  {
    ChangeQuickRedirect redirect = 支;
    if ((redirect != null) && (PatchProxy.proxy(null, redirect, "10", void.class).isSupported)) {
      return;
    }
    WLog.d("Wul", "**** reset");
    try
    {
      // Order is Mcbp, then the instance manager, then the WulPreferences store. A failure in the
      // Mcbp step is logged and the remaining steps still run.
      WulInstanceManager.getInstance().getMcbp().resetToUninitializedState();
    }
    catch (Exception e)
    {
      // The exception is logged and swallowed, so a missing or failing Mcbp does not stop the
      // later reset steps.
      WLog.e("Wul", "Failed to reset", e);
    }
    try
    {
      // The instance manager reset and the store clear share one try, so if
      // WulInstanceManager.reset throws, the preferences are not cleared.
      WulInstanceManager.getInstance().reset();
      WulPreferences.getInstance().clear();
    }
    catch (Exception e)
    {
      WLog.e("Wul", "Failed to reset", e);
    }
    // Cleared even when both steps failed, so another init is needed before isInitialized returns
    // true again.
    sIsInitialized = false;
    WLog.d("Wul", "#### reset");
  }
}
