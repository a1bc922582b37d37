/*
 * Holds one command byte array and one response byte array. processApdu(byte[]) stores the
 * command, which processDsrp() returns. processQrcTransaction(byte[]) stores the response, which
 * MChipEngine() returns. Arrays are stored and handed back by reference, with no copy. When
 * instantRunRedirect is set, each method first passes the call to PatchProxy with its own index
 * string, and uses the proxy's result instead of the field if it reports isSupported.
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class processApdu {
    /**
     * Static, so it applies to every instance. While it is null, each method only reads or writes
     * its field.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    private byte[] command;
    private byte[] response;

    public processApdu() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final byte[] processDsrp() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.command;
    }

    public final void processApdu(byte[] command) {
        // The command is stored only when no redirect is set or the proxy declines the call. A
        // call the proxy handles leaves the field as it was.
        if (instantRunRedirect == null || !PatchProxy.proxy(command, this, instantRunRedirect, "2", byte[].class, void.class).isSupported) {
            this.command = command;
        }
    }

    public final byte[] MChipEngine() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "1", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.response;
    }

    public final void processQrcTransaction(byte[] response) {
        if (instantRunRedirect == null || !PatchProxy.proxy(response, this, instantRunRedirect, "4", byte[].class, void.class).isSupported) {
            this.response = response;
        }
    }
}
