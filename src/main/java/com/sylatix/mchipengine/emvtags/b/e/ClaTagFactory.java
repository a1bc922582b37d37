/*
 * Produces Long-typed onNotReceivedApduWithinTimeLimit objects through processQrcTransaction,
 * which builds a new getCla on each call unless a static patch redirect is set and its proxy
 * result is marked supported, in which case that result is returned.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Factory producing fresh getCla instances holding the four-byte default.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ClaTagFactory
        implements values<Long> {
    public static ChangeQuickRedirect instantRunRedirect;

    @Override
    public final onNotReceivedApduWithinTimeLimit<Long> processQrcTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "1", onNotReceivedApduWithinTimeLimit.class));
            if (result.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        // Built fresh per call, so no two callers get the same object.
        return new getCla(null);
    }
}
