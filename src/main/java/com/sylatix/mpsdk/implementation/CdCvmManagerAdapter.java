package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * <p>
 * Provides the CDCVM state of a card to mChip by delegating to a status provider.
 * </p>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class CdCvmManagerAdapter implements WalletCdCvmManager {

    // Hot-patch hook; when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect changeQuickRedirect;
    private LogUtils logger;
    private CdCvmStatusProvider cdCvmStatusProvider;
    private Card card;

    /**
     * When the hot-patch supplies constructor code, that code runs and the constructor returns
     * early, so the fields below are set only on the unpatched path.
     */
    public CdCvmManagerAdapter(final CdCvmStatusProvider statusProvider, Card card) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{statusProvider, card});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(CdCvmManagerAdapter.class, new StringBuilder("SDK | "));
        this.cdCvmStatusProvider = statusProvider;
        this.card = card;
    }

    /**
     * <p>
     * Returns the CDCVM information reported by the status provider.
     * </p>
     *
     */
    @Override
    public CdCvmInformation getCdCvmInformation() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // Each method passes its own id to PatchProxy ("0" for the constructor, "1" to "5" for
            // the getters), together with the return type it expects back.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", CdCvmInformation.class);
            if (result.isSupported) {
                return (CdCvmInformation) result.result;
            }
        }
        return this.cdCvmStatusProvider.getCdCvmInformation();
    }

    /**
     * <p>
     * Returns the time of the last successful CDCVM.
     * </p>
     *
     */
    @Override
    public long getTimeOfLastAuthentication() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", long.class);
            if (result.isSupported) {
                // A patched result is cast to Long and unboxed to long, so a patch that reports
                // support but yields null throws NullPointerException here.
                return (Long) result.result;
            }
        }
        // The value passes through unchanged, with no unit conversion; it is whatever the provider
        // reports as its last successful CDCVM time.
        return this.cdCvmStatusProvider.getTimeOfLastSuccessfulCdCvm();
    }

    /**
     * <p>
     * Returns true if the CDCVM for the card was successful, false otherwise.
     * </p>
     *
     */
    @Override
    public boolean isAuthenticated() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Only this check is scoped to the stored card; the other getters query the provider
        // without a card.
        return this.cdCvmStatusProvider.isCdCvmSuccessful(card);
    }

    /**
     * <p>
     * Returns true if cardholder CDCVM is blocked.
     * </p>
     *
     */
    @Override
    public boolean isCdCvmBlocked() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
            if (result.isSupported) {
                // As with the other primitive getters, a supported patch result of null fails on
                // unboxing.
                return (Boolean) result.result;
            }
        }
        return this.cdCvmStatusProvider.isCdCvmBlocked();
    }

    /**
     * <p>
     * Returns true if cardholder CDCVM is enabled.
     * </p>
     *
     */
    @Override
    public boolean isCdCvmEnabled() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return this.cdCvmStatusProvider.isCdCvmEnabled();
    }
}
