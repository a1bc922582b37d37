package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.assessment.validation.Validator;
import com.sylatix.mchipengine.transaction.context.DsrpTransactionContext;
import com.sylatix.mchipengine.transaction.context.QrcTransactionContext;
import com.sylatix.mchipengine.transaction.context.TransactionContext;
import com.sylatix.mchipengine.utils.HexConverter;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounds the DSRP or QRC amount. A null or empty amount, or any other scope, passes.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class AmountValidator
        extends Validator {
    @Override
    public final List<Reason> validate(TransactionContext context) {
        byte[] amount = null;
        List reasons = new ArrayList();
        if (context.getCredentialsScope() == CredentialsScope.DSRP) {
            amount = ((DsrpTransactionContext) context).getDsrpInputData()
                    .getAmount();
        } else if (context.getCredentialsScope() == CredentialsScope.QRC) {
            amount = ((QrcTransactionContext) context).getQrcInputData().getAmount();
        }
        try {
            if (amount != null && amount.length > 0) {
                String str = HexConverter.toHex(amount).getHex();
                long l = Long.valueOf(str, 16).longValue();
                // The limit is twelve decimal nines. Bytes 00 E8 D4 A5 0F FF give 999999999999 and
                // pass; one more fails.
                if (l < 0L || l > 999999999999L) reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        } catch (NumberFormatException e) {
            // Values of 0x8000000000000000 and above overflow a long and end up here.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }
}
