/*
 * Holds one stored key record: a name, a source string, salt, IV, nonce, tag and checksum byte
 * arrays, a mode byte with its mode-specific bytes, and enabled and locked flags. The constructor
 * stores every argument as passed, with one exception: it replaces the mode bytes unless the mode
 * is 1 or 3. Each accessor first checks the static patch hook and otherwise returns the field
 * directly. Arrays are stored and returned by reference, with no copy made.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ExtendedKeyRecord {
    public static ChangeQuickRedirect patchRedirect;

    private byte[] checksum;

    private byte mode;

    private byte[] tag;

    private boolean enabled;

    /**
     * Holds the caller's array only for modes 1 and 3; for every other mode the constructor stores
     * an eight-byte zero-filled array instead.
     */
    private byte[] modeBytes;

    private byte[] nonce;

    private byte[] iv;

    private String source;

    private byte[] salt;

    private String name;

    private boolean locked;

    /**
     * The parameter order differs from the order the fields are declared in, so callers must pass
     * mode before modeBytes and enabled before locked.
     */
    public ExtendedKeyRecord(String name, byte[] salt, byte[] iv, byte mode, byte[] modeBytes, boolean enabled, boolean locked, byte[] nonce, byte[] tag, byte[] checksum, String source) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // Primitive arguments are boxed into the Object array in the same order as the
            // parameter list.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{name, salt, iv, Byte.valueOf(mode), modeBytes, Boolean.valueOf(enabled), Boolean.valueOf(locked), nonce, tag, checksum, source});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.name = name;
        this.salt = salt;
        this.iv = iv;
        this.mode = mode;
        // Only modes 1 and 3 keep the given bytes; any other mode gets an empty 8-byte value.
        if (mode != 1 && mode != 3) {
            // Example: mode 2 with a 16-byte modeBytes stores a new 8-byte array and drops the
            // input, while mode 1 with a null modeBytes stores null.
            this.modeBytes = new byte[8];
        } else {
            this.modeBytes = modeBytes;
        }
        this.enabled = enabled;
        this.locked = locked;
        this.nonce = nonce;
        this.tag = tag;
        this.checksum = checksum;
        this.source = source;
    }

    /**
     * Returns the same array the constructor received, so writes to it by a caller change this
     * record.
     */
    public final byte[] getTag() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.tag;
    }

    public final boolean isEnabled() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", boolean.class);
            if (proxy.isSupported) {
                // The patch must hand back a Boolean, because the result is cast before it is
                // unboxed.
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        return this.enabled;
    }

    public final String getName() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.name;
    }

    public final byte[] getIv() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.iv;
    }

    /**
     * Reports the locked flag as given to the constructor; nothing in this class changes it later.
     */
    public final boolean isLocked() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        return this.locked;
    }

    public final byte[] getSalt() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "6", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.salt;
    }

    public final byte[] getNonce() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "7", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.nonce;
    }

    public final byte[] getChecksum() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "8", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.checksum;
    }

    /**
     * Returns the source string exactly as passed to the constructor, including null.
     */
    public final String getSource() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "9", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.source;
    }

    /**
     * Returns the raw mode byte even when the constructor replaced modeBytes because the mode was
     * not 1 or 3.
     */
    public final byte getMode() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "10", byte.class);
            if (proxy.isSupported) {
                // The patch result must be a Byte for this cast to succeed.
                return ((Byte) proxy.result).byteValue();
            }
        }
        return this.mode;
    }
}
