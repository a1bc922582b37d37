/*
 * Builds one processQrcTransaction at construction and hands back that same instance from its
 * accessor, so callers of one object share a single set of range counts and intervals. Its own
 * count and interval fields take the same defaults of 3 and 300000 ms.
 */
package com.sylatix.mchipengine.f.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction {
    public static ChangeQuickRedirect 支;

    private int processDsrp;
    private int stopContactlessTransaction;
    private int processApdu;
    private int processQrcTransaction;
    private processQrcTransaction MChipEngine;

    public stopContactlessTransaction() {
        if (支 != null) {
            ConstructorCode proxy = PatchProxy.proxy(支, "0");
            // When the hook supplies constructor code, the defaults are skipped and MChipEngine
            // stays null, so the accessor's own path returns null.
            if (proxy != null) {
                proxy.afterSuper(this);
                return;
            }
        }
        this.processDsrp = 3;
        this.stopContactlessTransaction = 3;
        this.processApdu = 5 * 60 * 1000;
        this.processQrcTransaction = 5 * 60 * 1000;
        this.MChipEngine = new processQrcTransaction();
    }

    /**
     * Returns the instance created in the constructor rather than a new one, unless the redirect
     * hook supplies a result.
     */
    public final processQrcTransaction processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", processQrcTransaction.class);
            if (proxy.isSupported) {
                return (processQrcTransaction) proxy.result;
            }
        }
        return MChipEngine;
    }
}
