/*
 * Works out which verification reasons count against a transaction, using the CVM model in the
 * card profile section that matches the credentials scope. The public override picks that section
 * by scope, then switches on the model. CARD_LIKE checks POI authentication for high-value ranges.
 * CDCVM_ALWAYS always runs the CDCVM check. FLEXIBLE_CDCVM runs that check except for low-value
 * ranges and transit transactions. An empty list means no reason was found, and each method first
 * lets the static patch proxy supply its result instead.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.a.MChipEngine;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    /**
     * Patch hook shared by all three methods: when it is non-null and PatchProxy reports the call
     * as supported, the proxied result is returned in place of the method body.
     */
    public static ChangeQuickRedirect 支;

    private static List<Reason> MChipEngine(MChipEngine mChipEngine) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(mChipEngine, null, 支, "1", MChipEngine.class, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
        }
        List<Reason> arrayList = new ArrayList();
        // The no-argument check decides MISSING_CDCVM, and the range-aware check runs only when it
        // passes, so this list holds at most one reason.
        if (!mChipEngine.values().processDsrp()) {
            arrayList.add(Reason.MISSING_CDCVM);
        } else if (!mChipEngine.values().processDsrp(mChipEngine.MChipLogger())) {
            arrayList.add(Reason.INSUFFICIENT_CDCVM);
        }
        return arrayList;
    }

    private static List<Reason> processQrcTransaction(MChipEngine mChipEngine) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(mChipEngine, null, 支, "2", MChipEngine.class, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
        }
        List<Reason> arrayList = new ArrayList();
        RichTransactionType richTransactionType;
        try {
            richTransactionType = mChipEngine.i().processQrcTransaction().stopContactlessTransaction();
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            richTransactionType = RichTransactionType.UNKNOWN;
        }
        // For example, a LOW_VALUE range or a TRANSIT type returns the empty list; a HIGH_VALUE
        // retail purchase falls through to the full CDCVM check.
        if (mChipEngine.MChipLogger() == TransactionRange.LOW_VALUE || richTransactionType == RichTransactionType.TRANSIT) {
            return arrayList;
        }
        return MChipEngine(mChipEngine);
    }

    @Override // com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
    public final List<Reason> stopContactlessTransaction(MChipEngine mChipEngine) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(mChipEngine, this, 支, "3", MChipEngine.class, List.class);
            if (proxyResult.isSupported) {
                return (List) proxyResult.result;
            }
        }
        List<Reason> arrayList = new ArrayList();
        com.sylatix.mchipengine.c.MChipEngine values = mChipEngine.values();
        com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.a.processDsrp cardProfile = mChipEngine.d();
        values.MChipEngine();
        values.processQrcTransaction();
        // The scope selects the profile section: CONTACTLESS reads processQrcTransaction(), DSRP
        // reads MChipEngine(), and any other scope reads processApdu(). The CVM model is then
        // taken from that section.
        CvmModel cvmModel = (mChipEngine.MChipEngine() == CredentialsScope.CONTACTLESS ? cardProfile.processQrcTransaction() : mChipEngine.MChipEngine() == CredentialsScope.DSRP ? cardProfile.MChipEngine() : cardProfile.processApdu()).d();
        switch (cvmModel) {
            case CARD_LIKE:
                List arrayList2 = new ArrayList();
                // Example: HIGH_VALUE with expected user action NONE adds
                // INSUFFICIENT_POI_AUTHENTICATION; any other range or action leaves this model
                // with no reasons.
                if (mChipEngine.MChipLogger() == TransactionRange.HIGH_VALUE && mChipEngine.i().processApdu() == ExpectedUserActionOnPoi.NONE) {
                    arrayList2.add(Reason.INSUFFICIENT_POI_AUTHENTICATION);
                }
                arrayList.addAll(arrayList2);
                break;
            case CDCVM_ALWAYS:
                arrayList.addAll(MChipEngine(mChipEngine));
                break;
            case FLEXIBLE_CDCVM:
                arrayList.addAll(processQrcTransaction(mChipEngine));
                break;
            // Any other CVM model adds nothing, so the returned list stays empty.
            default:
                break;
        }
        return arrayList;
    }
}
