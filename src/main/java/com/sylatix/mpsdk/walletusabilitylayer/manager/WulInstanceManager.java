/*
 * Holds one shared set of wallet components so that code needing any of them can fetch them from
 * one place instead of passing them around. Those components are the APDU processor, the Mcbp
 * object, the listeners, the providers, the configuration and the HTTP manager. getInstance lazily
 * creates the shared object. Callers first inject each component through its setter and later read
 * it back with the matching getter, which returns null until that setter has run. reset clears
 * most of the injected references at once. Every method first checks the static
 * changeQuickRedirect hook; when a patch reports the call as supported, the method returns the
 * patch's outcome and skips its own body.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mpsdk.interfaces.ApduProcessor;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletConfiguration;
import com.sylatix.mpsdk.walletusabilitylayer.config.WulProprietaryInformationProvider;
import com.sylatix.mpsdk.walletusabilitylayer.c.PolicyAwarePinProvider;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.walletusabilitylayer.d.CardEventBroadcaster;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WulInstanceManager {
    /**
     * The shared object handed out by getInstance; it stays null until the first call to
     * getInstance that no patch intercepts.
     */
    private static WulInstanceManager        instance;

    // Hot-patch hook; when set, each method may be redirected to a patch implementation.
    public static ChangeQuickRedirect              changeQuickRedirect;

    /**
     * Each component field starts as null. It is written only by its setter or cleared by reset,
     * and is read back unchanged by its getter. No method here copies, validates or null-checks
     * these references.
     */
    private ApduProcessor                          mApduProcessor;
    private Mcbp                                   mMcbp;
    private WalletAdviceManager                    mWalletAdviceManager;
    private CardEventBroadcaster                   mWulCardManagerEventListener;
    /**
     * Backs getWalletCardSelectionManager and setWalletCardSelectionManager, whose names differ
     * from this field's.
     */
    private ActiveCardManager mWulCardSelectionManager;
    /**
     * Backs getWalletCdCvmStatusProvider and setWalletCdCvmStatusProvider, whose names differ from
     * this field's.
     */
    private PolicyAwarePinProvider                           mWulBaseStatusProvider;

    private WalletConfiguration                    mWalletConfiguration;
    /**
     * Backs getWalletConsentManager and setWalletConsentManager.
     */
    private Wul                         mWulConsentManager;
    private HttpManager                            mWulHttpManager;
    private KeyRolloverEventListener               mWulKeyRolloverEventListener;
    /**
     * Backs getWalletRegistrationDataProvider and setWalletRegistrationDataProvider.
     */
    private WalletIdentificationDataProvider                   mWulIdentificationDataProvider;
    private TransactionEventListener               mWulTransactionEventListener;
    /**
     * This field and the next are not cleared by reset, so a value set here stays until its setter
     * replaces it.
     */
    private ApduListener                           mWulApduListener;
    private WulProprietaryInformationProvider      mWulProprietaryInformationProvider;

    /**
     * Leaves every component field null. If a patch is installed and supplies ConstructorCode for
     * key "0", the patch's afterSuper runs on the new object and the normal body, which is empty,
     * is bypassed. The constructor is public, so an object built directly is separate from the one
     * getInstance shares and has its own fields.
     */
    public WulInstanceManager() {
        // The static hook is copied into a local once, so the null check and the proxy call use
        // the same value even if the field is reassigned in between.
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
     * Returns the shared object and creates it on the first call. For example, the first call
     * finds instance null, builds one and stores it, and later calls return that same object. A
     * patch answering key "2" can return some other object, in which case the static field is
     * neither read nor created.
     */
    public static WulInstanceManager getInstance() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The receiver argument is null because this method is static; every instance method
            // below passes this instead.
            PatchProxyResult result = PatchProxy.proxy(null, redirect, "2", WulInstanceManager.class);
            // isSupported tells whether the patch handled the call. When it is false, the normal
            // body below runs as if no hook were set.
            if (result.isSupported) {
                return (WulInstanceManager) result.result;
            }
        }
        if (instance == null )
            instance = new WulInstanceManager();

        return instance;
    }

    /**
     * Returns whatever setApduProcessor last stored, or null if it was never set or reset has run
     * since. Every getter below repeats this redirect-then-field shape, each with its own key
     * string.
     */
    public final ApduProcessor getApduProcessor() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // Key "1" identifies this method to the patch. The class argument is the expected
            // return type, and the cast below relies on the patch producing an object of that
            // type.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", ApduProcessor.class);
            if (result.isSupported) {
                return (ApduProcessor) result.result;
            }
        }
        return mApduProcessor;
    }

    /**
     * Returns null until setMcbp runs, and again after reset.
     */
    public final Mcbp getMcbp() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", Mcbp.class);
            if (result.isSupported) {
                return (Mcbp) result.result;
            }
        }
        return mMcbp;
    }

    /**
     * Returns null until setWalletAdviceManager runs, and again after reset.
     */
    public final WalletAdviceManager getWalletAdviceManager() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", WalletAdviceManager.class);
            if (result.isSupported) {
                return (WalletAdviceManager) result.result;
            }
        }
        return mWalletAdviceManager;
    }

    /**
     * Returns the broadcaster stored by setWalletCardManagerEventListener in
     * mWulCardManagerEventListener.
     */
    public final CardEventBroadcaster getWalletCardManagerEventListener() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", CardEventBroadcaster.class);
            if (result.isSupported) {
                return (CardEventBroadcaster) result.result;
            }
        }
        return mWulCardManagerEventListener;
    }

    /**
     * Returns the reference stored by setWalletCardSelectionManager, or null after reset.
     */
    public final ActiveCardManager getWalletCardSelectionManager() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", ActiveCardManager.class);
            if (result.isSupported) {
                return (ActiveCardManager) result.result;
            }
        }
        return mWulCardSelectionManager;
    }

    /**
     * Reads mWulBaseStatusProvider, the field written by setWalletCdCvmStatusProvider.
     */
    public final PolicyAwarePinProvider getWalletCdCvmStatusProvider() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", PolicyAwarePinProvider.class);
            if (result.isSupported) {
                return (PolicyAwarePinProvider) result.result;
            }
        }
        return mWulBaseStatusProvider;
    }

    /**
     * Returns the configuration object as given to setWalletConfiguration, or null after reset.
     */
    public final WalletConfiguration getWalletConfiguration() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", WalletConfiguration.class);
            if (result.isSupported) {
                return (WalletConfiguration) result.result;
            }
        }
        return mWalletConfiguration;
    }

    /**
     * Returns the Wul reference stored by setWalletConsentManager, or null after reset.
     */
    public final Wul getWalletConsentManager() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", Wul.class);
            if (result.isSupported) {
                return (Wul) result.result;
            }
        }
        return mWulConsentManager;
    }

    /**
     * Returns the HTTP manager stored by setWalletHttpManager, or null after reset.
     */
    public final HttpManager getWalletHttpManager() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "10", HttpManager.class);
            if (result.isSupported) {
                return (HttpManager) result.result;
            }
        }
        return mWulHttpManager;
    }

    /**
     * Returns the listener stored by setWalletKeyRolloverEventListener, or null after reset.
     */
    public final KeyRolloverEventListener getWalletKeyRolloverEventListener() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "11", KeyRolloverEventListener.class);
            if (result.isSupported) {
                return (KeyRolloverEventListener) result.result;
            }
        }
        return mWulKeyRolloverEventListener;
    }

    /**
     * Reads mWulIdentificationDataProvider, the field written by
     * setWalletRegistrationDataProvider.
     */
    public final WalletIdentificationDataProvider getWalletRegistrationDataProvider() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "12", WalletIdentificationDataProvider.class);
            if (result.isSupported) {
                return (WalletIdentificationDataProvider) result.result;
            }
        }
        return mWulIdentificationDataProvider;
    }

    /**
     * Returns the listener stored by setWalletTransactionEventListener, or null after reset.
     */
    public final TransactionEventListener getWalletTransactionEventListener() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "13", TransactionEventListener.class);
            if (result.isSupported) {
                return (TransactionEventListener) result.result;
            }
        }
        return mWulTransactionEventListener;
    }

    /**
     * reset does not clear this value, so after a reset this getter still returns the last
     * listener set.
     */
    public final ApduListener getWulApduListener() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "14", ApduListener.class);
            if (result.isSupported) {
                return (ApduListener) result.result;
            }
        }
        return mWulApduListener;
    }

    /**
     * reset does not clear this value either, so after a reset this getter still returns the last
     * provider set.
     */
    public final WulProprietaryInformationProvider getWulProprietaryInformationProvider() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "15", WulProprietaryInformationProvider.class);
            if (result.isSupported) {
                return (WulProprietaryInformationProvider) result.result;
            }
        }
        return mWulProprietaryInformationProvider;
    }

    /**
     * Sets twelve of the fourteen component references to null, so their getters return null until
     * the matching setters run again. The APDU listener and the proprietary information provider
     * keep their values. The shared instance itself is kept, so getInstance still returns the same
     * object afterwards. A patch answering key "16" replaces the whole clearing.
     */
    public final void reset() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A void method needs only isSupported, because there is no result to return.
        if (redirect != null && PatchProxy.proxy(this, redirect, "16", void.class).isSupported) {
            return;
        }
        this.mMcbp = null;
        this.mWalletConfiguration = null;
        this.mWulHttpManager = null;
        this.mWulTransactionEventListener = null;
        this.mWulCardManagerEventListener = null;
        this.mWulCardSelectionManager = null;
        this.mWulIdentificationDataProvider = null;
        this.mWulKeyRolloverEventListener = null;
        this.mWulBaseStatusProvider = null;
        this.mWalletAdviceManager = null;
        this.mWulConsentManager = null;
        this.mApduProcessor = null;
    }

    /**
     * Stores the reference as given, null included, overwriting any earlier value. Passing null
     * affects this field the same way reset does. A patch answering key "17" skips the store, so
     * the field keeps its old value.
     */
    public final void setApduProcessor(ApduProcessor apduProcessor) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(apduProcessor, this, redirect, "17", ApduProcessor.class, void.class).isSupported) {
            return;
        }
        this.mApduProcessor = apduProcessor;
    }

    /**
     * Replaces the Mcbp reference that getMcbp returns; a later reset sets it back to null.
     */
    public final void setMcbp(Mcbp mcbp) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(mcbp, this, redirect, "18", Mcbp.class, void.class).isSupported) {
            return;
        }
        this.mMcbp = mcbp;
    }

    public final void setWalletAdviceManager(WalletAdviceManager walletAdviceManager) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletAdviceManager, this, redirect, "19", WalletAdviceManager.class,
                void.class).isSupported) {
            return;
        }
        this.mWalletAdviceManager = walletAdviceManager;
    }

    /**
     * Writes mWulCardManagerEventListener, which getWalletCardManagerEventListener reads.
     */
    public final void setWalletCardManagerEventListener(CardEventBroadcaster walletCardManagerEventListener) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletCardManagerEventListener, this, redirect, "20",
                CardEventBroadcaster.class, void.class).isSupported) {
            return;
        }
        this.mWulCardManagerEventListener = walletCardManagerEventListener;
    }

    /**
     * Writes mWulCardSelectionManager, which getWalletCardSelectionManager reads.
     */
    public final void setWalletCardSelectionManager(ActiveCardManager walletCardSelectionManager) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletCardSelectionManager, this, redirect, "21",
                ActiveCardManager.class, void.class).isSupported) {
            return;
        }
        this.mWulCardSelectionManager = walletCardSelectionManager;
    }

    /**
     * Writes mWulBaseStatusProvider, which getWalletCdCvmStatusProvider reads.
     */
    public final void setWalletCdCvmStatusProvider(PolicyAwarePinProvider walletCdCvmStatusProvider) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletCdCvmStatusProvider, this, redirect, "22",
                PolicyAwarePinProvider.class, void.class).isSupported) {
            return;
        }
        this.mWulBaseStatusProvider = walletCdCvmStatusProvider;
    }

    /**
     * Stores the configuration reference as given; a later reset sets it back to null.
     */
    public final void setWalletConfiguration(WalletConfiguration walletConfiguration) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletConfiguration, this, redirect, "23", WalletConfiguration.class,
                void.class).isSupported) {
            return;
        }
        this.mWalletConfiguration = walletConfiguration;
    }

    /**
     * Writes mWulConsentManager, which getWalletConsentManager reads.
     */
    public final void setWalletConsentManager(Wul walletConsentManager) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletConsentManager, this, redirect, "24",
                Wul.class, void.class).isSupported) {
            return;
        }
        this.mWulConsentManager = walletConsentManager;
    }

    public final void setWalletHttpManager(HttpManager walletHttpManager) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(walletHttpManager, this, redirect, "25", HttpManager.class, void.class).isSupported) {
            return;
        }
        this.mWulHttpManager = walletHttpManager;
    }

    public final void setWalletKeyRolloverEventListener(KeyRolloverEventListener walletKeyRolloverEventListener) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletKeyRolloverEventListener, this, redirect, "26",
                KeyRolloverEventListener.class, void.class).isSupported) {
            return;
        }
        this.mWulKeyRolloverEventListener = walletKeyRolloverEventListener;
    }

    /**
     * Writes mWulIdentificationDataProvider, which getWalletRegistrationDataProvider reads.
     */
    public final void setWalletRegistrationDataProvider(WalletIdentificationDataProvider walletIdentificationDataProvider) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletIdentificationDataProvider, this, redirect, "27",
                WalletIdentificationDataProvider.class, void.class).isSupported) {
            return;
        }
        this.mWulIdentificationDataProvider = walletIdentificationDataProvider;
    }

    public final void setWalletTransactionEventListener(TransactionEventListener walletTransactionEventListener) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletTransactionEventListener, this, redirect, "28",
                TransactionEventListener.class, void.class).isSupported) {
            return;
        }
        this.mWulTransactionEventListener = walletTransactionEventListener;
    }

    /**
     * reset does not clear this field, so calling this setter with null is the only way here to
     * clear it.
     */
    public final void setWulApduListener(ApduListener walletApduListener) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(walletApduListener, this, redirect, "29",
                ApduListener.class, void.class).isSupported) {
            return;
        }
        this.mWulApduListener = walletApduListener;
    }

    /**
     * reset does not clear this field, so calling this setter with null is the only way here to
     * clear it.
     */
    public final void setWulProprietaryInformationProvider(WulProprietaryInformationProvider wulProprietaryInformationProvider) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(wulProprietaryInformationProvider, this, redirect, "30",
                WulProprietaryInformationProvider.class, void.class).isSupported) {
            return;
        }
        this.mWulProprietaryInformationProvider = wulProprietaryInformationProvider;
    }
}
