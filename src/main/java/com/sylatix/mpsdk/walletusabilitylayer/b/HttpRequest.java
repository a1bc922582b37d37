/*
 * Concrete request that creates its connection during construction. url.openConnection() is cast
 * to HttpURLConnection, passed through configureConnection and stored in the inherited connection
 * field, ready for execute.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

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
public final class HttpRequest extends AbstractHttpRequest {
    public static ChangeQuickRedirect instantRedirect;


    /**
     * The super call comes first because configureConnection reads the method, headers and timeout
     * it stores. A patched constructor returns before any connection is created.
     */
    public HttpRequest(URL url, HttpMethod httpMethod, int timeout, List<String> hostnames, HashMap<String, String> headers) {
        super(url, httpMethod, timeout, hostnames, headers);
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{url, httpMethod, Integer.valueOf(timeout), hostnames, headers});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }

        this.connection = openConnection(url);
    }

    @Override
    public final HttpURLConnection openConnection(URL url) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(url, this, changeQuickRedirect, "1", URL.class, HttpURLConnection.class);
            if (proxy.isSupported) {
                return (HttpURLConnection) proxy.result;
            }
        }

        HttpURLConnection conn = null;
        try {
            // Only http and https URLs yield an HttpURLConnection; other schemes make this cast
            // throw.
            conn = (HttpURLConnection) url.openConnection();
            conn = configureConnection(conn);

        } catch (IOException e) {
            // On IOException the stack trace is printed and null is returned, which leaves
            // connection null, so execute then fails with an HttpException.
            e.printStackTrace();
        }

        return conn;
    }
}
