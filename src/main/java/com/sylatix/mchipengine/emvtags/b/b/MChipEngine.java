/*
 * Holds one byte, starting at 0, that callers switch between 0x80 and 0 and read back in two ways:
 * wrapped alone, or paired with a fixed two-byte tag as a TlvObject. Every constructor and method
 * first checks the static redirect. When PatchProxy reports the call supported, its result
 * replaces the body below. wipe() puts the byte back to 0, so a reused instance starts from the
 * same value as a new one.
 */
package com.sylatix.mchipengine.emvtags.b.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onTransactionErrorAsync;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine extends processQrcTransaction<Byte> implements onTransactionErrorAsync {
    /**
     * When non-null, every constructor and method offers its call to PatchProxy first; while it
     * stays null, the bodies below always run.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Fixed tag bytes -97 and 39, built once and shared by all instances;
     * stopContactlessTransaction() pairs them with the current byte.
     */
    private static final onWaitingForAuthenticationTimedOut processApdu = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte) -97, (byte) 39});

    public MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // A non-null ConstructorCode means the patch handles construction, so the starting
            // value of 0 below is not assigned on that path.
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Starts at 0, which the %02X format prints as 00.
        MChipEngine_2 = (byte) 0;
        Integer valueOf = Integer.valueOf(0);
        Object[] objArr = new Object[1];
        objArr[0] = valueOf;
        d("CID initialize %02X", objArr);
    }

    public final void MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }
        // (byte) -128 is 0x80, so the format prints 80; processDsrp() and wipe() both return the
        // byte to 0.
        MChipEngine_2 = Byte.valueOf((byte) -128);
        Byte valueOf = MChipEngine_2;
        Object[] objArr = new Object[1];
        objArr[0] = valueOf;
        d("CID indicateOnlineDecisionSoArqcReturned, new cid=%02X", objArr);
    }

    public final void processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "3", void.class).isSupported) {
            return;
        }
        MChipEngine_2 = Byte.valueOf((byte) 0);
        Byte valueOf = MChipEngine_2;
        Object[] objArr = new Object[1];
        objArr[0] = valueOf;
        d("CID indicateDeclineSoAacReturned, new cid=%02X", objArr);
    }

    public final onWaitingForAuthenticationTimedOut processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // Wraps only the current byte, with no tag, so the result reflects whichever setter ran
        // last.
        return onWaitingForAuthenticationTimedOut.processQrcTransaction(MChipEngine_2.byteValue());
    }

    public final TlvObject stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", TlvObject.class);
            if (result.isSupported) {
                return (TlvObject) result.result;
            }
        }
        // Builds a new TlvObject on each call from the shared tag and the byte as it is at call
        // time.
        return new TlvObject(processApdu, onWaitingForAuthenticationTimedOut.processQrcTransaction(MChipEngine_2.byteValue()));
    }

    @Override
    public final void wipe() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "6", void.class).isSupported) {
            return;
        }
        MChipEngine_2 = Byte.valueOf((byte) 0);
    }
}
