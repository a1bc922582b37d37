/*
 * Holds the contactless-scope state of one engine instance, plus one previous-tap context that the
 * whole process shares. The three static methods clear, set and read that shared context. Setting
 * succeeds only while the context is empty, so a caller must clear it before storing a new one.
 * Instance methods store and return a DolEntry list, two onWaitingForAuthenticationTimedOut values
 * and a Purpose that starts as UNKNOWN. Each method except the constructor first offers the call
 * to PatchProxy through the static 支 field, and returns the proxy result instead when it reports
 * the call supported.
 */
package com.sylatix.mchipengine.f.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.f.c.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu extends MChipEngine {
    /**
     * Static, so one value serves every instance. While it is null, each method runs its own body;
     * otherwise PatchProxy.proxy receives the arguments and a per-method index string and may
     * answer the call.
     */
    public static ChangeQuickRedirect 支;
    // Context of the previous tap, kept until it is cleared
    private static onNotReceivedApduWithinTimeLimit processDsrp;
    /**
     * Set by MChipEngine(List) and returned by processQrcTransaction(). The reference is stored as
     * given and stays null until that setter runs.
     */
    private List<DolEntry> processQrcTransaction;
    /**
     * Written by stopContactlessTransaction(value) and read by initCommandHandlers(); null until
     * written.
     */
    private onWaitingForAuthenticationTimedOut stopContactlessTransaction;
    /**
     * Built from raw bytes by processQrcTransaction(byte[]) and returned by
     * onTransactionProcessingFinished(). Each call replaces the earlier value.
     */
    private onWaitingForAuthenticationTimedOut MChipEngine;
    /**
     * Stays UNKNOWN from the constructor until onNotReceivedApduWithinTimeLimit() sets
     * AUTHENTICATE or onTransactionComplete() sets AUTHORIZE. No method restores UNKNOWN, and the
     * later of those two calls decides the value.
     */
    private Purpose purpose;

    public processApdu() {
        this.purpose = Purpose.UNKNOWN;
    }

    /**
     * Clears the shared context for all instances, which is the only way to let
     * processApdu(tapContext) store a new one.
     */
    public static void processApdu() {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[0], null, 支, "8", new Class[0], Void.TYPE).isSupported) {
                return;
            }
        }
        processDsrp = null;
        com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction().d(">>> clearing PreviousTapContext");
    }

    /**
     * First writer wins: while a context is stored, the new one is dropped and the logger only
     * gets a message that one is already set, so this call does not replace it.
     */
    public static void processApdu(onNotReceivedApduWithinTimeLimit tapContext) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{tapContext}, null, 支, "9", new Class[]{onNotReceivedApduWithinTimeLimit.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        MChipLogger logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        if (processDsrp == null) {
            processDsrp = tapContext;
            logger.d(">>> setting PreviousTapContext %s", tapContext);
        } else {
            logger.w(">>> sPreviousTapContext is already set");
        }
    }

    /**
     * Returns the shared context, or null before any set and after a clear.
     */
    public static onNotReceivedApduWithinTimeLimit processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, 支, "10", new Class[0], onNotReceivedApduWithinTimeLimit.class);
            if (proxy.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) proxy.result;
            }
        }
        return processDsrp;
    }

    @Override
    public final CredentialsScope MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "1", new Class[0], CredentialsScope.class);
            if (proxy.isSupported) {
                return (CredentialsScope) proxy.result;
            }
        }
        return CredentialsScope.CONTACTLESS;
    }

    public final void MChipEngine(List<DolEntry> list) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{list}, this, 支, "2", new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        this.processQrcTransaction = list;
    }

    public final onWaitingForAuthenticationTimedOut initCommandHandlers() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "3", new Class[0], onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        return this.stopContactlessTransaction;
    }

    /**
     * Sets AUTHENTICATE. Together with onTransactionComplete(), it is one of only two ways to move
     * the purpose off UNKNOWN.
     */
    public final void onNotReceivedApduWithinTimeLimit() {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[0], this, 支, "4", new Class[0], Void.TYPE).isSupported) {
                return;
            }
        }
        this.purpose = Purpose.AUTHENTICATE;
    }

    public final void onTransactionComplete() {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[0], this, 支, "5", new Class[0], Void.TYPE).isSupported) {
                return;
            }
        }
        this.purpose = Purpose.AUTHORIZE;
    }

    public final onWaitingForAuthenticationTimedOut onTransactionProcessingFinished() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "6", new Class[0], onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        return this.MChipEngine;
    }

    public final Purpose onWaitingForAuthenticationTimedOut() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "7", new Class[0], Purpose.class);
            if (proxy.isSupported) {
                return (Purpose) proxy.result;
            }
        }
        return this.purpose;
    }

    public final List<DolEntry> processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "11", new Class[0], List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        return this.processQrcTransaction;
    }

    /**
     * The bytes go through onWaitingForAuthenticationTimedOut.processDsrp, and the result
     * overwrites the field that onTransactionProcessingFinished() reads.
     */
    public final void processQrcTransaction(byte[] bytes) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{bytes}, this, 支, "12", new Class[]{byte[].class}, Void.TYPE).isSupported) {
                return;
            }
        }
        this.MChipEngine = onWaitingForAuthenticationTimedOut.processDsrp(bytes);
    }

    /**
     * Unlike processQrcTransaction(), which returns the stored list, this method derives a list
     * from the objects returned by i() and d() and ignores the stored one.
     */
    public final List<DolEntry> stopContactlessTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, 支, "13", new Class[0], List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
        }
        // i() is cast to com.sylatix.mchipengine.a.MChipEngine, so any other type throws
        // ClassCastException. Its flag picks which branch of d().processQrcTransaction() supplies
        // the list. Nothing is cached, so every call recomputes the result.
        return (((com.sylatix.mchipengine.a.MChipEngine) i()).MChipEngine()
                ? d().processQrcTransaction().processQrcTransaction()
                : d().processQrcTransaction().MChipEngine()).processApdu().processApdu();
    }

    public final void stopContactlessTransaction(onWaitingForAuthenticationTimedOut value) {
        if (支 != null) {
            if (PatchProxy.proxy(new Object[]{value}, this, 支, "14", new Class[]{onWaitingForAuthenticationTimedOut.class}, Void.TYPE).isSupported) {
                return;
            }
        }
        this.stopContactlessTransaction = value;
    }
}
