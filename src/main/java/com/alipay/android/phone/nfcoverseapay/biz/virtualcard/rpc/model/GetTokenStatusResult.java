/*
 * Carries the reply to a token status query: the inherited outcome fields from VirtualBaseResult
 * plus one status string, read and written through accessors that first offer each call to the
 * hot-patch hook. Two string constants give values a caller can compare the status against.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class GetTokenStatusResult extends VirtualBaseResult {
    /**
     * Compare these with equals against getStatus(); the class itself never sets or checks status
     * against either constant.
     */
    public static final String NORMAL = "NORMAL";
    private static final long serialVersionUID = -321651355774959147L;
    public static final String UNSIGN = "UNSIGN";
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setStatus runs; no default is assigned.
     */
    private String status;

    public String getStatus() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            // When the patch handles the call, its result is returned and the field is not read.
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.status;
    }

    public void setStatus(String status) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(status, this, redirect, "2", String.class, void.class).isSupported) {
            return;
        }
        this.status = status;
    }

    public GetTokenStatusResult() {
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
