/*
 * Factory for processDsrp holders, handed out by processDsrp.processDsrp() and registered under
 * processDsrp.class in setPreviousTapContext. Each call creates a new holder through the
 * ApduCommand constructor, which keeps the default raw and Long values set by the no-argument
 * constructor.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processDsrp$2 implements values<Long> {
    public static ChangeQuickRedirect 支;

    public processDsrp$2() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final onNotReceivedApduWithinTimeLimit<Long> processQrcTransaction() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", onNotReceivedApduWithinTimeLimit.class);
            if (proxy.isSupported) {
                return (onNotReceivedApduWithinTimeLimit) proxy.result;
            }
        }
        // The cast picks the ApduCommand constructor rather than processDsrp(Long), since a bare
        // null would match both overloads.
        return new processDsrp((ApduCommand) null);
    }
}
