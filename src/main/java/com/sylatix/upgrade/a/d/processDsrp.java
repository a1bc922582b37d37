/*
 * A plain holder for three Strings and one byte array, reached through accessors whose names often
 * differ from the fields they use. Every member first offers the call to PatchProxy with its own
 * index ("0" to "8") when 支 is set, and falls back to the field only when the proxy reports it
 * unsupported. The round trips are MChipEngine(byte[]) to MChipEngine(), processApdu(String) to
 * processQrcTransaction(), processDsrp(String) to stopContactlessTransaction(), and
 * stopContactlessTransaction(String) to processApdu(). There is no processDsrp() getter, and
 * processApdu() does not return what processApdu(String) stored.
 */
package com.sylatix.upgrade.a.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp {
    // Hot-patch hook: when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect 支;
    private String MChipEngine;
    private String processDsrp;
    private byte[] processQrcTransaction;
    private String stopContactlessTransaction;

    public processDsrp() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    /**
     * Stores the array reference with no copy; MChipEngine() returns that same reference.
     */
    public final void MChipEngine(byte[] value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "1", byte[].class, Void.TYPE).isSupported) {
            this.processQrcTransaction = value;
        }
    }

    public final byte[] MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    /**
     * Returns the value written by stopContactlessTransaction(String), not by processApdu(String).
     */
    public final String processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    /**
     * A value set here comes back only from processQrcTransaction(). For example, processApdu("a")
     * followed by processApdu() still returns null if stopContactlessTransaction(String) was never
     * called.
     */
    public final void processApdu(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "4", String.class, Void.TYPE).isSupported) {
            this.processDsrp = value;
        }
    }

    /**
     * Read back through stopContactlessTransaction(); this class has no getter named processDsrp.
     */
    public final void processDsrp(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "5", String.class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = value;
        }
    }

    public final String processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "6", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.processDsrp;
    }

    public final String stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "7", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }

    /**
     * This setter does not feed the getter of the same name. After
     * stopContactlessTransaction("x"), processApdu() returns "x", while
     * stopContactlessTransaction() still returns whatever processDsrp(String) last stored.
     */
    public final void stopContactlessTransaction(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "8", String.class, Void.TYPE).isSupported) {
            this.MChipEngine = value;
        }
    }
}
