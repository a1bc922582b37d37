/*
 * Holds the five CRT components of an ICC private key as strings, each bound by flexjson to the
 * JSON key named in its @JSON annotation, which here matches the field name; the only code is a
 * no-argument constructor that a deserializer can call.
 */
package com.sylatix.mpsdk.card.profile;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

/**
 * The JSON representation of the ICC private key CRT components.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IccPrivateKeyCrtComponentsJson {
    /** Hot-patch redirect target; when set, calls are routed through PatchProxy. */
    public static ChangeQuickRedirect changeQuickRedirect;

    @JSON(name = "p")
    public String p;

    @JSON(name = "q")
    public String q;

    @JSON(name = "dp")
    public String dp;

    @JSON(name = "dq")
    public String dq;

    @JSON(name = "u")
    public String u;

    public IccPrivateKeyCrtComponentsJson() {
        // The redirect is read once into a local so the same value is both checked and passed on;
        // when PatchProxy returns constructor code, afterSuper runs it against this new object.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
