/*
 * Holds two KeyDataRollover values and four byte arrays that are fixed in the constructor and have
 * no setters, so a different set needs a new instance. The constructor stores each argument's
 * reference without copying or null checks, and each getter returns that same reference, so
 * changes a caller makes to a returned array show through this object too. Each member first
 * offers the call to changeRedirect through PatchProxy.
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut {
    // Hot-patch hook: when set, each call may be answered by the patch instead of this code.
    public static ChangeQuickRedirect changeRedirect;
    private KeyDataRollover currentRollover;
    private byte[] fourthKey;
    private byte[] firstKey;
    private KeyDataRollover nextRollover;
    private byte[] thirdKey;
    private byte[] secondKey;

    public onWaitingForAuthenticationTimedOut(KeyDataRollover currentRollover, KeyDataRollover nextRollover, byte[] firstKey, byte[] secondKey, byte[] thirdKey, byte[] fourthKey) {
        if (changeRedirect != null) {
            // All six arguments go to the patch in declaration order; a non-null ConstructorCode
            // runs afterSuper and returns before the assignments below, so the fields then hold
            // only what the patch sets.
            ConstructorCode code = PatchProxy.proxy(changeRedirect, "0", new Object[]{currentRollover, nextRollover, firstKey, secondKey, thirdKey, fourthKey});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.currentRollover = currentRollover;
        this.nextRollover = nextRollover;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.fourthKey = fourthKey;
    }

    /**
     * Returns currentRollover, the first constructor argument; the patch ids "0" to "4" are each
     * used once in this class.
     */
    public final KeyDataRollover processApdu() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "1", KeyDataRollover.class);
            if (proxy.isSupported) {
                return (KeyDataRollover) proxy.result;
            }
        }
        return this.currentRollover;
    }

    public final byte[] processDsrp() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.fourthKey;
    }

    /**
     * Returns firstKey, the third constructor argument, while processDsrp() returns fourthKey, the
     * sixth.
     */
    public final byte[] stopContactlessTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.firstKey;
    }

    public final byte[] processQrcTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.secondKey;
    }
}
