/*
 * Builds HttpsURLConnection objects whose TLS trust can be narrowed to one supplied CA certificate
 * and whose hostname check is replaced by certificate-name matching. The constructor stores the
 * certificate bytes and the pinned host array, then createConnection builds an SSLContext from the
 * certificate. It installs either the plain TLS socket factory or a TlsProtocolSocketFactory over
 * the pinned hosts, and attaches a PinnedHostnameVerifier pointing back at this object. During the
 * handshake that verifier calls verifySession, which runs checkPeerCertificates against the
 * inherited configValues list. Each method first lets the static instant-run redirect take the
 * call when it reports support.
 */
package com.sylatix.mpsdk.httpmanager;

import android.util.Log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class SecureHttpConnection extends HttpRequestExecutor {
    public static ChangeQuickRedirect 支;
    /**
     * Encoded X.509 CA certificate. When it is null or zero length, createSslContext passes null
     * managers, so SSLContext.init uses its default trust.
     */
    private byte[] caCertificate;
    /**
     * Names handed to TlsProtocolSocketFactory. When it is null or empty, the context's own socket
     * factory is installed instead.
     */
    private String[] pinnedHosts;

    public SecureHttpConnection(URL url, HttpMethod httpMethod, int httpOperationId, byte[] certificate, List<String> anchor, String[] pinnedHosts, HashMap<String, String> properties) {
        this(new ConstructorCall(new Object[]{url, httpMethod, httpOperationId, certificate, anchor, pinnedHosts, properties}));
    }

    // The instant-run redirect may take over construction; the arguments are read back from its array
    private SecureHttpConnection(ConstructorCall call) {
        super((URL) call.args[0], (HttpMethod) call.args[1], (Integer) call.args[2],
                (List) (call.code != null ? call.args[3] : call.args[4]),
                (HashMap) (call.code != null ? call.args[4] : call.args[6]));
        // A redirected construction ends via afterSuper, leaving caCertificate, pinnedHosts and
        // connection unset here.
        if (call.code != null) {
            call.code.afterSuper(this);
            return;
        }
        this.caCertificate = (byte[]) call.args[3];
        this.pinnedHosts = (String[]) call.args[5];
        connection = createConnection((URL) call.args[0]);
    }

    /**
     * Static bridge so PinnedHostnameVerifier, in the same package, can reach the private
     * certificate check on the given connection.
     */
    static boolean verifySession(SecureHttpConnection httpConnection, SSLSession session) {
        return httpConnection.checkPeerCertificates(session);
    }

    private SSLContext createSslContext() {
        try {
            if (支 != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "3", SSLContext.class);
                if (proxyResult.isSupported) {
                    return (SSLContext) proxyResult.result;
                }
            }
            // This lookup sits outside the inner try, so a NoSuchAlgorithmException here escapes
            // through the outer catch as itself rather than as HttpException.
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            try {
                KeyManager[] keymanagers = null;
                TrustManager[] trustManagers = null;
                // Only a non-empty certificate gets custom managers. The keystore holds that
                // single certificate under the alias ca and backs both the MChipEngine trust
                // manager and the key managers.
                if (hasCertificate()) {
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
                    Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(caCertificate));
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStore.load(null, null); // initializes the keystore
                    keyStore.setCertificateEntry("ca", certificate);
                    trustManagers = new TrustManager[]{new MChipEngine(keyStore)};
                    kmf.init(keyStore, null);
                    keymanagers = kmf.getKeyManagers();
                }
                sslcontext.init(keymanagers, trustManagers, new SecureRandom());
                return sslcontext;
            } catch (CertificateException e) {
                // CertificateException is caught before the general Exception so a bad certificate
                // gets its own message. Both cases surface as HttpException.
                Log.getStackTraceString(e);
                throw new HttpException("Error in Certificate");
            } catch (Exception e2) {
                Log.getStackTraceString(e2);
                throw new HttpException("ERROR IN SSL CONTEXT PREPARATION" + e2);
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, including the HttpException thrown above, and rethrows it
            // unchanged.
            throw rethrow(thrown);
        }
    }

    private HttpsURLConnection createConnection(URL url) {
        try {
            if (支 != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(url, this, 支, "4", URL.class, HttpsURLConnection.class);
                if (proxyResult.isSupported) {
                    return (HttpsURLConnection) proxyResult.result;
                }
            }
            try {
                if (false) {
                    throw (NoSuchAlgorithmException) null;
                }
                if (false) {
                    throw (KeyManagementException) null;
                }
                // The context is built first, so a certificate or context failure stops the method
                // before any connection object is opened.
                SSLContext context = createSslContext();
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

                SSLSocketFactory sslSocketFactory = context.getSocketFactory();
                // With pinnedHosts null or {}, the context factory is set directly. With
                // {"a.example"}, the factory is wrapped in TlsProtocolSocketFactory together with
                // that array.
                if (pinnedHosts == null || pinnedHosts.length == 0) {
                    conn.setSSLSocketFactory(sslSocketFactory);
                } else {
                    Arrays.toString(pinnedHosts);
                    TlsProtocolSocketFactory tlsSniSocketFactory = new TlsProtocolSocketFactory(sslSocketFactory, pinnedHosts);
                    conn.setSSLSocketFactory(tlsSniSocketFactory);
                }

                List<String> hostList = configValues;
                // checkPeerCertificates accepts only a CN found in configValues, so an empty list
                // could never match and is rejected here with HttpException before any request.
                if (hostList == null || hostList.size() == 0) {
                    throw new HttpException("NO HOST NAME FOUND");
                } else {
                    // The verifier keeps this object so the handshake check reads this
                    // connection's configValues.
                    PinnedHostnameVerifier pinnedHostnameVerifier = new PinnedHostnameVerifier(this);
                    conn.setHostnameVerifier(pinnedHostnameVerifier);
                }
                return (HttpsURLConnection) configureConnection(conn);
            } catch (NoSuchAlgorithmException | IOException | KeyManagementException e) {
                // Failures from opening the connection become HttpException, whose message is the
                // original message followed by the exception's toString.
                Log.getStackTraceString(e);
                throw new HttpException((((e.getMessage()) + e)));
            }
        } catch (Throwable thrown) {
            // HttpException and unchecked errors reach the caller as they are.
            throw rethrow(thrown);
        }
    }

    private boolean hasCertificate() {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, 支, "5", boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return caCertificate != null && caCertificate.length > 0;
    }

    private boolean checkPeerCertificates(SSLSession session) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(session, this, 支, "6", SSLSession.class, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        X509Certificate[] peerCertificates;

        try {
            peerCertificates = (X509Certificate[]) session.getPeerCertificates();
        } catch (SSLPeerUnverifiedException e) {
            // A peer that could not be verified is rejected rather than propagated.
            Log.getStackTraceString(e);
            return false;
        }

        if (peerCertificates != null) {
            // Each certificate in the chain must be inside its validity period now, and one
            // expired or not yet valid entry rejects the session.
            for (X509Certificate cert : peerCertificates) {
                try {
                    cert.checkValidity();
                } catch (CertificateExpiredException e) {
                    Log.getStackTraceString(e);
                    return false;
                } catch (CertificateNotYetValidException e) {
                    Log.getStackTraceString(e);
                    return false;
                }
            }

            //retrieve CN value in certificate
            X509Certificate x509Certificate = peerCertificates[0];
            // Only the first certificate in the chain has its subject compared.
            String subjectName = x509Certificate.getSubjectDN().getName();
            int start = subjectName.indexOf("CN=");
            // A subject without a CN attribute rejects the session.
            if (start < 0) {
                return false;
            }
            int end = subjectName.indexOf(',', start);
            // With no later comma, the CN runs to the end of the subject string.
            if (end == -1) {
                end = subjectName.length();
            }
            // Example: subject "CN=api.example.com, O=Org" gives start 0 and end 18 at the comma,
            // which yields "CN=api.example.com", and dropping the three-character prefix leaves
            // "api.example.com".
            String commonName = subjectName.substring(start, end).substring(3);

            // The match is exact and case-sensitive: configured names are trimmed, but the
            // certificate's CN is not.
            for (String name : this.configValues) {
                if (commonName.equals(name.trim())) {
                    return true;
                }
            }
        }

        // Reached when peerCertificates is null or no configured name matches the CN.
        return false;
    }

    @Override
    public final HttpURLConnection openConnection(URL url) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(url, this, 支, "2", URL.class, HttpURLConnection.class);
            if (proxyResult.isSupported) {
                return (HttpURLConnection) proxyResult.result;
            }
        }
        // Reopening goes through the same TLS context, socket factory and verifier setup as
        // construction.
        return createConnection(url);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at the call sites, "throw rethrow(thrown)"
        // compiles without declaring checked types. The method always throws, so no value is ever
        // returned.
        throw (T) thrown;
    }

    /**
     * Runs the redirect lookup before super(), which Java requires to come first. The code field
     * is null when no redirect is set.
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
