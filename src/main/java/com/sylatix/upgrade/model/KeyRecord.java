/*
 * Holds a smaller key record than ExtendedKeyRecord: a name, salt, IV and nonce arrays, a mode
 * byte, and enabled and locked flags. The constructor assigns each argument unchanged and does no
 * mode-based normalization. Accessors for the IV, mode, salt and nonce first check the static
 * patch hook and otherwise return the stored value.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class KeyRecord {
    public static ChangeQuickRedirect patchRedirect;
    private byte[] iv;
    private byte mode;
    private String name;
    private byte[] nonce;
    private byte[] salt;

    private boolean enabled;

    private boolean locked;

    /**
     * Unlike ExtendedKeyRecord, this constructor takes the nonce before the mode and has no
     * mode-bytes, tag, checksum or source parameters.
     */
    public KeyRecord(String name, byte[] salt, byte[] iv, byte[] nonce, byte mode, boolean enabled, boolean locked) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // The primitive mode and both flags are boxed so that they fit in the proxy's Object
            // array.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{name, salt, iv, nonce, Byte.valueOf(mode), Boolean.valueOf(enabled), Boolean.valueOf(locked)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.name = name;
        this.salt = salt;
        this.iv = iv;
        this.nonce = nonce;
        // Any byte value is kept as passed, since no mode-specific rule applies in this class.
        this.mode = mode;
        this.enabled = enabled;
        this.locked = locked;
    }

    /**
     * Returns the IV array by reference, so it is the same object the constructor received.
     */
    public final byte[] getIv() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.iv;
    }

    public final byte getMode() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", byte.class);
            if (proxy.isSupported) {
                // The cast requires the patch to return a Byte before the value is unboxed.
                return ((Byte) proxy.result).byteValue();
            }
        }
        return this.mode;
    }

    public final byte[] getSalt() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.salt;
    }

    /**
     * Returns the nonce exactly as passed in, including null.
     */
    public final byte[] getNonce() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.nonce;
    }
}
