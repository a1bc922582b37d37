/*
 * Response with no fields of its own: it records only the token reference passed to BaseResponse,
 * and its constructor body does nothing beyond the patch hook.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionCompleteResponse extends BaseResponse
{
    public static ChangeQuickRedirect instantRunRedirect;

    public TransactionCompleteResponse(final String s) {
        // The token reference is set here, before the patch check, so it is kept on both paths.
        super(s);
        ChangeQuickRedirect redirect = instantRunRedirect;
        Object[] args = {s};
        ConstructorCode code = null;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "0", args);
        }
        // No return is needed after afterSuper because nothing follows in the constructor.
        if (code != null) {
            code.afterSuper(this);
        }
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        super.getTokenUniqueReference();
        // The simple class name, "TransactionCompleteResponse", unless the patch supplies a
        // string.
        return TransactionCompleteResponse.class.getSimpleName();
    }
}
