/*
 * Holds a tag-5F21 element as a raw onWaitingForAuthenticationTimedOut value together with a
 * String read from it. Both constructors leave the holder empty; processQrcTransaction(tagValue)
 * fills it, and MChipEngine() reports the tag used by setPreviousTapContext's reverse lookup. A
 * non-null 支 lets PatchProxy take over any call that it reports as supported.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processQrcTransaction extends onNotReceivedApduWithinTimeLimit<String> {
    public static ChangeQuickRedirect 支;

    public processQrcTransaction() {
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
     * The argument only reaches the patch hook and is not stored.
     */
    public processQrcTransaction(ApduCommand apduCommand) {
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
        if (支 == null || !PatchProxy.proxy(tagValue, this, 支, "3", com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.class, Void.TYPE).isSupported) {
            super.processQrcTransaction(tagValue);
            // The String is whatever tagValue.processApdu() returns, read after the raw store; a
            // null tagValue throws NullPointerException at that call.
            super.processApdu(tagValue.processApdu());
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
        // The tag is rebuilt on each call, and lookups compare it with equals.
        return com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine("5F21");
    }
}
