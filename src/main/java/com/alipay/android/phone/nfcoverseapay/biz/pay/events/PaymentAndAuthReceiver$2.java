/*
 * Listens for the start of a contactless transaction for the enclosing PaymentAndAuthReceiver and
 * forwards it as a contactlessTransactionStarted JSON event through callbackEvents. The
 * constructor and the single callback follow the same proxy-first pattern as the auth receiver: a
 * supported PatchProxy result replaces the normal body.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionEventReceiver;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class PaymentAndAuthReceiver$2 extends WalletContactlessTransactionEventReceiver {
    public static ChangeQuickRedirect 支;
    public final PaymentAndAuthReceiver paymentAndAuthReceiver;

    public PaymentAndAuthReceiver$2(PaymentAndAuthReceiver paymentAndAuthReceiver) {
        // A ConstructorCode supplies the owner from slot 0 and runs afterSuper, so the plain
        // assignment below is skipped.
        ConstructorCode code = 支 != null ? PatchProxy.proxy(支, "0", new Object[]{paymentAndAuthReceiver}) : null;
        if (code != null) {
            this.paymentAndAuthReceiver = (PaymentAndAuthReceiver) code.getFieldValue(0);
            code.afterSuper(this);
            return;
        }
        this.paymentAndAuthReceiver = paymentAndAuthReceiver;
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionEventReceiver
    public void onContactlessTransactionStarted(WulCard wulCard) {
        // The card appears only in the log line; the emitted event carries no card fields.
        if (支 == null || !PatchProxy.proxy(wulCard, this, 支, "1", WulCard.class, Void.TYPE).isSupported) {
            NFCOverSeaPayLogger.debug(PaymentAndAuthReceiver.LOG_TAG, "contactlessTransactionStarted: card=" + PaymentAndAuthReceiver.printCard(wulCard));
            this.paymentAndAuthReceiver.callbackEvents(PaymentEvent.onContactlessTransactionStarted());
        }
    }
}
