/*
 * Checks the amount of a DSRP or QRC context and returns a list holding
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when the amount cannot be parsed or is out of range, and an
 * empty list otherwise. The amount bytes become a string through
 * onWaitingForAuthenticationTimedOut, and that string is read as base-16.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class AmountValidator
        extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    @Override
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context) {
        // Stays null for any scope other than DSRP or QRC, so the check is skipped and the list
        // comes back empty.
        byte[] amount = null;
        List reasons = new ArrayList();
        if (context.MChipEngine() == CredentialsScope.DSRP) {
            amount = ((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction()
                    .getAmount();
        } else if (context.MChipEngine() == CredentialsScope.QRC) {
            amount = ((com.sylatix.mchipengine.f.a.processDsrp) context).processDsrp().getAmount();
        }
        try {
            // A null or empty amount is accepted without a check.
            if (amount != null && amount.length > 0) {
                String str = onWaitingForAuthenticationTimedOut.processDsrp(amount).processApdu();
                // Example: "000000001000" parses to 4096 and passes. A string of more than 16 hex
                // digits overflows a long and throws NumberFormatException, which is caught below.
                long l = Long.valueOf(str, 16).longValue();
                // The bound is compared with the base-16 value, so the string "999999999999" read
                // as hex is far above 999999999999 and is rejected.
                if (l < 0L || l > 999999999999L) reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        } catch (NumberFormatException e) {
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }
}
