/*
 * Relays key-rollover suspend and resume events to another listener, keeping a
 * DigitizedCardManager's rollover flag in step with them. On suspend the flag is set before the
 * delegate is told, and on resume it is cleared before the delegate is told, so the delegate
 * always sees the session already updated. Both collaborators come from the constructor and are
 * not null-checked.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class KeyRolloverForwarder implements KeyRolloverEventListener {
    // Hot-patch hook: when set, a patch may take over any method of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Listener that receives every event after the session flag has been updated.
     */
    private KeyRolloverEventListener delegate;
    private LogUtils logger;
    /**
     * Session whose rollover flag mirrors the suspended state.
     */
    private DigitizedCardManager session;

    public KeyRolloverForwarder(KeyRolloverEventListener keyRolloverEventListener, DigitizedCardManager contactlessSession) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{keyRolloverEventListener, contactlessSession});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(KeyRolloverForwarder.class, new StringBuilder("SDK | "));
        this.delegate = keyRolloverEventListener;
        this.session = contactlessSession;
    }

    @Override
    public void onTransactionsSuspended() {
        // Runs unless a patch claims the call; marking the session first means the delegate never
        // observes a suspended state that the session has not recorded.
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "2", Void.TYPE).isSupported) {
            this.session.setRolloverInProgress();
            this.delegate.onTransactionsSuspended();
        }
    }

    @Override
    public void onTransactionsResumed() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "1", Void.TYPE).isSupported) {
            // Clears the flag before forwarding, mirroring the suspend order.
            this.session.clearRolloverInProgress();
            this.delegate.onTransactionsResumed();
        }
    }
}
