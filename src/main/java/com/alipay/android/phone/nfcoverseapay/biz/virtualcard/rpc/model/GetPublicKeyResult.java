/*
 * Holds a single public key string from a reply built on VirtualBaseResult. The getter, setter and
 * constructor each try PatchProxy first when the shared static redirectTarget is set, and
 * otherwise just read or write the field.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class GetPublicKeyResult extends VirtualBaseResult {
    public static ChangeQuickRedirect redirectTarget;
    private static final long serialVersionUID = 8630519086871482960L;
    private String publicKey;

    public GetPublicKeyResult() {
        super();
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Returns the key text exactly as stored. Nothing here parses it or checks its format, and it
     * is null until setPublicKey runs.
     */
    public String getPublicKey() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "1", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.publicKey;
    }

    public void setPublicKey(String publicKey) {
        // With a redirect target set, the value is kept only if PatchProxy reports key "2" as not
        // supported. Without one, it is always stored.
        if (redirectTarget == null || !PatchProxy.proxy(publicKey, this, redirectTarget, "2", String.class, Void.TYPE).isSupported) {
            this.publicKey = publicKey;
        }
    }
}
