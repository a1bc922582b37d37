/*
 * Wraps the com.sylatix.upgrade.d.e.c.e.processDsrp that processDsrp$5.getCardRiskManagementData
 * obtains, and forwards its two byte-array getters, getAdditionalCheckTable and getCrmCountryCode.
 * Each getter lets PatchProxy answer first when the static 支 is set and the result is supported.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * processDsrp$5.getCardRiskManagementData() 返回值
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", Product = "NFC海外支付", ExportJarName = "unknown")
public final class processDsrp$2 implements com.sylatix.upgrade.d.e.c.e.processDsrp {
    public static ChangeQuickRedirect 支;
    /**
     * Written with the fully qualified name because this package has its own class called
     * processDsrp; the short name would resolve to that class instead.
     */
    private com.sylatix.upgrade.d.e.c.e.processDsrp processQrcTransaction;

    /**
     * Takes the delegate from a PatchProxy ConstructorCode when one is returned; otherwise it
     * stores the argument without checking it.
     */
    public processDsrp$2(com.sylatix.upgrade.d.e.c.e.processDsrp delegate) {
        if (支 != null) {
            ConstructorCode insrtConstructor = PatchProxy.proxy(支, "0", new Object[]{delegate});
            if (insrtConstructor != null) {
                this.processQrcTransaction = (com.sylatix.upgrade.d.e.c.e.processDsrp) insrtConstructor.getFieldValue(0);
                insrtConstructor.afterSuper(this);
                return;
            }
        }
        this.processQrcTransaction = delegate;
    }

    @Override
    public final byte[] getAdditionalCheckTable() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "1", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        return processQrcTransaction.getAdditionalCheckTable();
    }

    @Override
    public final byte[] getCrmCountryCode() {
        if (支 != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (localPatchProxyResult.isSupported) {
                return (byte[]) localPatchProxyResult.result;
            }
        }
        // Returns the delegate's array directly; no copy is made here.
        return processQrcTransaction.getCrmCountryCode();
    }
}
