/*
 * Turns key rollover suspend and resume callbacks into local broadcasts with the action
 * WalletKeyRolloverEventReceiver.TAG. Each broadcast carries an event_id extra that tells the two
 * events apart. The Context kept at construction is used to obtain the app-local
 * LocalBroadcastManager, so the intents never leave the process.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletKeyRolloverEventReceiver;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class KeyRolloverEventDispatcher implements KeyRolloverEventListener {

    /**
     * Hot-patch hook shared by all instances; when it is set and PatchProxy reports a call as
     * supported, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;

    public KeyRolloverEventDispatcher(Context context) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{context});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.context = context;
    }

    @Override
    public final void onTransactionsSuspended() {
        // The body runs only when no redirect is installed or the proxy does not support the call.
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "2", void.class).isSupported) {
            Intent intent = new Intent(WalletKeyRolloverEventReceiver.TAG);
            // Suspend and resume share one action, so receivers can tell them apart only by this
            // event_id.
            intent.putExtra("event_id", 4000);
            // LocalBroadcastManager.sendBroadcast queues the intent, and receivers run later on
            // the main thread rather than inside this call.
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    @Override
    public final void onTransactionsResumed() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", void.class).isSupported) {
            Intent intent = new Intent(WalletKeyRolloverEventReceiver.TAG);
            intent.putExtra("event_id", 4010);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }
}
