/*
 * Same shape as InitRequest: holds a PinDataProvider next to the token reference from
 * BaseResponse, with one constructor that takes a token reference and one that leaves it null.
 * Callers read the provider back through getPinDataProvider, which returns the stored instance
 * unchanged unless the patch redirect supplies another.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class StopRequest extends BaseResponse
{
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Assigned only in the constructors; there is no setter, so a provider cannot be swapped after
     * construction.
     */
    private PinDataProvider pinDataProvider;

    public StopRequest(final PinDataProvider pinDataProvider) {
        super();
        ChangeQuickRedirect redirect = instantRunRedirect;
        ConstructorCode code = null;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "0", new Object[]{pinDataProvider});
        }
        // The no-argument super constructor leaves the token reference null for this form.
        // With a patch result, the provider is not assigned and stays null.
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.pinDataProvider = pinDataProvider;
    }

    public StopRequest(final String s, final PinDataProvider pinDataProvider) {
        // With super(s) first, the token reference survives an early return from the patch path;
        // only the provider is lost.
        super(s);
        ChangeQuickRedirect redirect = instantRunRedirect;
        Object[] args = {s, pinDataProvider};
        ConstructorCode code = null;
        if (redirect != null) {
            code = PatchProxy.proxy(redirect, "1", args);
        }
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        this.pinDataProvider = pinDataProvider;
    }

    public final PinDataProvider getPinDataProvider() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", PinDataProvider.class);
            if (proxy.isSupported) {
                return (PinDataProvider) proxy.result;
            }
        }
        return this.pinDataProvider;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        super.getTokenUniqueReference();
        // Returns "StopRequest" regardless of state, so the string shows only the type.
        return StopRequest.class.getSimpleName();
    }
}
