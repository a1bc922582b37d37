/*
 * Wraps a finished onWaitingForAuthenticationTimedOut builder, such as the one
 * MChipEngine.processDsrp() produces, and exposes it in several forms. These are the builder
 * itself, two single bytes obtained through its MChipEngine(0) and MChipEngine(1), and a TlvObject
 * under the static tag object. Each accessor first gives the patch redirect 支 a chance to supply
 * the result.
 */
package com.sylatix.mchipengine.d.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onTransactionErrorAsync;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processQrcTransaction extends com.sylatix.mchipengine.emvtags.b.b.processQrcTransaction<onWaitingForAuthenticationTimedOut> implements onTransactionErrorAsync {
    public static ChangeQuickRedirect 支;
    // Issuer Application Data tag (9F10)
    private static final onWaitingForAuthenticationTimedOut processDsrp = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{-97, 16});

    /**
     * Keeps the given builder by reference in the inherited MChipEngine_2 field, and null is not
     * checked. With null, processDsrp() and stopContactlessTransaction() would throw
     * NullPointerException.
     */
    public processQrcTransaction(onWaitingForAuthenticationTimedOut dataObjectTlv) {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{dataObjectTlv});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        MChipEngine_2 = dataObjectTlv;
    }

    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return MChipEngine_2;
    }

    public final byte processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte.class);
            if (result.isSupported) {
                // Unboxing the patch result requires the patch to return a Byte.
                return (Byte) result.result;
            }
        }
        // Asks the builder with argument 1, while stopContactlessTransaction() asks with argument
        // 0.
        return MChipEngine_2.MChipEngine(1);
    }

    public final TlvObject processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", TlvObject.class);
            if (result.isSupported) {
                return (TlvObject) result.result;
            }
        }
        // A new TlvObject is created on each call. It pairs the one static tag instance shared by
        // all wrappers with the value that onWaitingForAuthenticationTimedOut.processApdu derives
        // from the wrapped builder.
        return new TlvObject(processDsrp, onWaitingForAuthenticationTimedOut.processApdu(MChipEngine_2));
    }

    public final byte stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", byte.class);
            if (result.isSupported) {
                return (Byte) result.result;
            }
        }
        return MChipEngine_2.MChipEngine(0);
    }

    @Override
    public final void wipe() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "6", void.class).isSupported) {
            return;
        }
    }
}
