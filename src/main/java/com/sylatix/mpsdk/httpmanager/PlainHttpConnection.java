/*
 * Opens plain HttpURLConnection objects for the shared request executor. The public constructor
 * passes its arguments to the base class, then opens the connection for the URL and stores it.
 * Each member first checks the static instant-run redirect, and when it takes the call, its result
 * or ConstructorCode replaces the normal body.
 */
package com.sylatix.mpsdk.httpmanager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PlainHttpConnection extends HttpRequestExecutor {
    public static ChangeQuickRedirect 支;

    public PlainHttpConnection(URL url, HttpMethod httpMethod, int httpOperationId, List<String> anchor, HashMap<String, String> properties) {
        this(new ConstructorCall(new Object[]{url, httpMethod, httpOperationId, anchor, properties}));
    }

    // The instant-run redirect may take over construction; the arguments are read back from its array
    private PlainHttpConnection(ConstructorCall call) {
        super((URL) call.args[0], (HttpMethod) call.args[1], (Integer) call.args[2], (List) call.args[3], (HashMap) call.args[4]);
        // A redirected construction ends through afterSuper and leaves connection unopened here.
        if (call.code != null) {
            call.code.afterSuper(this);
            return;
        }
        connection = openConnection((URL) call.args[0]);
    }

    @Override
    public final HttpURLConnection openConnection(URL url) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(url, this, 支, "1", URL.class, HttpURLConnection.class);
            if (proxyResult.isSupported) {
                return (HttpURLConnection) proxyResult.result;
            }
        }
        HttpURLConnection urlConnection = null;
        // If url.openConnection throws, the IOException is only printed and null is returned, so
        // callers must handle a null connection instead of an exception.
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection = configureConnection(urlConnection);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return urlConnection;
    }

    /**
     * Runs before the superclass constructor, which Java requires to come first, so the redirect
     * can be asked about construction up front. Its ConstructorCode, or null when no redirect is
     * set, travels with the argument array.
     */
    private static final class ConstructorCall {
        final Object[] args;
        final ConstructorCode code;

        ConstructorCall(Object[] args) {
            this.args = args;
            ChangeQuickRedirect redirect = 支;
            this.code = redirect != null ? PatchProxy.proxy(redirect, "0", args) : null;
        }
    }
}
