/*
 * Wraps raw bytes in a container and, once at construction, derives an int counter from them,
 * which stopContactlessTransaction() returns. MChipEngine() pairs the container's encoding with a
 * fixed two-byte tag as a TlvObject, and processDsrp() returns the container itself. As in the
 * sibling classes, the static redirect lets PatchProxy answer any call first.
 */
package com.sylatix.mchipengine.emvtags.b.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processDsrp extends processQrcTransaction<onWaitingForAuthenticationTimedOut> {
    /**
     * While non-null, each constructor and method offers its call to PatchProxy before running its
     * own body.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Fixed tag bytes -97 and 54, built once and shared by every instance.
     */
    private static final onWaitingForAuthenticationTimedOut processApdu = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{(byte) -97, (byte) 54});
    /**
     * Set once in the constructor. Later writes through the container returned by processDsrp() do
     * not update it.
     */
    private int processDsrp;

    public processDsrp(byte[] rawValue) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{rawValue});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        MChipEngine_2 = onWaitingForAuthenticationTimedOut.processDsrp(rawValue);
        // Computed from the result of the container's processQrcTransaction() through the utils
        // MChipEngine.MChipEngine helper, then cast to int.
        this.processDsrp = (int) com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(((onWaitingForAuthenticationTimedOut) MChipEngine_2).processQrcTransaction());
    }

    public final TlvObject MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", TlvObject.class);
            if (result.isSupported) {
                return (TlvObject) result.result;
            }
        }
        // Builds a new TlvObject on each call, from the container as it is at call time, unlike
        // the cached counter.
        return new TlvObject(processApdu, onWaitingForAuthenticationTimedOut.processApdu(MChipEngine_2));
    }

    public final onWaitingForAuthenticationTimedOut processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // Returns the field itself, so writes through it change later MChipEngine() output but not
        // the cached counter.
        return MChipEngine_2;
    }

    public final int stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.processDsrp;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Each call builds a text holding the cached counter and the container, passes it to d on
        // the object returned by onNotReceivedApduWithinTimeLimit.processQrcTransaction(), and
        // then returns only the fixed name.
        onNotReceivedApduWithinTimeLimit.processQrcTransaction().d(new StringBuilder("[ApplicationTransactionCounter=").append(this.processDsrp).append(" (raw bytes=").append(MChipEngine_2).append(")]").toString());
        return "ApplicationTransactionCounter";
    }
}
