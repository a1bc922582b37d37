/*
 * Produces Byte-typed onNotReceivedApduWithinTimeLimit objects through processQrcTransaction,
 * which builds a new e on each call unless a static patch redirect is set and its proxy result is
 * marked supported, in which case that result is returned instead.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Factory producing fresh e instances, each starting with a one-byte zero value.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ByteTagFactory
        implements values<Byte> {
    public static ChangeQuickRedirect instantRunRedirect;

    @Override
    public final onNotReceivedApduWithinTimeLimit<Byte> processQrcTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "1", onNotReceivedApduWithinTimeLimit.class));
            // An unsupported proxy result falls through to the normal construction below.
            if (result.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) result.result;
            }
        }
        return new e(null);
    }
}
