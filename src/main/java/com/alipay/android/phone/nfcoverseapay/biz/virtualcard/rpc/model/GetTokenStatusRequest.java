/*
 * Carries a single user id for a request built on VirtualBaseRequest. It has the same redirect
 * checks as the other models: each method and the constructor consult the shared static
 * redirectTarget before touching the field.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class GetTokenStatusRequest extends VirtualBaseRequest {
    public static ChangeQuickRedirect redirectTarget;
    private static final long serialVersionUID = -1489168842950931498L;
    private String userId;

    /**
     * Runs the superclass constructor, then applies constructor code from PatchProxy under key "0"
     * when a redirect target is set and code is returned.
     */
    public GetTokenStatusRequest() {
        super();
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public String getUserId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "1", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.userId;
    }

    public void setUserId(String userId) {
        // The short-circuit means PatchProxy is called only when a redirect target exists. A
        // supported result for key "2" skips the assignment.
        if (redirectTarget == null || !PatchProxy.proxy(userId, this, redirectTarget, "2", String.class, Void.TYPE).isSupported) {
            this.userId = userId;
        }
    }
}
