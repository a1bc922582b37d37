/*
 * Copies a card profile's MPP lite module by wrapping each of the source's three parts in its own
 * SdkCore implementation at construction, then serves those wrappers from its getters. The source
 * is read only in the constructor. After that each getter returns its stored wrapper, unless an
 * installed hot patch answers the call first through PatchProxy. Each member passes PatchProxy its
 * own index string.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.MChipEngine;
import com.sylatix.upgrade.d.e.c.e.initCommandHandlers;
import com.sylatix.upgrade.d.e.c.e.processDsrp;
import com.sylatix.upgrade.d.e.c.e.values;

import java.io.Serializable;

/**
 * Copy of the MPP lite module of a card profile: contactless, card risk management and remote payment data.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class SdkCoreMppLiteModuleImpl implements initCommandHandlers, Serializable {
    // Hot-patch redirect; when set, calls may be answered by the patch instead
    public static ChangeQuickRedirect changeQuickRedirect;
    private MChipEngine contactlessPaymentData;
    private processDsrp cardRiskManagementData;
    private values remotePaymentData;

    /**
     * source must not be null. SdkCoreRemotePaymentDataImpl calls every getter of the part it
     * receives, so a null remote payment part ends construction with a NullPointerException.
     */
    public SdkCoreMppLiteModuleImpl(final initCommandHandlers source) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{source});
            // A non-null ConstructorCode means the patch took over construction: afterSuper(this)
            // runs and the three fields stay null unless the patch fills them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.contactlessPaymentData = new SdkCoreContactlessPaymentDataImpl(source.getContactlessPaymentData());
        this.cardRiskManagementData = new SdkCoreCardRiskManagementDataImpl(source.getCardRiskManagementData());
        this.remotePaymentData = new SdkCoreRemotePaymentDataImpl(source.getRemotePaymentData());
    }

    @Override
    public MChipEngine getContactlessPaymentData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", MChipEngine.class);
            // When the patch does not support this call, the field set by the constructor is
            // returned as usual.
            if (result.isSupported) {
                return (MChipEngine) result.result;
            }
        }
        return contactlessPaymentData;
    }

    @Override
    public processDsrp getCardRiskManagementData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", processDsrp.class);
            if (result.isSupported) {
                return (processDsrp) result.result;
            }
        }
        return cardRiskManagementData;
    }

    @Override
    public values getRemotePaymentData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", values.class);
            if (result.isSupported) {
                return (values) result.result;
            }
        }
        return remotePaymentData;
    }
}
