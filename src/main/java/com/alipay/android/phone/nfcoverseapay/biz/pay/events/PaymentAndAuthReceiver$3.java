/*
 * Handles the end states of a contactless transaction for PaymentAndAuthReceiver. Unlike the other
 * two receivers, it sends nothing to the payment callback. Aborted, incident and stopped each log,
 * then ask the SDK client, reached through SDKManager with the owner's Application, to query local
 * token status with true and a null second argument. Completed only logs the card, the transaction
 * outcome and a PaymentData built from the log's transaction and terminal information.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import com.alipay.android.phone.nfcoverseapay.biz.SDKManager;
import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PaymentData;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class PaymentAndAuthReceiver$3 extends WalletContactlessTransactionOutcomeEventReceiver {
    public static ChangeQuickRedirect 支;
    /**
     * The owner is used here only to resolve an Application through getApplication.
     */
    public final PaymentAndAuthReceiver paymentAndAuthReceiver;

    public PaymentAndAuthReceiver$3(PaymentAndAuthReceiver paymentAndAuthReceiver) {
        ConstructorCode code = 支 != null ? PatchProxy.proxy(支, "0", new Object[]{paymentAndAuthReceiver}) : null;
        if (code != null) {
            this.paymentAndAuthReceiver = (PaymentAndAuthReceiver) code.getFieldValue(0);
            code.afterSuper(this);
            return;
        }
        this.paymentAndAuthReceiver = paymentAndAuthReceiver;
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver
    public void onContactlessTransactionAborted(WulCard wulCard, AbortReason abortReason, Exception e) {
        // The token status query follows whatever the abort reason is, so each abort leads to one
        // query.
        if (支 == null || !PatchProxy.proxy(new Object[]{wulCard, abortReason, e, WulCard.class, AbortReason.class, Exception.class, Void.TYPE}, this, 支, "1").isSupported) {
            NFCOverSeaPayLogger.error(WalletContactlessTransactionOutcomeEventReceiver.TAG, "onContactlessTransactionAborted, abortReason=" + abortReason + "card=" + PaymentAndAuthReceiver.printCard(wulCard), e);
            // getApplication looks up the top activity again on each call, so every query resolves
            // its Application from the current UI state.
            SDKManager.getInstance(this.paymentAndAuthReceiver.getApplication()).getClient().queryLocalTokenStatus(true, null);
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver
    public void onContactlessTransactionCompleted(WulCard wulCard, MpSdkContactlessLog log) {
        if (支 == null || !PatchProxy.proxy(new Object[]{wulCard, log, WulCard.class, MpSdkContactlessLog.class, Void.TYPE}, this, 支, "2").isSupported) {
            NFCOverSeaPayLogger.error(WalletContactlessTransactionOutcomeEventReceiver.TAG, "onContactlessTransactionCompleted, card=" + PaymentAndAuthReceiver.printCard(wulCard));
            // This PaymentData is built only to be printed. Nothing is stored or forwarded, and no
            // token query follows a completed transaction.
            TransactionOutcome outcome = log.getTransactionOutcome();
            PaymentData paymentData = new PaymentData(log.getTransactionInformation(), log.getTerminalInformation());
            NFCOverSeaPayLogger.info(WalletContactlessTransactionOutcomeEventReceiver.TAG, "onContactlessTransactionCompletedOutcome: outcome=" + outcome + ", paymentData=" + paymentData);
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver
    public void onContactlessTransactionIncident(WulCard wulCard, Exception e) {
        if (支 == null || !PatchProxy.proxy(new Object[]{wulCard, e, WulCard.class, Exception.class, Void.TYPE}, this, 支, "3").isSupported) {
            NFCOverSeaPayLogger.error(WalletContactlessTransactionOutcomeEventReceiver.TAG, "onContactlessTransactionIncident, card=" + PaymentAndAuthReceiver.printCard(wulCard), e);
            // An incident gets the same follow-up as an abort: a token status query with true and
            // null.
            SDKManager.getInstance(this.paymentAndAuthReceiver.getApplication()).getClient().queryLocalTokenStatus(true, null);
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver
    public void onContactlessTransactionStopped() {
        if (支 == null || !PatchProxy.proxy(this, 支, "4", Void.TYPE).isSupported) {
            // A stop has no card or cause to report, so only the status query follows the log
            // line.
            NFCOverSeaPayLogger.info(WalletContactlessTransactionOutcomeEventReceiver.TAG, "onContactlessTransactionStopped");
            SDKManager.getInstance(this.paymentAndAuthReceiver.getApplication()).getClient().queryLocalTokenStatus(true, null);
        }
    }
}
