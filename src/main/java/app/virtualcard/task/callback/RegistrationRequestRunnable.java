/*
 * Defers issueCardTask.handleRegistrationRequestData(registrationData) into a Runnable so the
 * registration data is processed on the thread that runs it. Task and data are captured at
 * construction and left untouched until then. Every entry point first checks the shared static
 * redirect, so a hot patch can intercept construction or any run path. run() chooses the DexAOP
 * proxy or __run_stub_private(), while __run_stub() goes directly to the private body.
 */
package app.virtualcard.task.callback;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;

public final class RegistrationRequestRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IssueCardTask issueCardTask;
    /**
     * Stored by reference and read only at run time, so any change to this object before the task
     * runs is what the handler sees.
     */
    public RegistrationRequestData registrationData;

    public RegistrationRequestRunnable(IssueCardTask issueCardTask, RegistrationRequestData registrationData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{issueCardTask, registrationData});
            if (code != null) {
                // Both fields remain null on this path unless afterSuper assigns them.
                code.afterSuper(this);
                return;
            }
        }
        this.issueCardTask = issueCardTask;
        this.registrationData = registrationData;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        // issueCardTask must be non-null here; registrationData is passed through without a null
        // check.
        this.issueCardTask.handleRegistrationRequestData(this.registrationData);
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
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == RegistrationRequestRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(RegistrationRequestRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
