/*
 * Holds the two identifiers sent with a request for token update notifications, on top of the
 * empty VirtualBaseRequest base. Each getter and setter first hands the call to PatchProxy when
 * changeQuickRedirect is set, and only touches its field when the patch does not take the call. No
 * field is checked or defaulted, so any field left unset stays null in the request.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class GetTokenUpdatedNotificationRequest extends VirtualBaseRequest {
    private static final long serialVersionUID = -8902437370743493087L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the caller before sending; nothing here validates it, so null or empty values pass
     * through unchanged.
     */
    private String paymentAppInstanceId;
    private String userId;

    public String getPaymentAppInstanceId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.paymentAppInstanceId;
    }

    public String getUserId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.userId;
    }

    public void setPaymentAppInstanceId(String paymentAppInstanceId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported patch replaces the assignment entirely, so the field keeps its previous
        // value.
        if (redirect != null
                && PatchProxy.proxy(paymentAppInstanceId, this, redirect, "3", String.class, void.class).isSupported) {
            return;
        }
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    public void setUserId(String userId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(userId, this, redirect, "4", String.class, void.class).isSupported) {
            return;
        }
        this.userId = userId;
    }

    public GetTokenUpdatedNotificationRequest() {
        // The base constructor runs first, then a patch, if any, gets afterSuper on the new
        // instance; with no hook, the object is left with both fields null.
        super();
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
