/*
 * HTTP client behind the HttpManager interface that builds a one-shot connection object for each
 * execute call. https URLs go to SecureHttpConnection with the certificate bytes, host names and
 * TLS protocol list given at construction; every other scheme goes to PlainHttpConnection with
 * only the host names. The timeout starts at 30000, and withOptionalTimeout changes it for all
 * later calls on the same instance. Any failure while building or running the request is rethrown
 * as an HttpException carrying only the original message.
 */
package com.sylatix.mpsdk.httpmanager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class MpSdkHttpManager implements HttpManager {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Passed only to the secure connection; plain http requests never use it.
     */
    private byte[] mCertificate;
    /**
     * Shared by both connection kinds.
     */
    private List<String> mHostnames;
    /**
     * Read at each execute call, so a change through withOptionalTimeout affects every later
     * request.
     */
    private int mTimeout;
    /**
     * Passed only to the secure connection.
     */
    private String[] mTlsProtocol;

    public MpSdkHttpManager(List<String> hostnames, byte[] certificate, String[] tlsProtocol) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{hostnames, certificate, tlsProtocol});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Default applied before any withOptionalTimeout call.
        this.mTimeout = 30000;
        this.mHostnames = hostnames;
        this.mCertificate = certificate;
        this.mTlsProtocol = tlsProtocol;
    }

    @Override
    public HttpResponse execute(HttpMethod method, String url, String body, HashMap<String, String> headers)
            throws HttpException {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] args = new Object[9];
            args[0] = method;
            args[4] = HttpMethod.class;
            args[1] = url;
            args[5] = String.class;
            args[2] = body;
            args[6] = String.class;
            args[3] = headers;
            args[7] = HashMap.class;
            args[8] = HttpResponse.class;
            PatchProxyResult result = PatchProxy.proxy(args, this, redirect, "1");
            if (result.isSupported) {
                return (HttpResponse) result.result;
            }
        }
        try {
            // A malformed url throws here and ends up as an HttpException through the catch below.
            URL localURL = new URL(url);
            HttpRequestExecutor request;
            // The scheme check ignores case, so HTTPS and https both take the secure path.
            if (localURL.getProtocol().equalsIgnoreCase("https")) {
                request = new SecureHttpConnection(localURL, method, this.mTimeout, this.mCertificate, this.mHostnames, this.mTlsProtocol, headers);
            } else {
                request = new PlainHttpConnection(localURL, method, this.mTimeout, this.mHostnames, headers);
            }
            // A null body leaves the request without one, which suits methods such as GET.
            if (body != null) {
                request.setRequestBody(body);
            }
            return request.execute();
        } catch (Exception e) {
            // Only the message carries over; the cause and its type are not attached to the
            // HttpException.
            throw new HttpException(e.getMessage());
        }
    }

    /**
     * Returns this same instance so the call can follow the constructor in one expression; the new
     * value applies to later execute calls.
     */
    public MpSdkHttpManager withOptionalTimeout(int timeout) {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(Integer.valueOf(timeout), this, redirect, "2", int.class,
                    MpSdkHttpManager.class);
            if (result.isSupported) {
                return (MpSdkHttpManager) result.result;
            }
        }
        this.mTimeout = timeout;
        return this;
    }
}
