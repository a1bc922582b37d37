/*
 * Result model that adds no fields of its own: every outcome value (success flag, code, message
 * and status) comes from VirtualBaseResult.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ReopenNfcServiceResult extends VirtualBaseResult {
    private static final long serialVersionUID = -6929639657448969697L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReopenNfcServiceResult() {
        // Through super(), success starts false unless a patch takes over the base constructor;
        // this constructor then only offers afterSuper to its own patch.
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
