/*
 * Wraps a SessionRequestReceiver and an Intent as a Runnable whose only work is
 * receiver.processSessionIntent(intent). run() either passes itself to DexAOPEntry when the
 * value-2 bit of DexAOPCenter.sFlag is set, or calls __run_stub_private directly. __run_stub, the
 * stub-interface entry, also ends in __run_stub_private. Each entry first defers to
 * PatchProxy.proxy when 支 is set.
 */
package app.nfc.receiver;

import android.content.Intent;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.SessionRequestReceiver;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class SessionIntentTask implements com.alipay.dexaop.stub.java.lang.Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect 支;
    public SessionRequestReceiver receiver;
    public Intent intent;

    public SessionIntentTask(SessionRequestReceiver sessionRequestReceiver, Intent intent) {
        if (支 != null) {
            // When the proxy returns constructor code, only afterSuper runs, and the constructor
            // returns before receiver and intent are assigned, so both stay null.
            ConstructorCode proxy = PatchProxy.proxy(支, "0", new Object[]{sessionRequestReceiver, intent});
            if (proxy != null) {
                proxy.afterSuper(this);
                return;
            }
        }
        this.receiver = sessionRequestReceiver;
        this.intent = intent;
    }

    private final void __run_stub_private() {
        if (支 == null || !PatchProxy.proxy(this, 支, "2", Void.TYPE).isSupported) {
            this.receiver.processSessionIntent(this.intent);
        }
    }

    @Override // com.alipay.dexaop.stub.java.lang.Runnable_run__stub
    public final void __run_stub() {
        if (支 == null || !PatchProxy.proxy(this, 支, "1", Void.TYPE).isSupported) {
            __run_stub_private();
        }
    }

    public final void run() {
        if (支 == null || !PatchProxy.proxy(this, 支, "3", Void.TYPE).isSupported) {
            // For example, sFlag = 3 has the value-2 bit set and goes through DexAOPEntry, while
            // sFlag = 1 does not and makes the receiver call here.
            if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == SessionIntentTask.class) {
                DexAOPEntry.java_lang_Runnable_run_proxy(SessionIntentTask.class, this);
            } else {
                __run_stub_private();
            }
        }
    }
}
