/*
 * Factory whose processQrcTransaction() returns a new stopContactlessTransaction holder, built
 * with a null argument, on each call, unless the patch hook in 支 reports the call supported and
 * supplies the result. Its element type is the utils onWaitingForAuthenticationTimedOut class, so
 * the holders it makes are typed on raw tag values.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class stopContactlessTransaction$4 implements values<com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect 支;

    public stopContactlessTransaction$4() {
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
        // Which stopContactlessTransaction constructor the null selects depends on that class's
        // overloads; whichever it is must produce an onNotReceivedApduWithinTimeLimit over the
        // same element type.
        return new stopContactlessTransaction(null);
    }
}
