/*
 * A plain value holder with three String fields and one byte array, and no logic beyond storing
 * and returning them. Every constructor and accessor first checks the static 支 field; when it is
 * set, the call goes through PatchProxy.proxy with that member's own index string ("0" to "8").
 * The stored field is used only when the proxy reports the call unsupported. Setters and getters
 * pair across different names: MChipEngine(String) feeds processQrcTransaction(),
 * processApdu(String) feeds MChipEngine(), processDsrp(String) feeds processDsrp(), and
 * processApdu(byte[]) feeds processApdu(). No call order is needed, and a value never set reads as
 * null.
 */
package com.sylatix.upgrade.a.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    // Hot-patch hook: when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect 支;
    private String processApdu;
    private byte[] processDsrp;
    private String processQrcTransaction;
    private String stopContactlessTransaction;

    /**
     * With 支 set, PatchProxy.proxy(支, "0") may return a ConstructorCode whose afterSuper runs on
     * the new instance; a null result leaves every field at its default.
     */
    public MChipEngine() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    public final String MChipEngine() {
        if (支 != null) {
            // The patched result replaces the field read only when isSupported is true; otherwise
            // control falls through to the plain return below.
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    public final void MChipEngine(String value) {
        // Because of short-circuiting, PatchProxy is never called while 支 is null and the value is
        // stored at once; when 支 is set, a supported patch replaces the assignment entirely.
        if (支 == null || !PatchProxy.proxy(value, this, 支, "2", String.class, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = value;
        }
    }

    public final void processApdu(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "3", String.class, Void.TYPE).isSupported) {
            // The value stored here is what MChipEngine() returns, not processQrcTransaction().
            this.processQrcTransaction = value;
        }
    }

    public final void processApdu(byte[] value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "4", byte[].class, Void.TYPE).isSupported) {
            // The array reference is stored as given, so later changes the caller makes to that
            // array show through processApdu().
            this.processDsrp = value;
        }
    }

    public final byte[] processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processDsrp;
    }

    public final String processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "6", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.processApdu;
    }

    public final void processDsrp(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "7", String.class, Void.TYPE).isSupported) {
            this.processApdu = value;
        }
    }

    public final String processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "8", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Returns the value set by MChipEngine(String), so a round trip needs that setter, not one
        // named processQrcTransaction.
        return this.stopContactlessTransaction;
    }
}
