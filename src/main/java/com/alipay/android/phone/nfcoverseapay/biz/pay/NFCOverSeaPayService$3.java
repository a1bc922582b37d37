/*
 * NFCOverSeaPayService builds one instance per queryStatus call and registers it with
 * client.currentStatus, which reports back through onResult. The service reference is stored but
 * onResult reads only callback.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay;

import com.alipay.android.phone.nfcoverseapay.NFCOverseaServiceCallback;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardResult;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Hands the queryStatus result (the token status query) to the caller's callback unchanged.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NFCOverSeaPayService$3 implements IAPVirtualCardResult<Integer> {
    /**
     * Static, so a redirect installed here applies to every instance of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NFCOverSeaPayService service;
    public final NFCOverseaServiceCallback callback;

    public void onResult(Integer st, String cardId, String reason) {
        // A supported redirect replaces the forwarding entirely.
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[]{st, cardId, reason, Integer.class,
                                String.class, String.class, void.class}, this,
                        changeQuickRedirect, "1").isSupported) {
            return;
        }

        // Without a callback the status result is silently dropped and nothing else happens.
        if (this.callback != null) {
            this.callback.onResult(st, cardId, reason);
        }

    }

    public NFCOverSeaPayService$3(NFCOverSeaPayService service,
            NFCOverseaServiceCallback callback) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{service, callback});
            // Field values from the ConstructorCode take precedence over the arguments passed in.
            if (code != null) {
                this.service = (NFCOverSeaPayService) code.getFieldValue(0);
                this.callback = (NFCOverseaServiceCallback) code.getFieldValue(1);
                code.afterSuper(this);
                return;
            }
        }
        this.service = service;
        this.callback = callback;
    }
}
