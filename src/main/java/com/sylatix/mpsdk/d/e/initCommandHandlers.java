/*
 * Holds two byte arrays and two strings behind getters and setters that store and return the
 * caller's reference unchanged. Each call is first offered to changeRedirect through PatchProxy
 * and is replaced or skipped when the answer isSupported. Getter and setter names never match for
 * a field: firstBytes is set by processDsrp(byte[]) but read by processApdu(), and secondText is
 * set by stopContactlessTransaction(String) but read by MChipEngine().
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers {
    // Hot-patch hook: when set, each call may be answered by the patch instead of this code.
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set by processDsrp(byte[]), read by processApdu(); null until set.
     */
    private byte[] firstBytes;
    /**
     * Set by processApdu(String), read by stopContactlessTransaction().
     */
    private String firstText;
    /**
     * Set by stopContactlessTransaction(byte[]), read by processQrcTransaction().
     */
    private byte[] secondBytes;
    /**
     * Set by stopContactlessTransaction(String), read by MChipEngine().
     */
    private String secondText;

    public initCommandHandlers() {
        if (changeRedirect != null) {
            // When the patch returns a ConstructorCode it finishes construction through afterSuper
            // and this constructor returns early.
            ConstructorCode code = PatchProxy.proxy(changeRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final byte[] processApdu() {
        if (changeRedirect != null) {
            // Ids "0" to "8" are each used once in this class, so every member reaches the hook
            // under its own id.
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.firstBytes;
    }

    public final String stopContactlessTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "6", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.firstText;
    }

    public final byte[] processQrcTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.secondBytes;
    }

    public final String MChipEngine() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.secondText;
    }

    public final void processDsrp(byte[] firstBytes) {
        if (changeRedirect == null || !PatchProxy.proxy(firstBytes, this, changeRedirect, "4", byte[].class, Void.TYPE).isSupported) {
            this.firstBytes = firstBytes;
        }
    }

    public final void processApdu(String firstText) {
        if (changeRedirect == null || !PatchProxy.proxy(firstText, this, changeRedirect, "2", String.class, Void.TYPE).isSupported) {
            this.firstText = firstText;
        }
    }

    /**
     * stopContactlessTransaction has a byte[] and a String overload, so a bare null argument is
     * ambiguous and does not compile; cast it to pick the field it clears.
     */
    public final void stopContactlessTransaction(byte[] secondBytes) {
        if (changeRedirect == null || !PatchProxy.proxy(secondBytes, this, changeRedirect, "8", byte[].class, Void.TYPE).isSupported) {
            this.secondBytes = secondBytes;
        }
    }

    public final void stopContactlessTransaction(String secondText) {
        if (changeRedirect == null || !PatchProxy.proxy(secondText, this, changeRedirect, "7", String.class, Void.TYPE).isSupported) {
            this.secondText = secondText;
        }
    }
}
