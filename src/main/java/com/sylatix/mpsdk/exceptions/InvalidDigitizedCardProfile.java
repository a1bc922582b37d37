/*
 * Input-validation exception, a subtype of InvalidInput, that gives the caller's message
 * ErrorCode.INVALID_DIGITIZED_CARD_PROFILE. The public constructor gets a three-slot array from
 * patchedSuperArgs. The private constructor unpacks message and code into InvalidInput, then runs
 * the patch hook when one was returned.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class InvalidDigitizedCardProfile extends InvalidInput {
    public static ChangeQuickRedirect instantRunRedirect;

    public InvalidDigitizedCardProfile(String message) {
        this(patchedSuperArgs(message));
    }

    private InvalidDigitizedCardProfile(Object[] superArgs) {
        // Super must run before any hook, so the hook only ever sees a fully built superclass.
        super((String) superArgs[0], (ErrorCode) superArgs[1]);
        if (superArgs[2] != null) {
            ((ConstructorCode) superArgs[2]).afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            // Both slots start as the patch's to fill; the default code is not offered to it.
            Object[] args = {message, null};
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], args[1], code};
            }
        }
        // Default path: the caller's message, the fixed profile error code, and no hook.
        return new Object[]{message, ErrorCode.INVALID_DIGITIZED_CARD_PROFILE, null};
    }
}
