/*
 * Opens the MPP lite section of a card profile to the engine by wrapping its three parts:
 * contactless payment data, card risk management data and remote payment data. Each part gets a
 * fresh adapter on every call. Only remote payment data is treated as optional: a missing value
 * becomes null, while the other two are wrapped even when null. The constructor and each method
 * first defer to the patch proxy when redirectTarget is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.CardRiskManagementData;
import com.sylatix.upgrade.profile.ContactlessPaymentData;
import com.sylatix.upgrade.profile.MppLiteModule;
import com.sylatix.upgrade.profile.RemotePaymentData;

/**
 * Exposes a MppLiteModule through the com.sylatix.upgrade.d.e.c.e.initCommandHandlers interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MppLiteModuleAdapter implements com.sylatix.upgrade.d.e.c.e.initCommandHandlers {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Set once in the constructor and read by all three getters, so a null module throws
     * NullPointerException in each unredirected getter.
     */
    private MppLiteModule mppLiteModule;

    public MppLiteModuleAdapter(MppLiteModule mppLiteModule) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{mppLiteModule});
            if (code != null) {
                this.mppLiteModule = (MppLiteModule) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.mppLiteModule = mppLiteModule;
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.MChipEngine getContactlessPaymentData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", com.sylatix.upgrade.d.e.c.e.MChipEngine.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.MChipEngine) result.result;
            }
        }
        ContactlessPaymentData contactlessPaymentData = mppLiteModule.getContactlessPaymentData();
        // There is no null check, so a missing contactless section yields an adapter that fails on
        // its first getter.
        return new ContactlessPaymentAdapter(contactlessPaymentData);
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.processDsrp getCardRiskManagementData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", com.sylatix.upgrade.d.e.c.e.processDsrp.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.processDsrp) result.result;
            }
        }
        CardRiskManagementData cardRiskManagementData = mppLiteModule.getCardRiskManagementData();
        // Wrapped without a null check, just like the contactless data.
        return new CardRiskManagementAdapter(cardRiskManagementData);
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.values getRemotePaymentData() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", com.sylatix.upgrade.d.e.c.e.values.class);
            if (result.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.values) result.result;
            }
        }
        RemotePaymentData data = mppLiteModule.getRemotePaymentData();
        // Null stays null here, so callers can tell an absent remote section apart from one that
        // is present.
        return data == null ? null : new RemotePaymentDataAdapter(data);
    }
}
