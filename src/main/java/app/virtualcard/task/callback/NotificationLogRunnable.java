/*
 * Writes the notificationData extra of a captured Intent to the debug log on whichever thread runs
 * this Runnable. The Intent is stored at construction and read only when the task runs. Before
 * that read, every entry point offers the call to the shared static redirect. run() routes through
 * DexAOPEntry or calls __run_stub_private(), and __run_stub() calls the private body after its own
 * patch check.
 */
package app.virtualcard.task.callback;

import android.content.Intent;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class NotificationLogRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Intent intent;

    public NotificationLogRunnable(Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{intent});
            // With patch constructor code present, intent is not assigned here and stays null
            // unless afterSuper sets it.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.intent = intent;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        Intent intent = this.intent;
        int receiverStateValue = IssueCardTask.IssueProgressReceiver.receiverState;
        // intent must be non-null, because getStringExtra is called on it directly. A missing
        // extra is not skipped: string concatenation turns it into the text "null", so the logged
        // line reads "notificationDataWithBase64 = null".
        VirtualCardLogger.debug("IssueCardTask", "notificationDataWithBase64 = " + intent.getStringExtra("notificationData"));
    }

    public final void __run_stub() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
        __run_stub_private();
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
            return;
        }
        // route through the DexAOP proxy when Runnable.run hooks are enabled
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == NotificationLogRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(NotificationLogRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
