/*
 * Holds two byte arrays and five strings, each with one getter and one setter that store or return
 * the caller's reference unchanged, with no copy or check. Each member first offers the call to
 * changeRedirect through PatchProxy, and a supported answer replaces the field read or skips the
 * field write. Setter and getter names differ for every field, so a value set through
 * processQrcTransaction(String) comes back from processDsrp(), not from processQrcTransaction().
 */
package com.sylatix.mpsdk.d.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionProcessingFinished {
    // Hot-patch hook: when set, each call may be answered by the patch instead of this code.
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set by processQrcTransaction(byte[]), read by onWaitingForAuthenticationTimedOut(); null
     * until set.
     */
    private byte[] firstBytes;
    /**
     * Set by processQrcTransaction(String), read by processDsrp().
     */
    private String firstText;
    /**
     * Set by processDsrp(String), read by processQrcTransaction().
     */
    private String fourthText;
    /**
     * Set by MChipEngine(String), read by processApdu().
     */
    private String fifthText;
    /**
     * Set by processDsrp(byte[]), read by stopContactlessTransaction().
     */
    private byte[] secondBytes;
    /**
     * Set by stopContactlessTransaction(String), read by onTransactionComplete().
     */
    private String secondText;
    /**
     * Set by processApdu(String), read by MChipEngine().
     */
    private String thirdText;

    public onTransactionProcessingFinished() {
        if (changeRedirect != null) {
            // A non-null ConstructorCode hands construction to the patch, which runs afterSuper on
            // this object before the constructor returns.
            ConstructorCode code = PatchProxy.proxy(changeRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public final byte[] onWaitingForAuthenticationTimedOut() {
        if (changeRedirect != null) {
            // Ids run from "0" to "14" with none repeated, one per member, and the class argument
            // gives the type the patch result is cast back to.
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "4", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.firstBytes;
    }

    public final String processDsrp() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "7", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.firstText;
    }

    public final String processQrcTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "10", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.fourthText;
    }

    public final String processApdu() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "5", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.fifthText;
    }

    public final byte[] stopContactlessTransaction() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "14", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.secondBytes;
    }

    public final String onTransactionComplete() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.secondText;
    }

    public final String MChipEngine() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.thirdText;
    }

    public final void processQrcTransaction(byte[] firstBytes) {
        // processQrcTransaction and processDsrp each have a byte[] and a String overload, so a
        // null literal argument must be cast to choose which field it clears; uncast, it does not
        // compile.
        if (changeRedirect == null || !PatchProxy.proxy(firstBytes, this, changeRedirect, "12", byte[].class, Void.TYPE).isSupported) {
            this.firstBytes = firstBytes;
        }
    }

    public final void processQrcTransaction(String firstText) {
        if (changeRedirect == null || !PatchProxy.proxy(firstText, this, changeRedirect, "11", String.class, Void.TYPE).isSupported) {
            this.firstText = firstText;
        }
    }

    public final void processDsrp(String fourthText) {
        if (changeRedirect == null || !PatchProxy.proxy(fourthText, this, changeRedirect, "8", String.class, Void.TYPE).isSupported) {
            this.fourthText = fourthText;
        }
    }

    public final void MChipEngine(String fifthText) {
        if (changeRedirect == null || !PatchProxy.proxy(fifthText, this, changeRedirect, "2", String.class, Void.TYPE).isSupported) {
            this.fifthText = fifthText;
        }
    }

    /**
     * Stores into secondBytes, not into fourthText that processDsrp(String) writes; the argument
     * type alone picks the field.
     */
    public final void processDsrp(byte[] secondBytes) {
        if (changeRedirect == null || !PatchProxy.proxy(secondBytes, this, changeRedirect, "9", byte[].class, Void.TYPE).isSupported) {
            this.secondBytes = secondBytes;
        }
    }

    public final void stopContactlessTransaction(String secondText) {
        if (changeRedirect == null || !PatchProxy.proxy(secondText, this, changeRedirect, "13", String.class, Void.TYPE).isSupported) {
            this.secondText = secondText;
        }
    }

    /**
     * Writes thirdText, which MChipEngine() returns, while the processApdu() getter returns
     * fifthText instead.
     */
    public final void processApdu(String thirdText) {
        if (changeRedirect == null || !PatchProxy.proxy(thirdText, this, changeRedirect, "6", String.class, Void.TYPE).isSupported) {
            this.thirdText = thirdText;
        }
    }
}
