/*
 * Checked exception carrying only a message, with a public string constant beside it. The public
 * constructor routes through patchedSuperArgs, which returns the message and an optional patch
 * hook. The private constructor passes the message to Exception and then runs the hook if one was
 * returned.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class DuplicateCardException extends Exception {
    /**
     * A compile-time constant, so code that uses it copies its value at compile time rather than
     * reading this field.
     */
    public static final String DUPLICATE_CARD_RECEIVED = "DUPLICATE_CARD_RECEIVED";
    public static ChangeQuickRedirect instantRunRedirect;

    public DuplicateCardException(String message) {
        this(patchedSuperArgs(message));
    }

    private DuplicateCardException(Object[] superArgs) {
        super((String) superArgs[0]);
        if (superArgs[1] != null) {
            ((ConstructorCode) superArgs[1]).afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            // Single-slot array; a patch can replace the message but has no error code to set.
            Object[] args = {message};
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], code};
            }
        }
        return new Object[]{message, null};
    }
}
