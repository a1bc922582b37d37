/*
 * Carries a message-only runtime error for the tag code; the constructor hands the message to
 * RuntimeException, then lets any PatchProxy constructor hook act on the new object.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Unchecked base for every tag error here, so a handler may stand where no call declares it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TagException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TagException(String str) {
        // RuntimeException stores the message before any hook runs, because super must be the
        // first statement.
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // The hook gets the message in its argument array; a null ConstructorCode leaves the
            // plain exception as built.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
