/*
 * Model for tag 5F2A whose typed value is always the processApdu() string of its raw value. Every
 * constructor first runs the no-arg body, which sets a default value built by
 * processQrcTransaction(2). The Character constructor then replaces that default with an encoding
 * of the character. Later raw values arrive through the override, which re-derives the string so
 * the two values stay matched. The static processDsrp supplies a factory for default models.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class valueOf extends onNotReceivedApduWithinTimeLimit<String> {
    /**
     * This is separate from the base class's instantRunRedirect, so patching this class does not
     * redirect the inherited methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public valueOf() {
        super();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0");
            // A non-null ConstructorCode finishes construction in afterSuper and the default is
            // never set, so both values stay null unless the patch sets them.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A d.stopContactlessTransaction thrown here is dropped, so construction still succeeds,
        // possibly with one or both values still null.
        try {
            onWaitingForAuthenticationTimedOut tLVList = onWaitingForAuthenticationTimedOut.processQrcTransaction(2);

            // The constructor calls super directly rather than the override, so patch id "5" is
            // not consulted while constructing.
            super.processQrcTransaction(tLVList);
            super.processApdu(tLVList.processApdu());
        } catch (stopContactlessTransaction e) {}
    }

    public valueOf(Character ch) {
        this();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // This hook runs only after this() has set the default, and a patch that returns here
            // leaves that default in place.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "2", new Object[]{ch});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A null character keeps the default from this(). Otherwise the encoding replaces both
        // values, the typed one first and then the raw one.
        if (ch != null) {
            onWaitingForAuthenticationTimedOut encoded = onWaitingForAuthenticationTimedOut.processDsrp(com.sylatix.mchipengine.utils.processDsrp.processApdu(ch.charValue())).processDsrp(2);
            super.processApdu(encoded.processApdu());
            super.processQrcTransaction(encoded);
        }
    }

    public valueOf(ApduCommand apdu) {
        this();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "1", new Object[]{apdu});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "3", onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        // EMV tag 5F2A: Transaction Currency Code
        return onWaitingForAuthenticationTimedOut.MChipEngine("5F2A");
    }

    @Override
    public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tLVList) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported patch changes neither value. Otherwise the raw value is stored first and the
        // string is re-derived from that same argument.
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(tLVList, this, changeQuickRedirect2, "5", onWaitingForAuthenticationTimedOut.class, void.class).isSupported) {
            super.processQrcTransaction(tLVList);
            super.processApdu(tLVList.processApdu());
        }
    }

    public static values<String> processDsrp() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, changeQuickRedirect2, "4", values.class);
            if (proxy.isSupported) {
                return (values) proxy.result;
            }
        }
        return new TransactionCurrencyCodeFactory();
    }
}
