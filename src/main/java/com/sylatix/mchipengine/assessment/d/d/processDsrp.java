/*
 * Adds CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM when the credentials manager says UMD credentials
 * for this range and scope are subject to CVM and the flag from transaction.values() is false.
 * Scopes whose settings always generate a random UMD are exempt. Settings come from
 * d().processQrcTransaction() for CONTACTLESS, d().MChipEngine() for DSRP, and d().processApdu()
 * otherwise.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.e.initCommandHandlers;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

import java.util.ArrayList;
import java.util.List;

/**
 * validate the cdcvm
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processDsrp extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {

    /**
     * Static patch hook; while it is null, the check below always runs.
     */
    public static ChangeQuickRedirect 支;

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
        TransactionCredentialsManager credentialsManager = transaction.getLength();
        TransactionRange range = transaction.MChipLogger();
        // All three inputs are gathered before the UMD rule is checked, so the manager is queried
        // even when the rule makes its answer irrelevant.
        boolean cdcvmVerified = transaction.values().processDsrp();
        boolean areUmdCredentialsSubjectToCvmFor = credentialsManager.areUmdCredentialsSubjectToCvmFor(range, transaction.MChipEngine());
        // The chained ternary falls through to processApdu() settings for any scope other than
        // CONTACTLESS and DSRP.
        initCommandHandlers settings = transaction.MChipEngine() == CredentialsScope.CONTACTLESS ? transaction.d().processQrcTransaction() : transaction.MChipEngine() == CredentialsScope.DSRP ? transaction.d().MChipEngine() : transaction.d().processApdu();
        // 始终生成随机UMD的不用判断
        if (settings.MChipLogger() != UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD && areUmdCredentialsSubjectToCvmFor && !cdcvmVerified) {
            // Example: settings not ALWAYS_GENERATE_RANDOM_UMD, CVM required, and the flag false
            // give this reason; setting the UMD rule to ALWAYS_GENERATE_RANDOM_UMD with the same
            // inputs gives an empty list.
            arrayList.add(Reason.CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM);
        }
        return arrayList;
    }
}
