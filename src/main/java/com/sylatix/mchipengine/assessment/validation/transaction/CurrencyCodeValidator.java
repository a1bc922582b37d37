/*
 * Checks the currency code of a DSRP or QRC context and returns TRANSACTION_CONDITIONS_NOT_ALLOWED
 * when parsing fails or the value lies outside 0 to 999. The code bytes are turned into a string
 * through onWaitingForAuthenticationTimedOut and parsed as base-16. Any other scope leaves the
 * value at 0 and gets an empty list.
 */
package com.sylatix.mchipengine.assessment.validation.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class CurrencyCodeValidator
        extends com.sylatix.mchipengine.assessment.d.stopContactlessTransaction {
    @Override
    public final List<Reason> stopContactlessTransaction(com.sylatix.mchipengine.f.a.MChipEngine context) {
        ArrayList reasons = new ArrayList();
        // The default of 0 is in range, so scopes and QRC inputs that skip parsing pass.
        int i = 0;
        try {
            if (context.MChipEngine() == CredentialsScope.DSRP) {
                // Example: "0124" parses to 292 and passes, while "1000" parses to 4096 and fails
                // the range check below.
                i = Integer.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(((com.sylatix.mchipengine.f.a.stopContactlessTransaction) context).stopContactlessTransaction().getCurrencyCode()).processApdu(), 16).intValue();
            }
            if (context.MChipEngine() == CredentialsScope.QRC) {
                QrcInputData qrcInputData = ((com.sylatix.mchipengine.f.a.processDsrp) context).processDsrp();
                // A null or empty QRC currency code is skipped and accepted.
                if (qrcInputData.getCurrencyCode() != null && qrcInputData.getCurrencyCode().length > 0)
                    i = Integer.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(qrcInputData.getCurrencyCode()).processApdu(), 16).intValue();
            }
        } catch (NumberFormatException e) {
            // i stays 0 after a failed parse, so the range check does not add the reason a second
            // time.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        if ((i > 999) || (i < 0)) reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        return reasons;
    }
}
