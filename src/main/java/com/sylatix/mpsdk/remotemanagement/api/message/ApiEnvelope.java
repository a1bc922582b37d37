/*
 * Pairs a RequestType with an optional BaseResponse so the two travel together as one message,
 * read back through getType and getCallback. Each constructor and method first consults the static
 * instantRunRedirect, and only when it is null, or the proxy declines, does the member run its own
 * body. The one-argument constructor leaves the response null, so callers of getCallback must
 * allow for a null result.
 */
package com.sylatix.mpsdk.remotemanagement.api.message;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ApiEnvelope {
    /**
     * Shared by every instance; when non-null, each member hands its call to PatchProxy before
     * running its own code.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    // the API code
    private RequestType api;

    // The response object
    private BaseResponse response;

    private LogUtils logger;

    public ApiEnvelope(final RequestType api) {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            // A non-null ConstructorCode means the patch handled construction, so afterSuper runs
            // and the constructor returns with logger and api both left null.
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{api});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        this.api = api;
    }

    public ApiEnvelope(final RequestType api,
            final BaseResponse response) {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            // Same patch path as the one-argument form; when taken, api, response and logger all
            // stay null.
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{api, response});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        this.api = api;
        this.response = response;
    }

    public final RequestType getType() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            // When the proxy reports support, its result is returned in place of the stored api.
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", RequestType.class);
            if (proxy.isSupported) {
                return (RequestType) proxy.result;
            }
        }
        return this.api;
    }

    public final BaseResponse getCallback() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", BaseResponse.class);
            if (proxy.isSupported) {
                return (BaseResponse) proxy.result;
            }
        }
        return this.response;
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = instantRunRedirect;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Message{API ='");
        sb.append(this.api);
        sb.append('\'');
        sb.append(", TokenUniqueReference ='");
        sb.append(this.response != null ? this.response.getTokenUniqueReference() : null);
        sb.append('}');
        // The returned text is the simple class name, "ApiEnvelope", whatever api or response
        // hold, so two envelopes give the same string.
        return ApiEnvelope.class.getSimpleName();
    }
}
