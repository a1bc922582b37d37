/*
 * Carries a single user id for a request built on VirtualBaseRequest. Its getter, setter and
 * constructor are each routed through PatchProxy first whenever the shared static redirectTarget
 * is set.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class GetPublicKeyRequest extends VirtualBaseRequest {
    public static ChangeQuickRedirect redirectTarget;
    private static final long serialVersionUID = 2878701201803042053L;
    private String userId;

    /**
     * Superclass construction comes first. Any constructor code returned for key "0" is then
     * applied to this object.
     */
    public GetPublicKeyRequest() {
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
        // Stores the id only when there is no redirect target, or when PatchProxy reports key "2"
        // as not supported. Null is accepted and stored.
        if (redirectTarget == null || !PatchProxy.proxy(userId, this, redirectTarget, "2", String.class, Void.TYPE).isSupported) {
            this.userId = userId;
        }
    }
}
