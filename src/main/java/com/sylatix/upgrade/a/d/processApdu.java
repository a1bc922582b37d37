/*
 * A plain holder for two Strings and one byte array, with accessors whose names do not match the
 * fields they touch. Each member first offers the call to PatchProxy with its own index ("0" to
 * "6") when 支 is set, and uses the field only if the proxy reports it unsupported.
 * processApdu(String) pairs with processApdu(), processDsrp(String) with processDsrp(), and
 * processApdu(byte[]) with stopContactlessTransaction().
 */
package com.sylatix.upgrade.a.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu {
    // Hot-patch hook: when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect 支;
    private String MChipEngine;
    private String processQrcTransaction;
    private byte[] stopContactlessTransaction;

    public processApdu() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    /**
     * Returns what processApdu(String) stored; the byte-array overload writes a different field.
     */
    public final String processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    public final void processApdu(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "2", String.class, Void.TYPE).isSupported) {
            this.processQrcTransaction = value;
        }
    }

    /**
     * The String and byte-array overloads of processApdu target separate fields, and this one is
     * read back only through stopContactlessTransaction().
     */
    public final void processApdu(byte[] value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "3", byte[].class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = value;
        }
    }

    /**
     * Returns the field written by processDsrp(String); it stays null until that setter runs
     * without a supported patch.
     */
    public final String processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    public final void processDsrp(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "5", String.class, Void.TYPE).isSupported) {
            this.MChipEngine = value;
        }
    }

    /**
     * Returns the stored array reference itself, so a caller that changes it also changes what
     * later calls see.
     */
    public final byte[] stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "6", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }
}
