/*
 * A logger whose level methods do nothing unless the patch hook in 支 is set and accepts the call,
 * in which case the patch handles the message. The constructor only stores the tag it is given.
 * When a patch supplies the constructor, even that assignment is skipped.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class processQrcTransaction implements MChipLogger {
    /**
     * Patch hook shared by all instances. Each method passes a distinct id string, such as "4" for
     * i, so the patch can tell the calls apart.
     */
    public static ChangeQuickRedirect 支;
    private String stopContactlessTransaction;

    public processQrcTransaction(String tag) {
        if (支 != null) {
            // A non-null ConstructorCode means the patch takes over construction, so the tag is
            // not stored.
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{tag});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.stopContactlessTransaction = tag;
    }

    @Override
    public final void i(String str, Object... objects) {
        // The body is empty, so without a supporting patch the message and arguments are dropped.
        if (支 == null || !PatchProxy.proxy(new Object[]{str, objects, String.class, Object[].class, void.class}, this, 支, "4").isSupported) {
        }
    }

    @Override
    public final void v(String str, Object... objects) {
        if (支 == null || !PatchProxy.proxy(new Object[]{str, objects, String.class, Object[].class, void.class}, this, 支, "5").isSupported) {
        }
    }

    @Override
    public final void d(String str, Object... objects) {
        if (支 == null || !PatchProxy.proxy(new Object[]{str, objects, String.class, Object[].class, void.class}, this, 支, "1").isSupported) {
        }
    }

    @Override
    public final void w(String str, Object... objects) {
        if (支 == null || !PatchProxy.proxy(new Object[]{str, objects, String.class, Object[].class, void.class}, this, 支, "6").isSupported) {
        }
    }

    @Override
    public final void e(String str, Object... objects) {
        if (支 == null || !PatchProxy.proxy(new Object[]{str, objects, String.class, Object[].class, void.class}, this, 支, "2").isSupported) {
        }
    }

    @Override
    public final void e(Throwable throwable, String str, Object... objects) {
        // This overload adds Throwable.class to the type list, so the patch receives the throwable
        // as the first argument.
        if (支 == null || !PatchProxy.proxy(new Object[]{throwable, str, objects, Throwable.class, String.class, Object[].class, void.class}, this, 支, "3").isSupported) {
        }
    }
}
