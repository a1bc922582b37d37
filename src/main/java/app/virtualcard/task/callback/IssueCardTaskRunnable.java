/*
 * Defers the static call IssueCardTask.runPendingStep(issueCardTask) into a Runnable, passing the
 * captured task as its argument. Like the other task runnables, each entry point checks a
 * class-wide hot-patch redirect before doing anything. run() then either delegates to DexAOPEntry
 * or calls __run_stub_private(). __run_stub() reaches the private body without the DexAOP check.
 */
package app.virtualcard.task.callback;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class IssueCardTaskRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IssueCardTask issueCardTask;

    public IssueCardTaskRunnable(IssueCardTask issueCardTask) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{issueCardTask});
            // Returning here leaves issueCardTask unset, so the patched constructor must assign
            // it.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.issueCardTask = issueCardTask;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        // The task is an argument to a static method rather than a receiver, so a null
        // issueCardTask is not rejected here and is handed to runPendingStep as is.
        IssueCardTask.runPendingStep(this.issueCardTask);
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
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == IssueCardTaskRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(IssueCardTaskRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
