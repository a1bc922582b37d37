/*
 * Checked card-state exception that can be built with or without an ErrorCode. The two
 * patchedSuperArgs overloads return different types, Object[] and CodedSuperArgs. Because of that,
 * each this(...) call resolves at compile time to a different private constructor. The Object[]
 * one calls the message-only superclass constructor, and the CodedSuperArgs one calls the
 * message-and-code constructor. Both then run the patch hook if one came back.
 */
package com.sylatix.mpsdk.exceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class InvalidCardStateException extends McbpCheckedException {
    public static ChangeQuickRedirect instantRunRedirect;

    public InvalidCardStateException(String message) {
        // No error code is supplied on this path, so the superclass's message-only constructor
        // decides what code, if any, is set.
        this(patchedSuperArgs(message));
    }

    public InvalidCardStateException(String message, ErrorCode errorCode) {
        // The code is passed through as given, null included; unlike InternalError, there is no
        // fallback to a default.
        this(patchedSuperArgs(message, errorCode));
    }

    private InvalidCardStateException(Object[] superArgs) {
        super((String) superArgs[0]);
        if (superArgs[1] != null) {
            ((ConstructorCode) superArgs[1]).afterSuper(this);
        }
    }

    /**
     * Separate constructor so the typed holder, not an Object[] whose slot count differs by path,
     * carries the message, code and hook.
     */
    private InvalidCardStateException(CodedSuperArgs superArgs) {
        super(superArgs.message, superArgs.errorCode);
        if (superArgs.code != null) {
            superArgs.code.afterSuper(this);
        }
    }

    // Superclass arguments, replaced by an installed patch if it takes over; the last element is the patch's hook
    private static Object[] patchedSuperArgs(String message) {
        if (instantRunRedirect != null) {
            Object[] args = {message};
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", args);
            if (code != null) {
                return new Object[]{args[0], code};
            }
        }
        return new Object[]{message, null};
    }

    private static CodedSuperArgs patchedSuperArgs(String message, ErrorCode errorCode) {
        if (instantRunRedirect != null) {
            Object[] args = {message, errorCode};
            // Key "1" marks the two-argument constructor to the redirect, keeping it apart from
            // key "0" for the message-only one.
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1", args);
            if (code != null) {
                // Casts the possibly rewritten slots back; a patch that puts the wrong type in
                // either slot fails here with ClassCastException.
                return new CodedSuperArgs((String) args[0], (ErrorCode) args[1], code);
            }
        }
        return new CodedSuperArgs(message, errorCode, null);
    }

    // Message and error code for the superclass, with the patch's hook to run after it
    private static final class CodedSuperArgs {
        final String message;
        final ErrorCode errorCode;
        final ConstructorCode code;

        CodedSuperArgs(String message, ErrorCode errorCode, ConstructorCode code) {
            this.message = message;
            this.errorCode = errorCode;
            this.code = code;
        }
    }
}
