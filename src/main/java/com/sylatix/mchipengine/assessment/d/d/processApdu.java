/*
 * Adds CREDENTIALS_NOT_AVAILABLE when the credentials manager from transaction.getLength() has no
 * valid credentials for the transaction's scope; otherwise the list is empty. A non-null 支
 * redirect may answer first.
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
 * Validate the availability of the transaction credentials
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processApdu extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    /**
     * Static patch hook; while it is null, the check below always runs.
     */
    public static ChangeQuickRedirect 支;

    /**
     * Returns a new list holding at most one reason.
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
        // The lookup is keyed only by the scope from transaction.MChipEngine(), so every
        // transaction in the same scope gets the same answer from the same manager state.
        if (!transaction.getLength().hasValidCredentialsFor(transaction.MChipEngine())) {
            arrayList.add(Reason.CREDENTIALS_NOT_AVAILABLE);
        }
        return arrayList;
    }
}
