/*
 * Keeps a fixed snapshot of five byte arrays read from another implementation of the same
 * interface and hands them back through that interface's getters. The constructor reads each value
 * once, so arrays the source returns later are not seen here. The arrays are stored by reference
 * and are not copied in this class. Every method, the constructor included, first asks the static
 * patch hook and returns the hook's answer when it has one; otherwise it uses the stored fields.
 */
package com.sylatix.upgrade.e.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class onTransactionProcessingFinished implements com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit, Serializable {
    /**
     * Static hook shared by all instances; while it is null every method runs its own body.
     * Because it is static, it is never part of the serialized form.
     */
    public static ChangeQuickRedirect 支;
    private byte[] MChipEngine;
    private byte[] processApdu;
    private byte[] processDsrp;
    private byte[] processQrcTransaction;
    private byte[] stopContactlessTransaction;

    public onTransactionProcessingFinished(com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit source) {
        // A hot patch may replace the constructor body
        if (支 != null) {
            // "0" names the constructor to the patch dispatcher. A non-null result means the patch
            // finishes construction after the super call, and the field assignments below are
            // skipped, so the fields keep their defaults here.
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{source});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Field names do not match the getters: P goes to MChipEngine, Q to processApdu, U to
        // stopContactlessTransaction, Dp to processDsrp and Dq to processQrcTransaction. Keep the
        // getters below in step with this mapping.
        this.MChipEngine = source.getP();
        this.processApdu = source.getQ();
        this.stopContactlessTransaction = source.getU();
        this.processDsrp = source.getDp();
        this.processQrcTransaction = source.getDq();
    }

    @Override // com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit
    public byte[] getDp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", byte[].class);
            // If the patch does not handle id "1", control falls through and the stored field is
            // returned unchanged.
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processDsrp;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit
    public byte[] getDq() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit
    public byte[] getP() {
        if (支 != null) {
            // Each getter passes its own id string, "1" through "5", so the dispatcher can tell
            // the methods apart.
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit
    public byte[] getQ() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processApdu;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.onNotReceivedApduWithinTimeLimit
    public byte[] getU() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }
}
