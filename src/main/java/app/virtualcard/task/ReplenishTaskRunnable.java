/*
 * Defers replenishTask.replenish() into a Runnable so replenishment can run off the caller's
 * thread. The static redirect is consulted at construction and at each of run(), __run_stub() and
 * __run_stub_private(). A patch can thus short-circuit any one of them. Unpatched, run() either
 * hands off to DexAOPEntry or calls the private body, which is the only place the task is invoked.
 */
package app.virtualcard.task;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.ReplenishTask;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class ReplenishTaskRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReplenishTask replenishTask;

    public ReplenishTaskRunnable(ReplenishTask replenishTask) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{replenishTask});
            // A returned ConstructorCode means the patch has run its own constructor body;
            // replenishTask is not assigned on this path.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.replenishTask = replenishTask;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        // replenishTask is read only here, at run time; a null reference fails with
        // NullPointerException when the Runnable executes.
        this.replenishTask.replenish();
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
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == ReplenishTaskRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(ReplenishTaskRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
