/*
 * Pairs the outcome reported by the card for a QRC request with a Status that says whether it went
 * through or why it was refused. Both fields are fixed in the constructor, and the outcome is
 * stored unchecked, so on a refusal it holds whatever the caller supplied.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

/**
 * The result of WulPaymentManager.processQrcTransaction: the card's outcome, when the request
 * reached the card, and why it did or did not.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class QrcTransactionOutcomeResult {

    public enum Status {
        OK,
        NO_QRC_CARD_AVAILABLE,
        QRC_NOT_SUPPORTED_BY_CARD,
        CREDENTIALS_NOT_AVAILABLE,
        CARD_IS_NOT_ACTIVATED,
        AUTHENTICATION_REQUIRED
    }

    private final QrcTransactionOutcome mQrcTransactionOutcome;
    private final Status mStatus;

    /**
     * Neither argument is checked; read getStatus before relying on the outcome.
     */
    public QrcTransactionOutcomeResult(QrcTransactionOutcome qrcTransactionOutcome, Status status) {
        mQrcTransactionOutcome = qrcTransactionOutcome;
        mStatus = status;
    }

    public QrcTransactionOutcome getQrcTransactionOutcome() {
        return mQrcTransactionOutcome;
    }

    public Status getStatus() {
        return mStatus;
    }
}
