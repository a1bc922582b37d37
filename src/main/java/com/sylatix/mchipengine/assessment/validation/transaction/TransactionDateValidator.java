package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.validation.Validator;
import com.sylatix.mchipengine.transaction.context.DsrpTransactionContext;
import com.sylatix.mchipengine.transaction.context.QrcTransactionContext;
import com.sylatix.mchipengine.transaction.context.TransactionContext;
import com.sylatix.mchipengine.transaction.data.DsrpInputData;
import com.sylatix.mchipengine.transaction.data.QrcInputData;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the transaction date of DSRP and QRC transactions with MChipDate.isValid. Any other scope
 * leaves date null and passes.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class TransactionDateValidator
        extends Validator {
    @Override
    public final List<Reason> validate(TransactionContext context) {
        ArrayList reasons = new ArrayList();
        MChipDate date = null;
        if (context.getCredentialsScope() == CredentialsScope.DSRP) {
            DsrpInputData dsrpInputData = ((DsrpTransactionContext) context).getDsrpInputData();
            date = new MChipDate(dsrpInputData.getTransactionDate());
        }
        if (context.getCredentialsScope() == CredentialsScope.QRC) {
            QrcInputData qrcInputData = ((QrcTransactionContext) context).getQrcInputData();
            date = new MChipDate(qrcInputData.getTransactionDate());
        }
        // An invalid date adds exactly one reason.
        if (date != null)
            if (!date.isValid()) reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        return reasons;
    }
}
