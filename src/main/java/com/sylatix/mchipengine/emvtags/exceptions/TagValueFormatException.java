/*
 * Signals a malformed tag value with a message that passes up through stopContactlessTransaction.
 * The constructor then gives any PatchProxy hook the message and the new object.
 */
package com.sylatix.mchipengine.emvtags.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction;

/**
 * Extends stopContactlessTransaction, so value-error handlers, like the one in the TransactionCurrencyCode
 * default constructor, also catch it.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TagValueFormatException extends stopContactlessTransaction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TagValueFormatException(String str) {
        // Java requires super(str) first, so the message reaches stopContactlessTransaction before
        // the patch hook can see the object.
        super(str);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Id "0" marks this constructor to PatchProxy, and the message goes along as the only
            // argument.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0", new Object[]{str});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
