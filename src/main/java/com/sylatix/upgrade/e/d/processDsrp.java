/*
 * Copies five byte arrays from another implementation of the same interface when constructed, then
 * returns them unchanged through that interface's getters. The values are read once, in the
 * constructor. The references are kept as they are, with no copy made in this class. Each method
 * checks the static patch hook first and returns the patched result when the hook reports support;
 * otherwise it reads the field it owns.
 */
package com.sylatix.upgrade.e.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class processDsrp implements com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction, Serializable {
    /**
     * Class-wide patch hook; null means no method is redirected. Being static, it is not written
     * when an instance is serialized.
     */
    public static ChangeQuickRedirect 支;
    private byte[] MChipEngine;
    private byte[] processApdu;
    private byte[] processDsrp;
    private byte[] processQrcTransaction;
    private byte[] stopContactlessTransaction;

    public processDsrp(com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction source) {
        // A hot patch may replace the constructor body
        if (支 != null) {
            // A non-null ConstructorCode means a patch takes over after the super call. The method
            // then returns early, and none of the five fields are assigned below.
            ConstructorCode code = PatchProxy.proxy(支, "0", new Object[]{source});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The fields are named differently from the getters. Aid goes to processQrcTransaction,
        // PaymentFci to stopContactlessTransaction, GpoResponse to processApdu, CiacDecline to
        // processDsrp and CvrMaskAnd to MChipEngine. Any getter change must follow this pairing.
        this.processQrcTransaction = source.getAid();
        this.stopContactlessTransaction = source.getPaymentFci();
        this.processApdu = source.getGpoResponse();
        this.processDsrp = source.getCiacDecline();
        this.MChipEngine = source.getCvrMaskAnd();
    }

    @Override // com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction
    public byte[] getAid() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", byte[].class);
            // When the hook does not claim id "1", the stored field below is returned instead.
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction
    public byte[] getCiacDecline() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processDsrp;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction
    public byte[] getCvrMaskAnd() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction
    public byte[] getGpoResponse() {
        if (支 != null) {
            // Id "4" is unique to this getter among the ids "1" to "5" used in this class.
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.processApdu;
    }

    @Override // com.sylatix.upgrade.d.e.c.e.stopContactlessTransaction
    public byte[] getPaymentFci() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "5", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }
}
