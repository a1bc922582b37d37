/*
 * Unchecked exception holding one message, so methods may throw it without declaring it.
 */
package com.sylatix.mchipengine.walletinterface.walletexceptions;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class MchipCrtComponentMissingException extends RuntimeException {
    public static ChangeQuickRedirect instantRunRedirect;

    public MchipCrtComponentMissingException(String message) {
        this(message, new Object[]{message});
    }

    private MchipCrtComponentMissingException(String message, Object[] args) {
        // The patch lookup is evaluated as an argument because nothing may run ahead of this(...).
        // With no redirect it yields null, and the plain message reaches RuntimeException
        // unchanged.
        this(message, args, instantRunRedirect != null ? PatchProxy.proxy(instantRunRedirect, "0", args) : null);
    }

    // A patch may replace the arguments before the super constructor runs
    private MchipCrtComponentMissingException(String message, Object[] args, ConstructorCode code) {
        super(code != null ? (String) args[0] : message);
        if (code != null) {
            code.afterSuper(this);
        }
    }
}
