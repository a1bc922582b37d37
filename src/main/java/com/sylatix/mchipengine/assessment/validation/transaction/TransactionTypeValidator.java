/*
 * Rejects a DSRP transaction type whose byte value lies outside 0 to 32, returning
 * TRANSACTION_CONDITIONS_NOT_ALLOWED in that case and an empty list otherwise. The scope is never
 * read.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class TransactionTypeValidator
        extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    /**
     * Casts to the DSRP context without a scope check, so any other context type throws
     * ClassCastException.
     */
    @Override
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context) {
        ArrayList reasons = new ArrayList();
        Number transactionType = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction().getTransactionType();
        // byteValue() narrows the Number first, so 200 becomes -56 and 300 becomes 44, and both
        // are rejected, while 288 becomes 32 and passes. A null type is accepted.
        if ((transactionType != null) && ((transactionType.byteValue() < 0) || (transactionType.byteValue() > 32)))
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        return reasons;
    }
}
