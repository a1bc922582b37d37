/*
 * Factory registered under processApdu.class in setPreviousTapContext's map: each call to
 * processQrcTransaction() returns a new, empty processApdu holder for tag 9F45 unless the patch
 * hook supplies the result, so callers of the map never share one holder's state.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processApdu$2 implements values<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut> {
    /**
     * Patch hook used by this class's constructor and method; while it is null, every call runs
     * the plain code below.
     */
    public static ChangeQuickRedirect 支;

    public processApdu$2() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final onNotReceivedApduWithinTimeLimit<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut> processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", onNotReceivedApduWithinTimeLimit.class);
            if (proxy.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) proxy.result;
            }
        }
        // The null goes to the processApdu(ApduCommand) constructor, which runs the no-argument
        // constructor and hands the argument only to the patch hook.
        return new processApdu(null);
    }
}
