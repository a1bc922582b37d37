/*
 * A small holder for one String and one byte array, each written and read through differently
 * named accessors. Each member first checks 支 and goes through PatchProxy with its own index ("0"
 * to "4"), using the field only when the proxy reports the call unsupported.
 */
package com.sylatix.upgrade.a.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    // Hot-patch hook: when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect 支;
    private String MChipEngine;
    private byte[] processQrcTransaction;

    public processQrcTransaction() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    /**
     * The array stored here is returned by processQrcTransaction() as the same reference.
     */
    public final void MChipEngine(byte[] value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "1", byte[].class, Void.TYPE).isSupported) {
            this.processQrcTransaction = value;
        }
    }

    /**
     * Returns what stopContactlessTransaction(String) stored, or null before that.
     */
    public final String processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    public final byte[] processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    /**
     * The only writer of the String field; there is no matching stopContactlessTransaction()
     * getter, so the value is read through processApdu().
     */
    public final void stopContactlessTransaction(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "4", String.class, Void.TYPE).isSupported) {
            this.MChipEngine = value;
        }
    }
}
