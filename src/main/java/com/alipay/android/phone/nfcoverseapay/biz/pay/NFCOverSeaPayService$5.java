/*
 * Runs once after the no-tap delay scheduled by NFCOverSeaPayService.onReadyForPayStatusChange and
 * reports a pay-ready event with error code "-1" if no tap has been recorded since payment became
 * ready. run either hands itself to DexAOPEntry or calls __run_stub_private directly, and
 * __run_stub also ends in that same private body. HAS_TAPED is the shared flag:
 * onReadyForPayStatusChange clears it when ready turns on and sets it when ready turns off.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NFCOverSeaPayService$5 implements
        com.alipay.dexaop.stub.java.lang.Runnable_run__stub, Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NFCOverSeaPayService service;

    private void __run_stub_private() {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(this, changeQuickRedirect, "2", void.class).isSupported) {
            return;
        }

        // HAS_TAPED is read when the task runs, not when it is posted, so a tap recorded during
        // the delay suppresses the event.
        if (!NFCOverSeaPayService.HAS_TAPED.get()) {
            NFCOverSeaPayLogger.debug("NFCOverSeaPayService", "no taped, send event");
            // sendPayReadyEvent is package-private, so this class has to stay in the same package
            // as the service.
            this.service.sendPayReadyEvent("-1");
        } else {
            NFCOverSeaPayLogger.debug("NFCOverSeaPayService", "has taped, do nothing");
        }
    }

    public void __run_stub() {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(this, changeQuickRedirect, "1", void.class).isSupported) {
            return;
        }
        __run_stub_private();
    }

    public void run() {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(this, changeQuickRedirect, "3", void.class).isSupported) {
            return;
        }
        // Bit 2 of DexAOPCenter.sFlag routes the call through DexAOPEntry; the exact-class check
        // keeps any subclass on the direct path.
        if ((DexAOPCenter.sFlag & 2) != 0
                && getClass() == NFCOverSeaPayService$5.class) {
            DexAOPEntry.java_lang_Runnable_run_proxy(
                    NFCOverSeaPayService$5.class,
                    this);
        } else {
            __run_stub_private();
        }
    }

    public NFCOverSeaPayService$5(NFCOverSeaPayService service) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{service});
            if (code != null) {
                this.service = (NFCOverSeaPayService) code.getFieldValue(0);
                code.afterSuper(this);
                return;
            }
        }
        this.service = service;
    }
}
