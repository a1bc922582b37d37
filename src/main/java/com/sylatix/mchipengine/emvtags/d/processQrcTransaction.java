/*
 * Exception in the tag layer that always carries a message. After TagException is built, an
 * installed patch may finish construction through ConstructorCode.afterSuper.
 */
package com.sylatix.mchipengine.emvtags.d;

import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A sibling of stopContactlessTransaction under TagException, so catching stopContactlessTransaction does not catch
 * it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction extends TagException {
    /**
     * Static, so one patch redirect applies to every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public processQrcTransaction(String str) {
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // The message is handed on in a one-element array under id "0".
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
