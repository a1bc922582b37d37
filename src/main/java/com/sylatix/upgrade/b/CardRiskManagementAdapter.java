/*
 * Presents card risk management data to the engine through its interface, returning the additional
 * check table and the country code as byte arrays taken directly from the wrapped object. The
 * constructor and both getters first give the patch proxy a chance to supply the result when
 * redirectTarget is set. MppLiteModuleAdapter creates a new instance each time risk data is
 * requested, without a null check.
 */
package com.sylatix.upgrade.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.upgrade.profile.CardRiskManagementData;

/**
 * Exposes a CardRiskManagementData through the com.sylatix.upgrade.d.e.c.e.processDsrp interface.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class CardRiskManagementAdapter implements com.sylatix.upgrade.d.e.c.e.processDsrp {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Set once in the constructor. Both getters dereference it, so a null data object shows up as
     * NullPointerException on first use rather than at construction.
     */
    private CardRiskManagementData cardRiskManagementData;

    public CardRiskManagementAdapter(CardRiskManagementData cardRiskManagementData) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{cardRiskManagementData});
            if (code != null) {
                this.cardRiskManagementData = (CardRiskManagementData) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.cardRiskManagementData = cardRiskManagementData;
    }

    @Override
    public final byte[] getAdditionalCheckTable() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cardRiskManagementData.getAdditionalCheckTable();
    }

    @Override
    public final byte[] getCrmCountryCode() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        return cardRiskManagementData.getCrmCountryCode();
    }
}
