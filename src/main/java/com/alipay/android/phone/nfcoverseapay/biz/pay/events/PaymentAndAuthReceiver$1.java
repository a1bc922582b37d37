/*
 * Receives wallet authentication broadcasts for the enclosing PaymentAndAuthReceiver and turns
 * each one into a JSON event string sent through its callbackEvents. Each auth callback first lets
 * PatchProxy replace its body, then logs and emits one PaymentEvent: authRequired, authExpired, or
 * authStart carrying the timer value. onReceive either hands the broadcast to DexAOPEntry or runs
 * __onReceive_stub_private, which logs the intent and passes it to the WalletAuthEventReceiver
 * superclass.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.content.BroadcastReceiver_onReceive_androidcontentContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mpsdk.interfaces.MpSdkContactlessLog;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PaymentData;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class PaymentAndAuthReceiver$1 extends WalletAuthEventReceiver
        implements BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub {
    public static ChangeQuickRedirect 支;
    /**
     * Owner that receives every event built here; it is set once, in the constructor.
     */
    public final PaymentAndAuthReceiver paymentAndAuthReceiver;

    public PaymentAndAuthReceiver$1(PaymentAndAuthReceiver paymentAndAuthReceiver) {
        // When the proxy returns a ConstructorCode, the owner comes from its slot 0 instead of the
        // argument, and afterSuper runs before the early return.
        ConstructorCode code = 支 != null ? PatchProxy.proxy(支, "0", new Object[]{paymentAndAuthReceiver}) : null;
        if (code != null) {
            this.paymentAndAuthReceiver = (PaymentAndAuthReceiver) code.getFieldValue(0);
            code.afterSuper(this);
            return;
        }
        this.paymentAndAuthReceiver = paymentAndAuthReceiver;
    }

    /**
     * Shared body of both receive paths. String.valueOf prints a null extras bundle as "null".
     */
    private void __onReceive_stub_private(Context context, Intent intent) {
        if (支 != null && PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, Void.TYPE}, this, 支, "2").isSupported) {
            return;
        }
        NFCOverSeaPayLogger.debug(PaymentAndAuthReceiver.LOG_TAG, "action=" + intent.getAction() + ", extras=" + String.valueOf(intent.getExtras()));
        super.onReceive(context, intent);
    }

    @Override
    public void __onReceive_stub(Context context, Intent intent) {
        // Entry point declared by the DexAOP stub interface; it runs the same private body as
        // onReceive unless the proxy reports it supported.
        if (支 == null || !PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, Void.TYPE}, this, 支, "1").isSupported) {
            __onReceive_stub_private(context, intent);
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver
    public void onAuthRequiredForContactless(WulCard wulCard, MpSdkContactlessLog log, PaymentData data) {
        if (支 == null || !PatchProxy.proxy(new Object[]{wulCard, log, data, WulCard.class, MpSdkContactlessLog.class, PaymentData.class, Void.TYPE}, this, 支, "3").isSupported) {
            TransactionOutcome outcome = log.getTransactionOutcome();
            NFCOverSeaPayLogger.debug(PaymentAndAuthReceiver.LOG_TAG, "onAuthRequiredForContactless: " + PaymentAndAuthReceiver.printCard(wulCard) + ", transactionOutcome=" + outcome + ", paymentData=" + data);
            this.paymentAndAuthReceiver.callbackEvents(PaymentEvent.onAuthRequired());
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver
    public void onAuthTimerExpired() {
        if (支 == null || !PatchProxy.proxy(this, 支, "4", Void.TYPE).isSupported) {
            NFCOverSeaPayLogger.debug(PaymentAndAuthReceiver.LOG_TAG, "onAuthTimerExpired: ");
            this.paymentAndAuthReceiver.callbackEvents(PaymentEvent.onAuthExpired());
        }
    }

    @Override // com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver
    public void onAuthTimerStarted(int i) {
        if (支 == null || !PatchProxy.proxy(Integer.valueOf(i), this, 支, "5", Integer.TYPE, Void.TYPE).isSupported) {
            NFCOverSeaPayLogger.debug(PaymentAndAuthReceiver.LOG_TAG, "onAuthTimerStarted: " + i);
            this.paymentAndAuthReceiver.callbackEvents(PaymentEvent.onAuthStart(i));
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (支 == null || !PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, Void.TYPE}, this, 支, "6").isSupported) {
            // The exact-class check keeps subclasses off this route. For example, sFlag 3 gives 3
            // & 2 = 2, so the broadcast goes to DexAOPEntry and this method returns without
            // calling __onReceive_stub_private itself.
            if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == PaymentAndAuthReceiver$1.class) {
                DexAOPEntry.android_content_BroadcastReceiver_onReceive_proxy(PaymentAndAuthReceiver$1.class, this, context, intent);
                return;
            }
            __onReceive_stub_private(context, intent);
        }
    }
}
