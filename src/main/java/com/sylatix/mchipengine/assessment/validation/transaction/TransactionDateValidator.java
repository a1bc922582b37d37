/*
 * Checks the transaction date of a DSRP or QRC context by wrapping it in MChipDate. Returns
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when isValid() reports false, and an empty list otherwise.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class TransactionDateValidator
        extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    @Override
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context) {
        ArrayList reasons = new ArrayList();
        // Stays null only when the scope is neither DSRP nor QRC, and in that case no date is
        // checked.
        MChipDate date = null;
        if (context.MChipEngine() == CredentialsScope.DSRP) {
            DsrpInputData dsrpInputData = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction();
            // Both branches build the date from getTransactionDate() in the same way, so DSRP and
            // QRC dates share one validity rule in MChipDate.
            date = new MChipDate(dsrpInputData.getTransactionDate());
        }
        if (context.MChipEngine() == CredentialsScope.QRC) {
            QrcInputData qrcInputData = ((com.sylatix.mchipengine.f.a.processDsrp) context).processDsrp();
            date = new MChipDate(qrcInputData.getTransactionDate());
        }
        // At most one reason is added, because only one branch can match the scope.
        if (date != null)
            if (!date.isValid()) reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        return reasons;
    }
}
