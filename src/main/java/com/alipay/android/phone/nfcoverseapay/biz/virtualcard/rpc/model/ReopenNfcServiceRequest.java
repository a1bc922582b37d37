/*
 * Carries a single user id as a request model over the empty VirtualBaseRequest base; its getter
 * and setter each give a set patch hook the first chance to handle the call.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ReopenNfcServiceRequest extends VirtualBaseRequest {
    private static final long serialVersionUID = 2282997486790609503L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setUserId is called; no check here rejects a null or empty id.
     */
    private String userId;

    public String getUserId() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported patch skips the write, so a later getUserId returns the old value unless the
        // patch also handles the getter.
        if (redirect != null && PatchProxy.proxy(userId, this, redirect, "2", String.class, void.class).isSupported) {
            return;
        }
        this.userId = userId;
    }

    public ReopenNfcServiceRequest() {
        // Runs the base constructor's own patch check before this class's.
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
