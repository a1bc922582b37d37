/*
 * Runs one BaseTransaction integrity check on its own HandlerThread as soon as the thread's looper
 * is ready, then shuts the looper down. If the transaction's pending flag is still clear, the
 * thread sets it, runs the check while holding the transaction's monitor, and clears the flag
 * again. The thread is named after its class and given priority 19.
 */
package com.sylatix.mpsdk.database.core;

import android.os.HandlerThread;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TamperVerificationThread extends HandlerThread {

    public static ChangeQuickRedirect instantRunRedirect;

    private LogUtils log = LogUtils.getInstance("AsyncTamperVerificationThread");

    /**
     * This is the transaction whose pending flag and check the thread drives; it stays null when a
     * patch supplies the constructor code.
     */
    private BaseTransaction transaction;

    public TamperVerificationThread(BaseTransaction baseTransaction) {
        this(constructorArguments(baseTransaction), baseTransaction);
    }

    private TamperVerificationThread(Object[] arguments, BaseTransaction baseTransaction) {
        super((String) arguments[0], ((Integer) arguments[1]).intValue());
        ConstructorCode code = (ConstructorCode) arguments[2];
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.transaction = baseTransaction;
    }

    // Builds the super constructor arguments; an instant-run patch may supply them instead
    private static Object[] constructorArguments(BaseTransaction baseTransaction) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            Object[] arguments = {baseTransaction, null};
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", arguments);
            if (code != null) {
                return new Object[]{arguments[0], arguments[1], code};
            }
        }
        // Priority 19 matches Android's THREAD_PRIORITY_LOWEST, so the check runs at the lowest
        // scheduling priority.
        return new Object[]{TamperVerificationThread.class.getSimpleName(), 19, null};
    }

    @Override
    public void onLooperPrepared() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", Void.TYPE).isSupported) {
            Thread.yield();
            // Re-checks the flag so that a thread started while another run is in progress does no
            // work and only quits.
            if (!this.transaction.processApdu()) {
                this.transaction.stopContactlessTransaction();
                // Holding the transaction's monitor keeps processQrcTransaction() runs started here from
                // overlapping.
                synchronized (this.transaction) {
                    this.transaction.processQrcTransaction();
                }
                // If the check throws, this line is skipped and the flag stays set, which stops
                // processDsrp() from starting later threads.
                this.transaction.MChipEngine();
            }
            // quitSafely() lets any queued messages finish and then ends the looper, so each
            // thread runs the check at most once.
            quitSafely();
        }
    }
}
