/*
 * Reads the tur and status extras from a captured Intent, logs them, and starts a token sync on
 * the receiver's owning IssueCardTask when the pair qualifies. The receiver and Intent are
 * captured at construction and read when the Runnable executes. Each entry point first consults
 * the class-wide hot-patch redirect. run() then picks the DexAOP proxy or __run_stub_private(),
 * which holds all of the logic.
 */
package app.virtualcard.task.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.ActivateSyncTokens;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class ProgressReceiverRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IssueCardTask.IssueProgressReceiver progressReceiver;
    /**
     * Read only inside __run_stub_private, so the extras seen are those present when the task
     * runs, not when it was built.
     */
    public Intent intent;

    public ProgressReceiverRunnable(IssueCardTask.IssueProgressReceiver progressReceiver, Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{progressReceiver, intent});
            if (code != null) {
                // Skips both assignments; a patched constructor must set progressReceiver and
                // intent itself.
                code.afterSuper(this);
                return;
            }
        }
        this.progressReceiver = progressReceiver;
        this.intent = intent;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        IssueCardTask.IssueProgressReceiver progressReceiver = this.progressReceiver;
        Intent intent = this.intent;
        String tur = intent.getStringExtra("tur");
        String status = intent.getStringExtra("status");
        // Either extra may be null; the concatenation logs it as "null" instead of failing.
        VirtualCardLogger.debug("IssueCardTask", "tur = " + tur + "\tstatus=" + status);
        // an active token triggers a token sync on the owning task
        if (!TextUtils.isEmpty(tur) && TextUtils.equals("ACTIVE", status)) {
            // Both tests are null-safe. TextUtils.isEmpty treats null and "" alike, and
            // TextUtils.equals returns false for a null status. The comparison is case-sensitive:
            // tur "t1" with status "ACTIVE" syncs, but "active" or a null tur does nothing. When
            // the sync runs, it uses the receiver's this$0 task and passes true as the third
            // argument.
            IssueCardTask.access$300(progressReceiver.this$0, new ActivateSyncTokens(tur, status), true);
        }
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
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == ProgressReceiverRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(ProgressReceiverRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
