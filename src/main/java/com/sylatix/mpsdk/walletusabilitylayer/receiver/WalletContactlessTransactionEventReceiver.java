/*
 * Turns contactless transaction broadcasts into a single abstract callback. As in the card-manager
 * receiver, onReceive and __onReceive_stub both reach one private dispatcher. That dispatcher runs
 * the parent receiver first, then looks up the card named by "card_id". It calls
 * onContactlessTransactionStarted only when "event_id" is 3000. Each method first consults the
 * static redirectTarget through PatchProxy with its own id.
 */
package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.content.BroadcastReceiver_onReceive_androidcontentContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public abstract class WalletContactlessTransactionEventReceiver extends WulBroadcastReceiver
        implements BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub {
    public static final String TAG = WalletContactlessTransactionEventReceiver.class.getSimpleName();
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Abstract, so every concrete subclass must handle the transaction-start event.
     */
    public abstract void onContactlessTransactionStarted(WulCard wulCard);
    public WalletContactlessTransactionEventReceiver() {
        this(proxyConstructor());
    }
    private WalletContactlessTransactionEventReceiver(Object[] patch) {
        super((String) patch[0]);
        if (patch[1] != null) {
            ((ConstructorCode) patch[1]).afterSuper(this);
        }
    }
    // A hot patch may replace the super argument and run code once the super constructor returns
    private static Object[] proxyConstructor() {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] os = new Object[]{null};
            ConstructorCode code = PatchProxy.proxy(redirect, "1", os);
            if (code != null) {
                return new Object[]{os[0], code};
            }
        }
        return new Object[]{TAG, null};
    }
    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            if (PatchProxy.proxy(objArr, this, redirect, "6").isSupported) {
                return;
            }
        }
        if ((DexAOPCenter.sFlag & 2) != 0 && ((Object) this).getClass() == WalletContactlessTransactionEventReceiver.class) {
            DexAOPEntry.android_content_BroadcastReceiver_onReceive_proxy(WalletContactlessTransactionEventReceiver.class, this, context, intent);
            return;
        }
        __onReceive_stub_private(context, intent);
    }
    @Override
    public void __onReceive_stub(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            if (PatchProxy.proxy(objArr, this, redirect, "2").isSupported) {
                return;
            }
        }
        __onReceive_stub_private(context, intent);
    }
    private void __onReceive_stub_private(Context context, Intent intent) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] objArr = new Object[]{context, intent, Context.class, Intent.class, Void.TYPE};
            if (PatchProxy.proxy(objArr, this, redirect, "3").isSupported) {
                return;
            }
        }
        super.onReceive(context, intent);
        int intExtra = intent.getIntExtra("event_id", 0);
        // The lookup runs on every intent without a hasExtra check, so a missing "card_id" passes
        // null to findCardById.
        WulCard findCardById = Wul.getCardManager().findCardById(intent.getStringExtra("card_id"));
        // Any other event id, including the default 0, results in no callback.
        if (intExtra == 3000) {
            onContactlessTransactionStarted(findCardById);
        }
    }
}
