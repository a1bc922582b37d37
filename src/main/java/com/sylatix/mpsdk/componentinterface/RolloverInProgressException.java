/*
 * Checked exception holding only a message, whose construction passes through an optional static
 * redirect hook that can replace the message before the Exception constructor runs and can run
 * extra code on the new object after it.
 */
package com.sylatix.mpsdk.componentinterface;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class RolloverInProgressException extends Exception {
    public static ChangeQuickRedirect $smChangeQuickRedirect;

    public RolloverInProgressException(String msg) {
        // Java requires this(...) to come first, so the hook runs inside the argument expression;
        // the result is a two-slot array of message and ConstructorCode, or null in the second
        // slot when no hook applies.
        this(redirectConstructor(msg));
    }

    private RolloverInProgressException(Object[] patched) {
        super((String) patched[0]);
        ConstructorCode code = (ConstructorCode) patched[1];
        if (code != null) {
            code.afterSuper(this);
        }
    }

    // Lets an installed hot patch rewrite the constructor argument before super runs.
    private static Object[] redirectConstructor(String msg) {
        ChangeQuickRedirect redirect = $smChangeQuickRedirect;
        if (redirect != null) {
            Object[] args = {msg};
            ConstructorCode code = PatchProxy.proxy(redirect, "0", args);
            if (code != null) {
                // args[0] is read back after the proxy call, so any value the proxy stored there
                // replaces msg.
                return new Object[]{args[0], code};
            }
        }
        return new Object[]{msg, null};
    }
}
