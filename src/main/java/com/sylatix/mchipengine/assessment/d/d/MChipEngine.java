/*
 * Checks that a contactless tap matches the previous tap and adds CONTEXT_NOT_MATCHING when it
 * does not. stopContactlessTransaction looks only at CONTACTLESS transactions and passes them to
 * the private processDsrp comparison. That comparison reads the current tap from the transaction
 * and the previous tap through a static call on the processApdu transaction type. It then requires
 * the amount, the currency code and the alternate-AID flag to be equal. Each method first gives a
 * non-null 支 redirect the chance to answer in its place.
 */
package com.sylatix.mchipengine.assessment.d.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.f.c.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the transaction context matches the previous tap
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class MChipEngine extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    /**
     * Static patch hook shared by all instances of this class; while it is null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect 支;

    /**
     * 如果有上次刷卡信息，则校验金额、币种和AID类型是否一致
     */
    private boolean processDsrp(com.sylatix.mchipengine.f.a.processApdu transaction) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // The id "1" together with the argument and return types identifies this method to the
            // redirect; when the redirect reports the call as unsupported, the normal body below
            // runs.
            PatchProxyResult proxy = PatchProxy.proxy(transaction, this, redirect, "1", com.sylatix.mchipengine.f.a.processApdu.class, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // 获取本次刷卡信息
        com.sylatix.mchipengine.emvtags.processDsrp currentTap = transaction.setPreviousTapContext();
        // 获取前一次刷卡信息
        onNotReceivedApduWithinTimeLimit previousTap = com.sylatix.mchipengine.f.a.processApdu.processDsrp();
        //  如果前一次刷卡信息是空的，则返回true
        if (previousTap == null) {
            // With no earlier tap to compare against, the context is treated as matching.
            return true;
        }
        // The previous tap's amount comes from stopContactlessTransaction() and its currency from
        // processDsrp(), the reverse of the accessors used on the current tap's different type
        // below.
        processApdu_2.d("Previous tap values: amount %s, currencyCode %s, isAlternateAid %s", previousTap.stopContactlessTransaction().onTransactionProcessingFinished(), previousTap.processDsrp().onTransactionProcessingFinished(), previousTap.MChipEngine());
        try {
            // 如果有上次刷卡信息，则校验金额、币种和AID类型是否一致
            long amount = currentTap.processDsrp().onTransactionProcessingFinished().longValue();
            String currencyCode = currentTap.stopContactlessTransaction().onTransactionProcessingFinished();
            // The alternate-AID flag is taken from the transaction's i() object cast to the
            // a.MChipEngine type, not from the current tap.
            boolean isAlternateAid = ((com.sylatix.mchipengine.a.MChipEngine) transaction.i()).MChipEngine();
            // 校验金额、币种和AID类型是否一致
            if (previousTap.stopContactlessTransaction().onTransactionProcessingFinished().longValue() == amount && previousTap.processDsrp().onTransactionProcessingFinished().equals(currencyCode) && previousTap.MChipEngine() == isAlternateAid) {
                return true;
            }
            // Only a mismatch logs the current values, at error level, so both sets of values
            // appear in the log.
            processApdu_2.e("Second tap values: amount %s, currencyCode %s, isAlternateAid %s", Long.valueOf(amount), currencyCode, Boolean.valueOf(isAlternateAid));
            return false;
        } catch (com.sylatix.mchipengine.emvtags.d.processDsrp e) {
            // This exception type, raised anywhere in the try block, counts as a mismatch, so a
            // tap whose values cannot be read is reported as not matching.
            return false;
        }
    }

    /**
     * Builds a new list on each call: it is empty for non-contactless scopes or a matching
     * context, and otherwise holds only CONTEXT_NOT_MATCHING.
     */
    @Override // com.sylatix.mchipengine.assessment.d.stopContactlessTransaction
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine transaction) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(transaction, this, redirect, "2", com.sylatix.mchipengine.f.a.MChipEngine.class, List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        ArrayList arrayList = new ArrayList();
        if (transaction.MChipEngine() == CredentialsScope.CONTACTLESS) {
            // The cast is reached only for the CONTACTLESS scope, so other transaction types never
            // pass through it.
            com.sylatix.mchipengine.f.a.processApdu contactlessTransaction = (com.sylatix.mchipengine.f.a.processApdu) transaction;
            if (!processDsrp(contactlessTransaction)) {
                arrayList.add(Reason.CONTEXT_NOT_MATCHING);
            }
        }
        return arrayList;
    }
}
