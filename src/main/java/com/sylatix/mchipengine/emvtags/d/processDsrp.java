/*
 * Thrown by the tag registry's lookups when no model is stored for the requested tag. It is a
 * TagException subtype, so broader TagException handlers also catch it.
 */
package com.sylatix.mchipengine.emvtags.d;

import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Always built with an empty message, so callers can tell it apart only by its type.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends TagException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public processDsrp() {
        super("");
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // The hook receives null because this constructor takes no arguments. If it returns
            // code, afterSuper runs that code on the new exception.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{null});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
