/*
 * Checked subtype of CdCvmCheckedException that carries only a message. It keeps its own redirect
 * field, separate from the parent's. A single construction can run two hooks. The super call
 * enters the parent's public constructor, which consults the parent's redirect. After that
 * returns, this class's hook from slot one runs.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class CdCvmValidationNotPerformed extends CdCvmCheckedException {
    public static ChangeQuickRedirect instantRunRedirect;

    public CdCvmValidationNotPerformed(String message) {
        this(patchedSuperArgs(message));
    }

    private CdCvmValidationNotPerformed(Object[] superArgs) {
        // Goes through CdCvmCheckedException's public constructor, so the parent's patch path runs
        // before this class's afterSuper.
        super((String) superArgs[0]);
        if (superArgs[1] != null) {
            ((ConstructorCode) superArgs[1]).afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            // One-slot argument array; a patch can only rewrite the message here, since this class
            // passes no error code.
            Object[] args = {message};
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], code};
            }
        }
        return new Object[]{message, null};
    }
}
