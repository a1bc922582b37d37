package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

/**
 * Factory producing fresh i instances holding the three-byte default.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DateTagFactory
        implements values<onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect instantRunRedirect;

    @Override
    public final onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "1", onNotReceivedApduWithinTimeLimit.class));
            if (result.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        // The cast is required because i has two one-argument constructors, so a bare null
        // would be ambiguous and not compile.
        return new i((ApduCommand) null);
    }
}
