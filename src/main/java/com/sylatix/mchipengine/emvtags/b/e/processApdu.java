/*
 * Holds one tag-9F45 element whose typed value is the very same onWaitingForAuthenticationTimedOut
 * object as its raw value, so no conversion takes place. Both constructors leave the holder as the
 * superclass constructor made it, processQrcTransaction(tagValue) fills it, and MChipEngine()
 * reports the tag that setPreviousTapContext compares in its tag-to-factory lookup. When 支 is set,
 * each member first offers its call to PatchProxy under its own index string, and the plain path
 * runs only if the patch reports the call unsupported.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processApdu extends onNotReceivedApduWithinTimeLimit<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect 支;

    public processApdu() {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * The command is not stored: after the no-argument constructor has run, it only reaches the
     * patch hook, so the holder starts out the same whichever command is passed.
     */
    public processApdu(ApduCommand apduCommand) {
        this();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{apduCommand});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final void processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tagValue) {
        // A patch that reports isSupported replaces both stores; otherwise the raw store happens
        // before the typed one.
        if (支 == null || !PatchProxy.proxy(tagValue, this, 支, "3", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, Void.TYPE).isSupported) {
            // The incoming value is stored as-is, as both the raw bytes and the value.
            super.processQrcTransaction(tagValue);
            super.processApdu(tagValue);
        }
    }

    @Override
    public final com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        // A new tag object is built on every call, and setPreviousTapContext compares tags with
        // equals, so nothing depends on identity.
        return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine("9F45");
    }
}
