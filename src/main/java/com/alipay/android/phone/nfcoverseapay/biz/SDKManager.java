/*
 * Sets up the contactless payment SDK once per process and holds the virtual card client it
 * produces. getInstance hands out one shared SDKManager bound to the first Application passed in.
 * init builds a wallet configuration from a crypto engine, custom user auth,
 * CvmModel.CDCVM_ALWAYS, one policy per transaction type and a credential replenishment threshold,
 * starts the SDK with it, and then obtains and configures the client. The isInit flag links the
 * methods: init does nothing once it is true, getClient returns null until init has assigned the
 * client, and reset tears down the SDK and client only when the flag is true, then clears it so
 * init can run again.
 */
package com.alipay.android.phone.nfcoverseapay.biz;

import android.app.Application;
import android.util.Log;

import com.alipay.android.phone.nfcoverseapay.biz.spi.DefaultAlipayVirtualCardConfig;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClient;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClientImpl;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.VirtualInputService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletConfiguration;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import java.util.concurrent.atomic.AtomicBoolean;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SDKManager {
    /**
     * Patch redirect hook: when it is set and the proxy reports a call as supported, each method
     * returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LOG = "SDKManager";
    private Application application;
    private IAPVirtualCardClient client;
    /**
     * Passed to usingOptionalCredentialsReplenishmentThreshold in init and logged just before that
     * call.
     */
    private static final int SDK_AUTO_REFRESH_CREDENTIALS_THRESHOLD = 10;
    /**
     * volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * manager when another thread published it.
     */
    private static volatile SDKManager instance;
    /**
     * Set to true only as the last step of a successful init, and back to false by reset.
     */
    private AtomicBoolean isInit;

    public SDKManager(Application application) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{application});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.isInit = new AtomicBoolean(false);
        this.application = application;
    }

    /**
     * Double-checked lazy creation: the lock is taken only while instance is null, and the second
     * check inside it stops two racing threads from each building a manager. The lock object is
     * IAPVirtualCardClient.class. After the first call the application argument is ignored, so a
     * later call with another Application still returns the manager bound to the first one.
     */
    public static SDKManager getInstance(Application application) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(application, null, changeQuickRedirect, "2", Application.class, SDKManager.class);
            if (proxy.isSupported) {
                return (SDKManager) proxy.result;
            }
        }
        if (instance == null) {
            synchronized (IAPVirtualCardClient.class) {
                if (instance == null) {
                    instance = new SDKManager(application);
                }
            }
        }
        return instance;
    }

    public IAPVirtualCardClient getClient() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "1", IAPVirtualCardClient.class);
            if (proxy.isSupported) {
                return (IAPVirtualCardClient) proxy.result;
            }
        }
        // Reads client under the same monitor init holds while writing it, so a caller sees either
        // null or the client that init stored.
        synchronized (this) {
            return this.client;
        }
    }

    public void init() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "3", void.class).isSupported) {
            // Holding the monitor for the whole setup makes concurrent init calls run one after
            // another. The second call then sees isInit true and returns at once.
            synchronized (this) {
                if (isInit.get()) {
                    NFCOverSeaPayLogger.debug(LOG, "has init");
                    return;
                }
                NFCOverSeaPayLogger.debug(LOG, "init doing");
                try {
                    TransactionPolicy lvtAllowed = new TransactionPolicy(TransactionPolicy.Type.LVT).allowTransactions(true);
                    // LVT, HVT and TRANSIT each allow transactions, with the same three limits set
                    // to 0.
                    TransactionPolicy lvtPolicy = lvtAllowed.numberOfTransactionsAllowedBeforeUnlock(0).numberOfTransactionsAllowedBeforeAuth(0).secondsAllowedSinceLastAuth(0);
                    TransactionPolicy hvtPolicy = new TransactionPolicy(TransactionPolicy.Type.HVT).allowTransactions(true).numberOfTransactionsAllowedBeforeUnlock(0).numberOfTransactionsAllowedBeforeAuth(0).secondsAllowedSinceLastAuth(0);
                    TransactionPolicy transitPolicy = new TransactionPolicy(TransactionPolicy.Type.TRANSIT).allowTransactions(true).numberOfTransactionsAllowedBeforeUnlock(0).numberOfTransactionsAllowedBeforeAuth(0).secondsAllowedSinceLastAuth(0);
                    // Unknown transaction types follow the high-value policy
                    TransactionPolicy unknownPolicy = new TransactionPolicy(TransactionPolicy.Type.UNKNOWN).copyOf(hvtPolicy);
                    // Builder order: a crypto engine made from the application context with a
                    // VirtualInputService, then UserAuthMode.CUSTOM, then CvmModel.CDCVM_ALWAYS,
                    // then the four policies, one per TransactionPolicy.Type.
                    WalletConfiguration.Builder builder = new WalletConfiguration.Builder(this.application).withCryptoEngine(new McbpCryptoEngineFactory().getCryptoEngine(this.application.getApplicationContext(), new VirtualInputService(this.application.getApplicationContext()))).withUserAuthMode(UserAuthMode.CUSTOM).withCvmModel(CvmModel.CDCVM_ALWAYS).withPolicy(lvtPolicy).withPolicy(hvtPolicy).withPolicy(transitPolicy).withPolicy(unknownPolicy);
                    NFCOverSeaPayLogger.debug(LOG, "设置的自动刷新阈值： " + SDK_AUTO_REFRESH_CREDENTIALS_THRESHOLD);
                    WalletConfiguration configuration = builder.usingOptionalCredentialsReplenishmentThreshold(SDK_AUTO_REFRESH_CREDENTIALS_THRESHOLD).build();
                    // The SDK is started before the client is fetched, so
                    // IAPVirtualCardClientImpl.getInstance runs after Wul.init has returned.
                    Wul.init(this.application, configuration);
                    IAPVirtualCardClient virtualCardClient = IAPVirtualCardClientImpl.getInstance(this.application);
                    this.client = virtualCardClient;
                    virtualCardClient.setConfig(new DefaultAlipayVirtualCardConfig(this.application));
                    // The flag is set last, so an exception at any earlier step, including
                    // Wul.init or setConfig, leaves it false.
                    this.isInit.set(true);
                    NFCOverSeaPayLogger.debug(LOG, "init end");
                } catch (Exception e) {
                    // Failures are logged with their cause. isInit stays false, so the next
                    // init() runs the full setup again. client may already be set if the failure
                    // came after its assignment.
                    NFCOverSeaPayLogger.debug(LOG, "init error: " + Log.getStackTraceString(e));
                }
            }
        }
    }

    public boolean isInit() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "4", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        return this.isInit.get();
    }

    /**
     * Returns true without doing anything when init has not succeeded. Otherwise it resets the SDK
     * first and then the client, clears isInit and returns the client's reset result. The flag is
     * cleared even when that result is false. Unlike init, this method runs without taking the
     * manager's monitor.
     */
    public boolean reset() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "5", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        VirtualCardLogger.debug(LOG, "trigger reset. " + this.isInit.get());
        if (this.isInit.get()) {
            VirtualCardLogger.debug(LOG, "reset in sdkManager");
            Wul.reset();
            boolean reset = this.client.reset();
            this.isInit.set(false);
            return reset;
        }
        return true;
    }
}
