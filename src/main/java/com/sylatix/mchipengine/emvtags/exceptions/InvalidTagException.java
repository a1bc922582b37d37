package com.sylatix.mchipengine.emvtags.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * A sibling of TagValueException under TagException, so catching TagValueException does not catch
 * it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class InvalidTagException extends TagException {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InvalidTagException(String str) {
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // The message reaches super unchanged before the patch hook sees it.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
