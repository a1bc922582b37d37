/*
 * Reply to a token update notification query: the shared outcome fields of VirtualBaseResult plus
 * a single tokens string. Access goes through the same patch-hook check as the other models, where
 * a supported patch answers in place of the field.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class GetTokenUpdatedNotificationResult extends VirtualBaseResult {
    private static final long serialVersionUID = 100827635618633468L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as one plain string; any parsing of its contents is left to whoever reads it.
     */
    private String tokens;

    public String getTokens() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.tokens;
    }

    public void setTokens(String tokens) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch takes the call, tokens is not written.
        if (redirect != null && PatchProxy.proxy(tokens, this, redirect, "2", String.class, void.class).isSupported) {
            return;
        }
        this.tokens = tokens;
    }

    public GetTokenUpdatedNotificationResult() {
        // super() sets success to false in VirtualBaseResult unless a patch there takes over.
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
