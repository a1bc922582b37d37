/*
 * Wraps the initCommandHandlers object from processDsrp$1.getMppLiteModule and exposes its three
 * data sections, each in its own forwarding wrapper. processDsrp$2 holds the card risk management
 * data, processDsrp$4 the contactless payment data and processDsrp$9 the remote payment data.
 * PatchProxy may answer each call first when the static 支 is set.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.d.e.c.e.initCommandHandlers;
import com.sylatix.upgrade.d.e.c.e.values;

/**
 * processDsrp$1.getMppLiteModule() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$5 implements initCommandHandlers {
    public static ChangeQuickRedirect 支;
    private initCommandHandlers processDsrp;

    public processDsrp$5(initCommandHandlers delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy
                    .proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processDsrp = (initCommandHandlers) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processDsrp = delegate;
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.processDsrp getCardRiskManagementData() {
        if (支 != null) {
            PatchProxyResult crm = PatchProxy
                    .proxy(this, 支, "1", com.sylatix.upgrade.d.e.c.e.processDsrp.class);
            if (crm.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.processDsrp) crm.result;
            }
        }
        // Wrapped without a null check, in a new processDsrp$2 per call.
        com.sylatix.upgrade.d.e.c.e.processDsrp crm2 = processDsrp.getCardRiskManagementData();
        return new processDsrp$2(crm2);
    }

    @Override
    public final com.sylatix.upgrade.d.e.c.e.MChipEngine getContactlessPaymentData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", com.sylatix.upgrade.d.e.c.e.MChipEngine.class);
            if (localPatchProxyResult.isSupported) {
                return (com.sylatix.upgrade.d.e.c.e.MChipEngine) localPatchProxyResult.result;
            }
        }
        // Contactless data is likewise always wrapped, in a fresh processDsrp$4 that in turn wraps
        // its own nested results.
        com.sylatix.upgrade.d.e.c.e.MChipEngine cpd = processDsrp.getContactlessPaymentData();
        return new processDsrp$4(cpd);
    }

    @Override
    public final values getRemotePaymentData() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "3", values.class);
            if (localPatchProxyResult.isSupported) {
                return (values) localPatchProxyResult.result;
            }
        }
        // Remote payment data is the one optional section here. Null is passed through unwrapped,
        // so callers see null rather than a wrapper around it.
        values rpd = processDsrp.getRemotePaymentData();
        if (rpd == null) {
            return null;
        }
        return new processDsrp$9(rpd);
    }
}
