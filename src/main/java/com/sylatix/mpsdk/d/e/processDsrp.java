/*
 * Carries two strings and two byte arrays, and each is written and read through a pair of methods
 * whose names do not match. referenceId is written by processDsrp(String) and read by
 * MChipEngine(). dataBlock is written by processQrcTransaction(byte[]) and read by processApdu().
 * label is written and read by the two stopContactlessTransaction overloads. secondaryData is
 * written by MChipEngine(byte[]) and read by processDsrp(). The constructor assigns nothing, so
 * every field stays null until its setter runs. When instantRunRedirect is set, each call first
 * goes to PatchProxy with its own index string, and a result marked isSupported replaces the field
 * access.
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class processDsrp {
    public static ChangeQuickRedirect instantRunRedirect;
    private String label;
    private byte[] dataBlock;
    private String referenceId;
    private byte[] secondaryData;

    /**
     * If PatchProxy returns constructor code for index "0", its afterSuper runs on this object and
     * the constructor ends there.
     */
    public processDsrp() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final String MChipEngine() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.referenceId;
    }

    /**
     * Shares its name with the no-argument processDsrp(), but this overload writes referenceId,
     * not secondaryData. The argument type decides which field is touched.
     */
    public final void processDsrp(String referenceId) {
        if (instantRunRedirect == null || !PatchProxy.proxy(referenceId, this, instantRunRedirect, "4", String.class, void.class).isSupported) {
            this.referenceId = referenceId;
        }
    }

    public final byte[] processApdu() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.dataBlock;
    }

    public final void processQrcTransaction(byte[] dataBlock) {
        if (instantRunRedirect == null || !PatchProxy.proxy(dataBlock, this, instantRunRedirect, "6", byte[].class, void.class).isSupported) {
            this.dataBlock = dataBlock;
        }
    }

    public final String stopContactlessTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "7", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.label;
    }

    public final void stopContactlessTransaction(String label) {
        if (instantRunRedirect == null || !PatchProxy.proxy(label, this, instantRunRedirect, "8", String.class, void.class).isSupported) {
            this.label = label;
        }
    }

    public final byte[] processDsrp() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.secondaryData;
    }

    /**
     * Writes secondaryData, the field that processDsrp() reads back. It does not affect the
     * referenceId returned by MChipEngine().
     */
    public final void MChipEngine(byte[] secondaryData) {
        if (instantRunRedirect == null || !PatchProxy.proxy(secondaryData, this, instantRunRedirect, "2", byte[].class, void.class).isSupported) {
            this.secondaryData = secondaryData;
        }
    }
}
