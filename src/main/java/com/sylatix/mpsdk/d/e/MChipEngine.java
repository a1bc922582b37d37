/*
 * Holds five independent values, two byte arrays, an int and two strings, each with a getter and a
 * setter that store or return the caller's reference as is, with no copy or check. Every member
 * first offers the call to changeRedirect through PatchProxy, and an answer that isSupported
 * replaces the field read or skips the field write. Same-named getters and setters do not always
 * share a field: processApdu() reads label while processApdu(byte[]) writes data.
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    // Hot-patch hook: when set, each call may be answered by the patch instead of this code.
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Written by processApdu(byte[]) and read by stopContactlessTransaction(); null until set.
     */
    private byte[] data;
    /**
     * Written by MChipEngine(int) and read by MChipEngine(); 0 until set.
     */
    private int index;
    /**
     * Written by processQrcTransaction(String) and read by processApdu().
     */
    private String label;
    /**
     * Written by processDsrp(String) and read by processDsrp().
     */
    private String name;
    /**
     * Written by MChipEngine(byte[]) and read by processQrcTransaction().
     */
    private byte[] payload;

    public MChipEngine() {
        if (changeRedirect != null) {
            // A non-null ConstructorCode means the patch takes over construction: afterSuper runs
            // on this object and the constructor returns at once.
            ConstructorCode code = PatchProxy.proxy(changeRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final byte[] processQrcTransaction() {
        if (changeRedirect != null) {
            // Each member passes its own id string, from "0" for the constructor to "10", none
            // shared, together with the type the patch result is cast back to.
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "9", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.payload;
    }

    public final int MChipEngine() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "1", Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        return this.index;
    }

    public final String processApdu() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.label;
    }

    public final String processDsrp() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "6", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.name;
    }

    public final byte[] stopContactlessTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "10", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.data;
    }

    public final void processApdu(byte[] data) {
        // The field is written only when no hook is set or the hook declines the call; a supported
        // answer leaves data as it was.
        if (changeRedirect == null || !PatchProxy.proxy(data, this, changeRedirect, "5", byte[].class, Void.TYPE).isSupported) {
            this.data = data;
        }
    }

    public final void MChipEngine(int index) {
        // The int reaches the hook boxed by Integer.valueOf, with Integer.TYPE naming the
        // primitive parameter type.
        if (changeRedirect == null || !PatchProxy.proxy(Integer.valueOf(index), this, changeRedirect, "2", Integer.TYPE, Void.TYPE).isSupported) {
            this.index = index;
        }
    }

    public final void processQrcTransaction(String label) {
        if (changeRedirect == null || !PatchProxy.proxy(label, this, changeRedirect, "8", String.class, Void.TYPE).isSupported) {
            this.label = label;
        }
    }

    public final void processDsrp(String name) {
        if (changeRedirect == null || !PatchProxy.proxy(name, this, changeRedirect, "7", String.class, Void.TYPE).isSupported) {
            this.name = name;
        }
    }

    public final void MChipEngine(byte[] payload) {
        if (changeRedirect == null || !PatchProxy.proxy(payload, this, changeRedirect, "3", byte[].class, Void.TYPE).isSupported) {
            this.payload = payload;
        }
    }
}
