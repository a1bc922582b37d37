/*
 * Defers one call to client.queryCardStatus(result) so it can run later on whatever thread
 * executes the Runnable. Every method first asks the shared static redirect whether a patch
 * handles it. run() then forwards either to the DexAOP proxy or to __run_stub_private(), and
 * __run_stub() goes straight to the private body. The fields are captured at construction and read
 * only when the task runs, so they must still be valid at that later time.
 */
package app.virtualcard.task;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClientImpl;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardResult;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;

public final class CardResultRunnable implements Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IAPVirtualCardClientImpl client;
    public IAPVirtualCardResult result;

    public CardResultRunnable(IAPVirtualCardClientImpl client, IAPVirtualCardResult result) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // a hot patch may replace the constructor body
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{client, result});
            // When a patch returns ConstructorCode, afterSuper(this) replaces the assignments
            // below entirely; client and result are then left to the patch.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.client = client;
        this.result = result;
    }

    private final void __run_stub_private() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        // Throws NullPointerException if client is null; no check guards it, and result is
        // forwarded unchecked.
        this.client.queryCardStatus(this.result);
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
        if ((DexAOPCenter.sFlag & 2) != 0 && getClass() == CardResultRunnable.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(CardResultRunnable.class, this);
            return;
        }
        __run_stub_private();
    }
}
