/*
 * Response that pairs the token reference from BaseResponse with an array of SingleUseKeyStatus
 * values, serialized under "transactionCredentialsStatus". Its fields, key name and methods match
 * CredentialStatusResponse, but the two are separate final classes whose only shared parent is
 * BaseResponse, so a value of one cannot be used where the other is expected.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;

import flexjson.JSON;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionProcessingFinishedResponse extends BaseResponse {
    public static ChangeQuickRedirect instantRunRedirect;
    // The transaction credential status ( single use key )
    @JSON(name = "transactionCredentialsStatus")
    private SingleUseKeyStatus[] statuses;

    /**
     * No length or null check is applied; an empty or null array is stored as is, and the same
     * reference is later returned by getStatuses.
     */
    public TransactionProcessingFinishedResponse(final String s,
            final SingleUseKeyStatus[] statuses) {
        super(s);
        ChangeQuickRedirect redirect = instantRunRedirect;
        Object[] args = {s, statuses};
        ConstructorCode code = null;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "0", args);
        }
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        // Reached only when no patch handled construction; otherwise statuses stays null while the
        // token reference from super(s) remains.
        this.statuses = statuses;
    }

    public final SingleUseKeyStatus[] getStatuses() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", SingleUseKeyStatus[].class);
            if (proxy.isSupported) {
                return (SingleUseKeyStatus[]) proxy.result;
            }
        }
        return this.statuses;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        super.getTokenUniqueReference();
        // Returns the simple class name, so neither the token reference nor the statuses appear.
        return TransactionProcessingFinishedResponse.class.getSimpleName();
    }
}
