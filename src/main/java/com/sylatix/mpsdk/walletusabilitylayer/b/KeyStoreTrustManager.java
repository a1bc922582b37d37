/*
 * An X509TrustManager that trusts what the given key store trusts. The constructor builds the
 * platform X509 trust manager from the key store and keeps it as the delegate, and client checks
 * go straight to it. Server chains are also tried with the delegate first. Only when it throws
 * CertificateException is the chain reordered leaf-first and validated again with PKIX against the
 * same key store, with revocation checks off. If that second check also fails, the delegate's
 * original exception is thrown.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.security.KeyStore;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class KeyStoreTrustManager implements X509TrustManager {
    public static ChangeQuickRedirect instantRedirect;
    /**
     * The first trust manager from a factory initialised with keyStore; it performs the normal
     * checks.
     */
    private X509TrustManager delegate;
    /**
     * Kept for the fallback path, whose PKIXParameters take their trust anchors from it.
     */
    private KeyStore keyStore;

    public KeyStoreTrustManager(KeyStore keyStore) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{keyStore});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }

            this.keyStore = keyStore;
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init(keyStore);
            delegate = (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain, authType, X509Certificate[].class, String.class, void.class}, this, changeQuickRedirect, "1");
                if (proxy.isSupported) {
                    return;
                }
            }

            // Client chains have no fallback: the delegate's exception is passed on as is.
            this.delegate.checkClientTrusted(chain, authType);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509Certificates, String str) {
        try {
            ChangeQuickRedirect changeQuickRedirect = instantRedirect;
            if (changeQuickRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{x509Certificates, str, X509Certificate[].class, String.class, void.class}, this, changeQuickRedirect, "2");
                if (proxy.isSupported) {
                    return;
                }
            }

            try {
                this.delegate.checkServerTrusted(x509Certificates, str);
            } catch (CertificateException e) {
                e.printStackTrace();
                // Reorder the chain from its top certificate downwards and validate it against the key store
                try {
                    // Filled from the end, so that index 0 ends up holding the leaf, the order a
                    // CertPath expects.
                    X509Certificate[] orderedChain = new X509Certificate[x509Certificates.length];
                    List<X509Certificate> x509Certificates2 = Arrays.asList(x509Certificates);
                    int position = x509Certificates.length - 1;
                    X509Certificate issuer = null;
                    // Finds the top of the chain: the first presented certificate whose issuer is
                    // not among the presented subjects, or whose issuer is itself. For
                    // [intermediate, leaf, self-signed root], the intermediate and the leaf both
                    // find a parent in the list, and the root is picked because its parent is
                    // itself.
                    for (X509Certificate next : x509Certificates2) {
                        X509Certificate parent = null;
                        Iterator<X509Certificate> it = x509Certificates2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            X509Certificate cert = it.next();
                            if (cert.getSubjectDN().equals(next.getIssuerDN())) {
                                parent = cert;
                                break;
                            }
                        }
                        // If every certificate has some other certificate as its parent, issuer
                        // stays null, and the next loop throws; that ends in rethrowing e.
                        if (parent == null || parent.equals(next)) {
                            issuer = next;
                            break;
                        }
                    }
                    orderedChain[position] = issuer;
                    // Walks down from the top. Each pass takes the first presented certificate
                    // issued by the current one, other than itself, and places it one slot lower.
                    // In the example above, the intermediate goes to slot 1 and the leaf to slot
                    // 0, giving [leaf, intermediate, root]; the next pass finds no child and
                    // stops.
                    while (true) {
                        Iterator<X509Certificate> it2 = x509Certificates2.iterator();
                        X509Certificate ca = null;
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            X509Certificate cert2 = it2.next();
                            Principal issuerDN = issuer.getSubjectDN();
                            if (cert2.getIssuerDN().equals(issuerDN) && !cert2.equals(issuer)) {
                                ca = cert2;
                                break;
                            }
                        }
                        // The position check stops the walk once slot 0 is filled, so extra or
                        // looping links cannot write below the array. Slots never reached stay
                        // null.
                        if (ca == null || position <= 0) {
                            break;
                        }
                        position--;
                        orderedChain[position] = ca;
                        issuer = ca;
                    }
                    CertPathValidator cpv = CertPathValidator.getInstance("PKIX");
                    CertPath cp = CertificateFactory.getInstance("X509").generateCertPath(Arrays.asList(orderedChain));
                    // Trust anchors come from the key store's trusted certificate entries. This
                    // constructor throws if there are none, which also leads to rethrowing e.
                    PKIXParameters pkixp = new PKIXParameters(this.keyStore);
                    // No revocation lookups are made on this path.
                    pkixp.setRevocationEnabled(false);
                    cpv.validate(cp, pkixp);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // The delegate's CertificateException is rethrown, not e2, so callers see the
                    // first failure; e2 is only printed.
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports no accepted issuers unless patched; the key store is used only inside the checks.
     */
    @Override
    public final X509Certificate[] getAcceptedIssuers() {

        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "3", X509Certificate[].class);
            if (proxy.isSupported) {
                return (X509Certificate[]) proxy.result;
            }
        }

        return new X509Certificate[0];
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions such as CertificateException leave the
        // interface methods, which declare none here.
        throw (T) thrown;
    }
}
