/*
 * Card exception that gives the caller's message ErrorCode.INCOMPATIBLE_PROFILE. Construction is
 * split in two so a patch can act before super runs. patchedSuperArgs returns message, code and
 * optional hook. The private constructor calls McbpCardException with the first two, then runs the
 * hook afterwards.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class ContactlessIncompatibleProfile extends McbpCardException {
    public static ChangeQuickRedirect instantRunRedirect;

    public ContactlessIncompatibleProfile(String message) {
        this(patchedSuperArgs(message));
    }

    private ContactlessIncompatibleProfile(Object[] superArgs) {
        super((String) superArgs[0], (ErrorCode) superArgs[1]);
        if (superArgs[2] != null) {
            ((ConstructorCode) superArgs[2]).afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            // The code slot starts null, so a patch that takes over must set args[1] itself or the
            // superclass receives a null code.
            Object[] args = {message, null};
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], args[1], code};
            }
        }
        // Taken whenever no redirect is installed or the redirect returns no hook.
        return new Object[]{message, ErrorCode.INCOMPATIBLE_PROFILE, null};
    }
}
