/*
 * Exception in the tag layer that carries a message. Unlike its sibling exceptions it is not
 * final, so a handler for it also catches its subclasses. The no-arg constructor of valueOf
 * catches it and drops it.
 */
package com.sylatix.mchipengine.emvtags.d;

import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class stopContactlessTransaction extends TagException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public stopContactlessTransaction(String str) {
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Any installed patch runs only after TagException holds the message.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
