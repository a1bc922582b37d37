/*
 * Opens HTTPS connections that, when certificate bytes are supplied, build their TLS setup from
 * that one certificate, and that accept a server only if every certificate it presents is within
 * its validity dates and the first one's common name equals one of the configured hostnames. The
 * constructor stores the certificate and protocol list, then builds the first connection through
 * createConnection, which openConnection also calls for each later URL. createConnection installs
 * a PinnedHostnameVerifier that calls back through the static verifyHostname into the private
 * certificate check. createSslContext builds the single-certificate SSL context. Every method
 * first offers its call to the instantRedirect patch hook.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PinnedConnection extends AbstractHttpRequest {
    /**
     * Patch hook shared by all instances; when it is non-null and the proxy reports isSupported,
     * each method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect instantRedirect;
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, so "cn=" also matches. The group stops at the first
     * comma, e.g. "CN=host1, O=Org" yields "host1".
     */
    private static final Pattern commonNamePattern = Pattern.compile("CN=([^,]+)", 2);
    /**
     * Encoded X.509 certificate passed to CertificateFactory. Null or empty leaves the
     * connection's default socket factory in place.
     */
    private byte[] certificateBytes;
    /**
     * Protocol names handed to TlsSocketFactory together with the pinned context's socket factory.
     * They are only read when certificateBytes is non-empty.
     */
    private String[] sslProtocols;

    public PinnedConnection(URL url, HttpMethod httpMethod, int i, byte[] certificateBytes, List<String> hostnames, String[] sslProtocols, HashMap<String, String> hashMap) {
        super(url, httpMethod, i, hostnames, hashMap);
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            // If the patch supplies constructor code, that code finishes construction and none of
            // the assignments below run, so no connection is created here.
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "1", new Object[]{url, httpMethod, i, certificateBytes, hostnames, sslProtocols, hashMap});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        // Both fields must be assigned before createConnection, which reads them to decide on and
        // build the custom socket factory.
        this.certificateBytes = certificateBytes;
        this.sslProtocols = sslProtocols;
        this.connection = createConnection(url);
    }

    /**
     * Static bridge so that PinnedHostnameVerifier, a separate class, can reach the private
     * verifyPeerCertificates of the connection it was built with.
     */
    public static boolean verifyHostname(PinnedConnection pinnedConnection, SSLSession session) {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(new Object[]{pinnedConnection, session, PinnedConnection.class, SSLSession.class, boolean.class}, null, changeQuickRedirect, "6")).isSupported) {
            return pinnedConnection.verifyPeerCertificates(session);
        }
        return ((Boolean) proxy.result).booleanValue();
    }

    /**
     * Builds a new connection for each URL, with the same certificate, protocol list and verifier
     * setup as the one made in the constructor.
     */
    @Override
    public final HttpURLConnection openConnection(URL url) {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        return (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(url, this, changeQuickRedirect, "2", URL.class, HttpURLConnection.class)).isSupported) ? createConnection(url) : (HttpURLConnection) proxy.result;
    }

    /**
     * Accepts the session only if every peer certificate is currently valid and the
     * common name of the first certificate matches one of the trusted hostnames.
     */
    private boolean verifyPeerCertificates(SSLSession session) {
        PatchProxyResult proxy;
        X509Certificate[] x509CertificateArr;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(session, this, changeQuickRedirect, "3", SSLSession.class, boolean.class)).isSupported) {
            try {
                // The cast expects X.509 certificates from the peer. An unverified peer is logged
                // and rejected with false rather than thrown.
                x509CertificateArr = (X509Certificate[]) session.getPeerCertificates();
            } catch (SSLPeerUnverifiedException e) {
                WLog.e(this, "SSL peer unverified: " + Log.getStackTraceString(e), e);
                return false;
            }
        } else {
            return ((Boolean) proxy.result).booleanValue();
        }
        WLog.d(this, "Checking certificate chain for validity");
        if (x509CertificateArr != null) {
            // checkValidity compares each certificate's dates with the current time, so one
            // expired or not-yet-valid certificate anywhere in the chain rejects the session.
            for (X509Certificate x509Certificate : x509CertificateArr) {
                try {
                    WLog.d(this, "Certificate: " + x509Certificate.toString());
                    x509Certificate.checkValidity();
                } catch (CertificateExpiredException expiredException) {
                    WLog.d(this, "- certificate expired: " + Log.getStackTraceString(expiredException));
                    return false;
                } catch (CertificateNotYetValidException notYetValidException) {
                    WLog.d(this, "- certificate not yet valid: " + Log.getStackTraceString(notYetValidException));
                    return false;
                }
            }
            // Only the first certificate in the chain, the peer's own, supplies the subject name
            // that is compared.
            String name = x509CertificateArr[0].getSubjectDN().getName();
            WLog.d(this, "Client DN: " + name);
            Matcher matcher = commonNamePattern.matcher(name);
            // When the subject has no CN, group stays null, no hostname can match, and the method
            // falls through to false.
            String group = matcher.find() ? matcher.group(1) : null;
            for (String str : this.hostnames) {
                WLog.d(this, "Comparing CN=" + group + " with hostname=" + str);
                // The match is exact String equality. A CN of "*.host1" only matches a configured
                // hostname that is literally "*.host1", and an empty hostnames list always fails.
                if (group != null && group.equals(str)) {
                    WLog.d(this, "Hostname verification successful");
                    return true;
                }
            }
        }
        WLog.d(this, "Hostname verification failed");
        return false;
    }

    private HttpsURLConnection createConnection(URL url) {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(url, this, changeQuickRedirect, "4", URL.class, HttpsURLConnection.class)).isSupported) {
            try {
                // The URL must use https, because the opened connection is cast to
                // HttpsURLConnection.
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
                byte[] bytes = this.certificateBytes;
                // With no certificate bytes the default socket factory stays, but the pinned
                // hostname verifier below is still installed.
                if (bytes != null && bytes.length > 0) {
                    httpsURLConnection.setSSLSocketFactory(new TlsSocketFactory(createSslContext().getSocketFactory(), this.sslProtocols));
                }
                httpsURLConnection.setHostnameVerifier(new PinnedHostnameVerifier(this));
                return (HttpsURLConnection) configureConnection(httpsURLConnection);
            } catch (NoSuchAlgorithmException | IOException | KeyManagementException e) {
                WLog.e(this, "HTTP error", e);
                // Algorithm, key-management and I/O failures are logged and turned into an
                // HttpException carrying the original message. This includes a
                // NoSuchAlgorithmException from createSslContext's TLS lookup.
                throw sneakyThrow(new HttpException(e.getMessage()));
            }
        } else {
            return (HttpsURLConnection) proxy.result;
        }
    }

    @NonNull
    private SSLContext createSslContext() throws NoSuchAlgorithmException, KeyManagementException {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(this, changeQuickRedirect, "5", SSLContext.class)).isSupported) {
            // Obtained outside the try, so a missing TLS algorithm reaches createConnection's
            // catch instead of being replaced by a fixed message below.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try {
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(this.certificateBytes));
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream initialises an empty store. Without this call,
                // setCertificateEntry would throw because the store is uninitialised.
                keyStore.load(null, null);
                // The store holds only this single certificate, and that store is what
                // KeyStoreTrustManager receives.
                keyStore.setCertificateEntry("ca", certificate);
                KeyStoreTrustManager trustManager = new KeyStoreTrustManager(keyStore);
                TrustManager[] trustManagerArr = {trustManager};
                // The store holds a certificate entry but no private key, so the key managers have
                // no client key to offer.
                keyManagerFactory.init(keyStore, null);
                // The context receives exactly one trust manager, the one built over the
                // one-certificate store, plus a fresh SecureRandom.
                sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerArr, new SecureRandom());
                return sslContext;
            } catch (CertificateException e) {
                // Only a certificate that CertificateFactory cannot parse lands here. This catch
                // must come before the general one, which reports every other failure in the
                // block, such as a keystore or key-manager error, as "SSL initialization failed".
                WLog.e(this, "Invalid certificate", e);
                throw sneakyThrow(new HttpException("Invalid certificate"));
            } catch (Exception e2) {
                WLog.e(this, "SSL initialization failed", e2);
                throw sneakyThrow(new HttpException("SSL initialization failed"));
            }
        } else {
            return (SSLContext) proxy.result;
        }
    }
}
