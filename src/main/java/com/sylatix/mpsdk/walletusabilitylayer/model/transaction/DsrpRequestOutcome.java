/*
 * Pairs the outcome reported by the card for a DSRP request with a Result code that says whether
 * the request succeeded or why it was refused. Both fields are set once in the constructor and
 * never change. Nothing here checks the outcome for null, so it is whatever the caller passed in.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;

/**
 * The result of WulPaymentManager.processDsrpTransaction: the card's outcome, when the request
 * reached the card, and why it did or did not.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DsrpRequestOutcome {

    public enum Result {
        REQUEST_SUCCESSFUL,
        NO_DSRP_CARD_AVAILABLE,
        DSRP_NOT_SUPPORTED_BY_CARD,
        CREDENTIALS_NOT_AVAILABLE,
        CARD_IS_NOT_ACTIVATED,
        AUTHENTICATION_REQUIRED
    }

    private final DsrpTransactionOutcome mDsrpTransactionOutcome;
    private final Result mResult;

    /**
     * Neither argument is checked; on a refusal the outcome passed in is stored as is.
     */
    public DsrpRequestOutcome(DsrpTransactionOutcome dsrpTransactionOutcome, Result result) {
        mDsrpTransactionOutcome = dsrpTransactionOutcome;
        mResult = result;
    }

    public DsrpTransactionOutcome getDsrpTransactionOutcome() {
        return mDsrpTransactionOutcome;
    }

    public Result getResult() {
        return mResult;
    }
}
