/*
 * Unchecked exception that always carries an ErrorCode, defaulting to INTERNAL_ERROR. Inside this
 * package the simple name InternalError means this class, not java.lang.InternalError. Each public
 * constructor has its own patchedSuperArgs overload. Each overload returns message, code and
 * optional hook for the shared private constructor, which calls super and then runs the hook.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class InternalError extends McbpUncheckedException {
    public static ChangeQuickRedirect instantRunRedirect;

    public InternalError(String message) {
        this(patchedSuperArgs(message));
    }

    /**
     * Lets callers pick the code; a null code is replaced by INTERNAL_ERROR on the default path.
     */
    public InternalError(String message, ErrorCode errorCode) {
        this(patchedSuperArgs(message, errorCode));
    }

    private InternalError(Object[] superArgs) {
        super((String) superArgs[0], (ErrorCode) superArgs[1]);
        if (superArgs[2] != null) {
            ((ConstructorCode) superArgs[2]).afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            Object[] args = {message, null};
            // Key "0" tells the redirect which constructor it is replacing; the two-argument
            // overload uses "1".
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], args[1], code};
            }
        }
        return new Object[]{message, ErrorCode.INTERNAL_ERROR, null};
    }

    private static Object[] patchedSuperArgs(String message, ErrorCode errorCode) {
        if (instantRunRedirect != null) {
            Object[] args = {message, errorCode};
            // Unlike the one-argument form, the patch sees the caller's code in args[1] and may
            // keep or replace it.
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1", args);
            if (code != null) {
                return new Object[]{args[0], args[1], code};
            }
        }
        // Null falls back: new InternalError("x", null) gets INTERNAL_ERROR, while new
        // InternalError("x", ErrorCode.CH_VALIDATION_ERROR) keeps that code.
        return new Object[]{message, errorCode == null ? ErrorCode.INTERNAL_ERROR : errorCode, null};
    }
}
