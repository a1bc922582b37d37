/*
 * A plain holder for three Strings, one byte array and two ints, with accessors crossed over to
 * fields of other names. Each member first checks 支 and goes through PatchProxy with its own index
 * ("0" to "12"), keeping the stored field only when the proxy reports the call unsupported. The
 * pairs are MChipEngine(int) to processApdu(), processApdu(int) to stopContactlessTransaction(),
 * processApdu(String) to onTransactionComplete(), processApdu(byte[]) to processQrcTransaction(),
 * processDsrp(String) to MChipEngine(), and stopContactlessTransaction(String) to processDsrp().
 * The int fields read as 0 until set, and the others as null.
 */
package com.sylatix.upgrade.a.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class stopContactlessTransaction {
    // Hot-patch hook: when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect 支;
    private String MChipEngine;
    private String onNotReceivedApduWithinTimeLimit;
    private byte[] processApdu;
    private int processDsrp;
    private String processQrcTransaction;
    private int stopContactlessTransaction;

    public stopContactlessTransaction() {
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
            }
        }
    }

    public final String MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    public final void MChipEngine(int i) {
        // The int is boxed with Integer.valueOf for the proxy call, and Integer.TYPE declares the
        // parameter as the primitive type.
        if (支 == null || !PatchProxy.proxy(Integer.valueOf(i), this, 支, "2", Integer.TYPE, Void.TYPE).isSupported) {
            this.stopContactlessTransaction = i;
        }
    }

    /**
     * The only reader of the value stored by processApdu(String).
     */
    public final String onTransactionComplete() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.onNotReceivedApduWithinTimeLimit;
    }

    public final int processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", Integer.TYPE);
            if (proxy.isSupported) {
                // The patched result is unboxed here, so a supported patch has to return an
                // Integer for this cast to succeed.
                return ((Integer) proxy.result).intValue();
            }
        }
        // Returns what MChipEngine(int) stored. After processApdu(7) alone, this still returns 0,
        // while stopContactlessTransaction() returns 7.
        return this.stopContactlessTransaction;
    }

    public final void processApdu(int i) {
        if (支 == null || !PatchProxy.proxy(Integer.valueOf(i), this, 支, "5", Integer.TYPE, Void.TYPE).isSupported) {
            this.processDsrp = i;
        }
    }

    /**
     * The String, int and byte-array overloads of processApdu each write a different field, and
     * none of them is read by processApdu().
     */
    public final void processApdu(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "6", String.class, Void.TYPE).isSupported) {
            this.onNotReceivedApduWithinTimeLimit = value;
        }
    }

    public final void processApdu(byte[] value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "7", byte[].class, Void.TYPE).isSupported) {
            this.processApdu = value;
        }
    }

    public final String processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "8", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Returns the value written by stopContactlessTransaction(String).
        return this.MChipEngine;
    }

    public final void processDsrp(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "9", String.class, Void.TYPE).isSupported) {
            this.processQrcTransaction = value;
        }
    }

    public final byte[] processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "10", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        // Returns the array reference stored by processApdu(byte[]).
        return this.processApdu;
    }

    public final int stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "11", Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        // Returns the int written by processApdu(int), and 0 before that call.
        return this.processDsrp;
    }

    /**
     * Read back only through processDsrp(), not through a getter of this name.
     */
    public final void stopContactlessTransaction(String value) {
        if (支 == null || !PatchProxy.proxy(value, this, 支, "12", String.class, Void.TYPE).isSupported) {
            this.MChipEngine = value;
        }
    }
}
