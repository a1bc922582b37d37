/*
 * Exception in the tag layer, raised with or without a message. Both constructors pass the message
 * to TagException and then let an installed patch finish construction.
 */
package com.sylatix.mchipengine.emvtags.d;

import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * It extends TagException, so handlers for TagException also catch it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionComplete extends TagException {
    /**
     * Static, so one redirect applies to both constructors of every instance. A non-null
     * ConstructorCode runs afterSuper, and nothing follows it either way.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public onTransactionComplete() {
        super("");
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // The patch receives a one-element array holding null, the same shape the String
            // constructor passes with its message.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{null});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public onTransactionComplete(String str) {
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "1", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
