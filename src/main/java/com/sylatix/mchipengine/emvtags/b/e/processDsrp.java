/*
 * Holds a tag-9F02 element as both a raw onWaitingForAuthenticationTimedOut value and a Long,
 * converting between them through utils.processDsrp in each direction. Every constructor starts
 * with the no-argument one, which stores a default raw value built by
 * onWaitingForAuthenticationTimedOut.processQrcTransaction(6) and the Long derived from it.
 * processDsrp(Long) then overwrites both from a number, and processQrcTransaction(tagValue)
 * overwrites them from incoming data. When 支 is set, PatchProxy can take over any member, and a
 * constructor returns early once patch code runs.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class processDsrp extends onNotReceivedApduWithinTimeLimit<Long> {
    public static ChangeQuickRedirect 支;

    public processDsrp() {
        super();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                // With patch constructor code present, the default value is never built;
                // processDsrp(Long) returns early in the same way and skips its own stores.
                return;
            }
        }
        try {
            // Lets the checked exception be caught below
            if (false) {
                throw (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction) null;
            }
            com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut rawValue = com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processQrcTransaction(6);
            super.processQrcTransaction(rawValue);
            // The Long is derived from the raw value just stored, so both fields describe the same
            // default.
            super.processApdu(com.sylatix.mchipengine.utils.processDsrp.MChipEngine(rawValue.processQrcTransaction()));
        } catch (com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction e) {
        }
    }

    public processDsrp(Long l) {
        this();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "2", new Object[]{l});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A null Long leaves the defaults from the no-argument constructor in place. Otherwise the
        // Long is stored first and the raw value is rebuilt from it: utils.processDsrp.processApdu
        // converts the number, onWaitingForAuthenticationTimedOut.processDsrp wraps the result,
        // and processDsrp(6) is applied to that before it is stored.
        if (l != null) {
            super.processApdu(l);
            super.processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.processDsrp(com.sylatix.mchipengine.utils.processDsrp.processApdu(l.longValue())).processDsrp(6));
        }
    }

    public processDsrp(ApduCommand apduCommand) {
        this();
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{apduCommand});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    /**
     * Returns a new factory on each call; setPreviousTapContext keeps the one it gets during its
     * static initialisation.
     */
    public static values<Long> processDsrp() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, 支, "4", values.class);
            if (proxy.isSupported) {
                return (values) proxy.result;
            }
        }
        return new processDsrp$2();
    }

    @Override
    public final com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut MChipEngine() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "3", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class);
            if (proxy.isSupported) {
                return (com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut) proxy.result;
            }
        }
        return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine("9F02");
    }

    @Override
    public final void processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut tagValue) {
        if (支 == null || !PatchProxy.proxy(tagValue, this, 支, "5", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, Void.TYPE).isSupported) {
            super.processQrcTransaction(tagValue);
            // Unless a patch takes the call, the Long is recomputed from the incoming raw value,
            // so the two stored values stay consistent with each other.
            super.processApdu(com.sylatix.mchipengine.utils.processDsrp.MChipEngine(tagValue.processQrcTransaction()));
        }
    }
}
