/*
 * Owns three SDK broadcast receivers and funnels their events into a single PaymentEventCallback.
 * The constructor builds the auth, transaction-start and transaction-outcome receivers, each
 * holding a reference back to this object. register then registers all three with a Context, and
 * setListener installs the callback that callbackEvents forwards JSON strings to. Events arriving
 * while no listener is set are dropped. getApplication and printCard are helpers the receivers use
 * for SDK lookups and log lines.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletAuthEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionEventReceiver;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletContactlessTransactionOutcomeEventReceiver;

/**
 * MasterCard MpSDK payment event callback.
 *
 * 1. build broadcast receivers
 * 2. register broadcast receivers
 *
 * @see WalletAuthEventReceiver
 * @see WalletContactlessTransactionEventReceiver
 * @see WalletContactlessTransactionOutcomeEventReceiver
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class PaymentAndAuthReceiver {
    public static final String LOG_TAG = "PaymentAndAuthReceiver";
    public static ChangeQuickRedirect 支;

    /**
     * Current listener; it is null until setListener runs and can be replaced, or set back to
     * null, at any time.
     */
    private PaymentEventCallback mCallback;
    private WalletAuthEventReceiver authTransReceiver;
    private WalletContactlessTransactionEventReceiver contactlessTransReceiver;
    private WalletContactlessTransactionOutcomeEventReceiver outcomeEventReceiver;

    public PaymentAndAuthReceiver() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The receivers are only created here; register(Context) must run before any broadcast can
        // reach them.
        authTransReceiver = new PaymentAndAuthReceiver$1(this);
        contactlessTransReceiver = new PaymentAndAuthReceiver$2(this);
        outcomeEventReceiver = new PaymentAndAuthReceiver$3(this);
    }

    final void callbackEvents(String eventJson) {
        if (支 != null && PatchProxy.proxy(eventJson, this, 支, "3", String.class, Void.TYPE).isSupported) {
            return;
        }
        // Copying the field into a local means the null check and the call use the same reference,
        // even if setListener runs in between.
        PaymentEventCallback callback = mCallback;
        if (callback != null) {
            callback.onPaymentEvent(eventJson);
        }
    }

    final Application getApplication() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", Application.class);
            if (proxy.isSupported) {
                return (Application) proxy.result;
            }
        }
        // Prefers the top activity's Application. When that reference yields null, the launcher's
        // application context is returned instead.
        Activity act = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();

        if (act != null) {
            return act.getApplication();
        }
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
    }

    public static String printCard(WulCard wulCard) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(wulCard, null, 支, "5", WulCard.class, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // A null card gives a fixed placeholder string, so receivers can pass a null card straight
        // into log text.
        if (wulCard == null) {
            return "nulCard";
        }
        // A card that is not expired prints as "cardId=<id>, cardState=<state>, isExpired=false".
        return "cardId=" + wulCard.getCardId()
            + ", cardState=" + wulCard.getCardState()
            + ", isExpired=" + wulCard.isExpired()
        ;
    }

    public void register(Context context) {
        if (支 != null && PatchProxy.proxy(context, this, 支, "6", Context.class, Void.TYPE).isSupported) {
            return;
        }
        authTransReceiver.register(context);
        contactlessTransReceiver.register(context);
        outcomeEventReceiver.register(context);
    }

    public void setListener(PaymentEventCallback callback) {
        if (支 != null && PatchProxy.proxy(callback, this, 支, "7", PaymentEventCallback.class, Void.TYPE).isSupported) {
            return;
        }
        NFCOverSeaPayLogger.debug(LOG_TAG, "setListener: " + callback);
        mCallback = callback;
    }
}
