/*
 * Holds one key entry: the identifier strings keyId, label, alias and owner, plus two byte arrays,
 * data and logs. The constructor stores each argument as given, without copying or checking it.
 * Each accessor first checks the static patch hook and otherwise returns the stored field.
 */
package com.sylatix.upgrade.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class KeyEntry {
    public static ChangeQuickRedirect patchRedirect;
    private String alias;
    private byte[] data;
    private String keyId;
    private String label;
    /**
     * Read back through getHash, not through a getter named after the field.
     */
    private byte[] logs;
    private String owner;

    /**
     * All six arguments are assigned unchanged, so a null for any of them is stored as null.
     */
    public KeyEntry(String keyId, String label, String alias, String owner, byte[] data, byte[] logs) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            // The argument order here matches the constructor's parameter list.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{keyId, label, alias, owner, data, logs});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.keyId = keyId;
        this.label = label;
        this.alias = alias;
        this.owner = owner;
        this.data = data;
        this.logs = logs;
    }

    /**
     * Returns the array passed as the constructor's last parameter, logs. For example, new
     * KeyEntry(id, lbl, al, own, d, l).getHash() returns l, not d.
     */
    public final byte[] getHash() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.logs;
    }

    /**
     * Returns the first constructor argument as given.
     */
    public final String getKeyId() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.keyId;
    }

    public final String getLabel() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.label;
    }

    /**
     * Returns the fifth constructor argument by reference, so changes a caller makes to it are
     * visible through this entry.
     */
    public final byte[] getData() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.data;
    }
}
