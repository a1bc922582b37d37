/*
 * Groups five wallet callback managers (advice, CD CVM, consent, transaction credentials and
 * proprietary data) that are handed in once at construction. They are exposed only through
 * getters, since the class has no setters. The constructor and every getter first check the static
 * changeQuickRedirect hook. When PatchProxy supplies a replacement, the getter returns the patched
 * result instead of the stored field, and the constructor returns before its own assignments.
 */
package com.sylatix.mchipengine.wallet;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletProprietaryDataManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WalletManagers {
    /**
     * Shared across all instances; while it is null, every constructor and getter skips PatchProxy
     * and runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the constructor writes these five fields, and it does no null checks, so a null manager
     * passed in comes back unchanged from its getter.
     */
    private WalletAdviceManager adviceManager;
    private WalletCdCvmManager cdCvmManager;
    private WalletConsentManager consentManager;
    private TransactionCredentialsManager credentialsManager;
    private WalletProprietaryDataManager proprietaryDataManager;

    public WalletManagers(WalletAdviceManager walletAdviceManager, WalletCdCvmManager walletCdCvmManager, WalletConsentManager walletConsentManager, TransactionCredentialsManager transactionCredentialsManager, WalletProprietaryDataManager walletProprietaryDataManager) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Id "0" marks the constructor; the five arguments go to the hook in parameter order.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{walletAdviceManager, walletCdCvmManager, walletConsentManager, transactionCredentialsManager, walletProprietaryDataManager});
            if (code != null) {
                code.afterSuper(this);
                // Returning here skips the five assignments below, so the fields hold only what
                // the replacement body set.
                return;
            }
        }
        this.adviceManager = walletAdviceManager;
        this.cdCvmManager = walletCdCvmManager;
        this.consentManager = walletConsentManager;
        this.credentialsManager = transactionCredentialsManager;
        this.proprietaryDataManager = walletProprietaryDataManager;
    }

    public final WalletAdviceManager getAdviceManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Each member passes a distinct id, from "5" here down to "1" for
            // getProprietaryDataManager, plus the class the patched result is cast to.
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "5", WalletAdviceManager.class);
            // If isSupported is false, the stored field is returned instead of proxy.result.
            if (proxy.isSupported) {
                return (WalletAdviceManager) proxy.result;
            }
        }
        // Returns the stored reference itself, not a copy, as every getter below does too.
        return this.adviceManager;
    }

    public final WalletCdCvmManager getCdCvmManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "4", WalletCdCvmManager.class);
            if (proxy.isSupported) {
                return (WalletCdCvmManager) proxy.result;
            }
        }
        return this.cdCvmManager;
    }

    public final WalletConsentManager getConsentManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "3", WalletConsentManager.class);
            if (proxy.isSupported) {
                return (WalletConsentManager) proxy.result;
            }
        }
        return this.consentManager;
    }

    public final TransactionCredentialsManager getCredentialsManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "2", TransactionCredentialsManager.class);
            if (proxy.isSupported) {
                return (TransactionCredentialsManager) proxy.result;
            }
        }
        return this.credentialsManager;
    }

    public final WalletProprietaryDataManager getProprietaryDataManager() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "1", WalletProprietaryDataManager.class);
            if (proxy.isSupported) {
                return (WalletProprietaryDataManager) proxy.result;
            }
        }
        return this.proprietaryDataManager;
    }
}
