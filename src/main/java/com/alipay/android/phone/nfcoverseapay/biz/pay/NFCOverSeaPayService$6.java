/*
 * Adapts the service's PaymentEventCallback to the caller's
 * INFCOverSeaPayService.onPaymentEventCallback, passing each payment event string through
 * unchanged. onReadyForPayStatusChange creates a new one whenever it receives a non-null callback
 * and installs it with client.setPaymentEventListener.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay;

import com.alipay.android.phone.nfcoverseapay.INFCOverSeaPayService;
import com.alipay.android.phone.nfcoverseapay.biz.pay.events.PaymentEventCallback;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NFCOverSeaPayService$6 implements PaymentEventCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NFCOverSeaPayService service;
    public final INFCOverSeaPayService.onPaymentEventCallback callback;

    public void onPaymentEvent(String s) {
        // A supported redirect consumes the event, and the caller's callback is not notified.
        if (changeQuickRedirect != null
                && PatchProxy.proxy(s, this, changeQuickRedirect,
                        "1", String.class, void.class).isSupported) {
            return;
        }

        // Guards against a null callback even though the service only builds this class when one
        // is given.
        if (this.callback != null) {
            this.callback.onPaymentEvent(s);
        }

    }

    public NFCOverSeaPayService$6(NFCOverSeaPayService service,
            INFCOverSeaPayService.onPaymentEventCallback callback) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{service, callback});
            // A ConstructorCode from the redirect replaces both constructor arguments.
            if (code != null) {
                this.service = (NFCOverSeaPayService) code.getFieldValue(0);
                this.callback = (INFCOverSeaPayService.onPaymentEventCallback) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this.service = service;
        this.callback = callback;
    }
}
