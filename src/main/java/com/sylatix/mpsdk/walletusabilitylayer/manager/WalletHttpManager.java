/*
 * Sends an HTTP or HTTPS request for the SDK and returns the response. The constructor fixes the
 * allowed hostnames, a timeout given in seconds, the SSL protocol list and a key byte array.
 * execute uses PinnedConnection for https URLs, passing all of these, or HttpRequest for any other
 * URL, passing only the timeout, hostnames and headers. The optional body is set before the
 * request runs, and any failure is reported as an HttpException.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.walletusabilitylayer.b.HttpRequest;
import com.sylatix.mpsdk.walletusabilitylayer.b.PinnedConnection;
import com.sylatix.mpsdk.walletusabilitylayer.b.AbstractHttpRequest;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * WalletHttpManager handles executing an HTTP request and returning the result.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,ExportJarName = "unknown" ,Level = "product" ,Product = "NFC海外支付")
public final class WalletHttpManager implements HttpManager {
    public static ChangeQuickRedirect instantRunRedirect;
    
    /**
     * Passed only to PinnedConnection, together with sslProtocols. Plain HTTP requests never receive
     * either.
     */
    private byte[] key;
    
    /**
     * Passed unchanged to both request types on every call to execute.
     */
    private ArrayList<String> hostnames;
    
    /**
     * Timeout in milliseconds.
     */
    private int timeout;
    
    private String[] sslProtocols;



    public WalletHttpManager(final ArrayList<String> hostnames, final int n, final String[] sslProtocols, final byte[] key) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(redirectEntities, "0",
                    new Object[]{hostnames, Integer.valueOf(n), sslProtocols, key});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.hostnames = hostnames;
        this.key = key;
        // n is in seconds: n = 30 gives a timeout of 30000 ms.
        this.timeout = n * 1000;
        this.sslProtocols = sslProtocols;
    }
    
    /**
     * Processes an HTTP request, over HTTPS when the URL uses that protocol.
     * @param httpMethod - the HTTP method
     * @param s - the url of the HTTP request
     * @param s2 - the data to include in the HTTP request, or null
     * @return HttpResponse
     * @throws HttpException if the request fails
     */
    @Override
    public final HttpResponse execute(final HttpMethod httpMethod, final String s, final String s2, final HashMap<String, String> map) throws HttpException {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            Object[] paramsLists = {httpMethod, s, s2, map,
                    HttpMethod.class, String.class, String.class, HashMap.class, HttpResponse.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(paramsLists, this, redirectEntities, "1");
            if (proxyResult.isSupported) {
                return (HttpResponse) proxyResult.result;
            }
        }
        // Logs the full URL as given, including any query string.
        WLog.d(this, "WalletHttpManager execute: " + s);
        try {
            // A malformed URL throws here, and the catch below turns that into an HttpException.
            final URL url = new URL(s);
            AbstractHttpRequest request;
            // The protocol check ignores case, so both HTTPS and https take the pinned path. Every
            // other protocol, such as http, uses HttpRequest.
            if (url.getProtocol().equalsIgnoreCase("https")) {
                request = new PinnedConnection(url, httpMethod, this.timeout, this.key, this.hostnames, this.sslProtocols, map);
            }
            else {
                request = new HttpRequest(url, httpMethod, this.timeout, this.hostnames, map);
            }
            // When the body is null, nothing is set, so a GET, for example, sends no body.
            if (s2 != null) {
                request.setRequestBody(s2);
            }
            return request.execute();
        }
        catch (Exception ex) {
            // Every Exception, checked or unchecked, is logged with its stack trace and rethrown
            // as an HttpException that carries only the original message.
            WLog.e(this, "WalletHttpManager failed", ex);
            throw new HttpException(ex.getMessage());
        }
    }
}
