/*
 * Adds MISSING_CONSENT when the object returned by transaction.valueOf() reports that consent has
 * not been given; otherwise it returns an empty list. A non-null 支 redirect may answer first.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Check the consent
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processQrcTransaction extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {

    /**
     * Static patch hook; while it is null, the consent check always runs.
     */
    public static ChangeQuickRedirect 支;

    /**
     * Returns a new list holding at most one reason, and it ignores credential scope entirely.
     */
    @Override // com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine transaction) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(transaction, this, redirect, "1", com.sylatix.mchipengine.f.a.MChipEngine.class, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        ArrayList arrayList = new ArrayList();
        //获取Consent
        if (!transaction.valueOf().isConsentGiven()) {
            // Consent is the only input, so an unset consent blocks the transaction whatever its
            // type or amount.
            arrayList.add(Reason.MISSING_CONSENT);
        }
        return arrayList;
    }
}
