/*
 * Implements McbpLogger as a logger that writes no output. The constructor and each of the six
 * level methods only forward to the PatchProxy hook when instantRunRedirect is set, and otherwise
 * return at once, so an instance can be given wherever a McbpLogger is required, for example
 * through McbpLoggerInstance.setInstance, to discard messages.
 */
package com.sylatix.mpsdk.utils.log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class EmptyMcbpLogger implements McbpLogger {
    /**
     * Null unless a runtime patch is installed; while it is null, every method below returns
     * without doing anything.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public EmptyMcbpLogger() {
        if (instantRunRedirect != null) {
            // Id "0" selects a patched constructor; a non-null ConstructorCode runs its
            // replacement after the superclass constructor, and the return ends construction
            // there.
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    @Override
    public void d(String message, Object... args) {
        if (instantRunRedirect != null) {
            // The array holds the argument values first, then their parameter types, then void as
            // the return type, and the id "1" tells the hook which method is calling; the
            // supported flag changes nothing because the method returns nothing either way.
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "1").isSupported;
        }
    }

    @Override
    public void e(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "2").isSupported;
        }
    }

    @Override
    public void e(Throwable throwable, String message, Object... args) {
        if (instantRunRedirect != null) {
            // With three parameters the array grows to throwable, message and args, followed by
            // their three types and then void.
            boolean isSupported = PatchProxy.proxy(new Object[]{throwable, message, args, Throwable.class, String.class, Object[].class, void.class}, this, instantRunRedirect, "3").isSupported;
        }
    }

    @Override
    public void i(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "4").isSupported;
        }
    }

    @Override
    public void v(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "5").isSupported;
        }
    }

    @Override
    public void w(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "6").isSupported;
        }
    }
}
