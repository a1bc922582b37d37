/*
 * Supplies String-typed values callers with a processQrcTransaction that builds a new valueOf
 * holding no ApduCommand on every call. The constructor and that method each check the static
 * changeQuickRedirect hook first, and use a PatchProxy replacement when one is offered.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

/**
 * Builds default valueOf tags for callers that work through values.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionCurrencyCodeFactory implements values<String> {
    /**
     * Static, so it is null until set; while it is null every member here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TransactionCurrencyCodeFactory() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0");
            if (code != null) {
                // A replacement constructor body, if PatchProxy supplies one, runs on the new
                // object here, and construction ends early.
                code.afterSuper(this);
                return;
            }
        }
    }

    @Override
    public final onNotReceivedApduWithinTimeLimit<String> processQrcTransaction() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            // Id "1" and the expected class select this method's patch; when isSupported is false,
            // control falls through to the local body.
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "1", onNotReceivedApduWithinTimeLimit.class);
            if (proxy.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) proxy.result;
            }
        }
        // The cast types the null as ApduCommand, so the valueOf constructor taking that type is
        // chosen, and each call gets a fresh instance.
        return new valueOf((ApduCommand) null);
    }
}
