/*
 * Implements the values factory interface for initCommandHandlers, so generic code can create that
 * tag without knowing its class. Each call without a supporting patch builds a separate object.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

/**
 * Factory producing fresh initCommandHandlers instances, which hold no value until set.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers$2
        implements values<onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect instantRunRedirect;

    @Override
    public final onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
        if (instantRunRedirect != null) {
            // Key "1" identifies this method to the patch. When the patch reports isSupported, its
            // result is only cast, not checked, before being returned.
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "1", onNotReceivedApduWithinTimeLimit.class));
            if (result.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        // The constructor ignores its command argument, so null is passed.
        return new initCommandHandlers(null);
    }
}
