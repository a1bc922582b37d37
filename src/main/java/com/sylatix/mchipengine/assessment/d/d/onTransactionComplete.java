/*
 * Adds UNSUPPORTED_TRANSIT for a contactless transaction whose rich transaction type is TRANSIT
 * when the flag read through transaction.d().stopContactlessTransaction().initCommandHandlers() is
 * false. Every other combination of scope and type yields an empty list. A non-null 支 redirect may
 * answer first.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证有效性
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class onTransactionComplete extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {

    /**
     * Static patch hook for this class; while it is null, the body always runs.
     */
    public static ChangeQuickRedirect 支;

    /**
     * Returns a new list on each path, so the result never shares state with another call.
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
        // 只有 transType=CONTACTLESS && RichTransactionType=TRANSIT 才需要验证
        if (!(transaction.MChipEngine() != CredentialsScope.CONTACTLESS || transaction.i().onTransactionProcessingFinished().getRichTransactionType() != RichTransactionType.TRANSIT)) {
            // This flag alone decides the outcome: false adds UNSUPPORTED_TRANSIT, true leaves the
            // list empty.
            boolean supported = transaction.d().stopContactlessTransaction().initCommandHandlers();
            ArrayList arrayList = new ArrayList();
            // 不合法，添加错误信息
            if (!supported) {
                arrayList.add(Reason.UNSUPPORTED_TRANSIT);
            }
            return arrayList;
        }
        // 否则，返回空列表
        return new ArrayList();
    }
}
