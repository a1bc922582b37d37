/*
 * X509 trust manager that delegates to the default X509 trust manager built from a caller-supplied
 * key store, and gives server chains a second chance. When the default server check throws a
 * CertificateException, checkServerTrusted rebuilds the chain with the leaf at index 0 and the
 * root at the end, then validates it with PKIX against the same key store with revocation checking
 * off. If that second attempt fails in any way, the original exception is rethrown. Client checks
 * are delegated unchanged, and getAcceptedIssuers reports an empty array.
 */
package com.sylatix.mpsdk.httpmanager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class MChipEngine implements X509TrustManager {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Kept so the fallback PKIX validation uses the same trust anchors as the delegate.
     */
    private KeyStore keyStore;
    /**
     * Delegate that performs the first, standard check for both client and server chains.
     */
    private X509TrustManager trustManager;

    public MChipEngine(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        // A supported constructor redirect runs its own initialisation and skips the field setup
        // below.
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{keyStore});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.keyStore = keyStore;
        TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
        factory.init(keyStore);
        // The first trust manager returned by the factory is taken and cast; the constructor
        // assumes it is an X509TrustManager.
        this.trustManager = ((X509TrustManager) factory.getTrustManagers()[0]);
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = chain;
            args[2] = X509Certificate[].class;
            args[1] = authType;
            args[3] = String.class;
            args[4] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "1").isSupported) {
                return;
            }
        }
        // Client chains get no fallback: any CertificateException from the delegate goes straight
        // to the caller.
        this.trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            Object[] args = new Object[5];
            args[0] = chain;
            args[2] = X509Certificate[].class;
            args[1] = authType;
            args[3] = String.class;
            args[4] = void.class;
            if (PatchProxy.proxy(args, this, redirect, "2").isSupported) {
                return;
            }
        }
        try {
            // The fast path: if the delegate accepts the chain as given, nothing below runs.
            this.trustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            e.printStackTrace();
            try {
                // Reorder the chain from leaf to root and validate it against the key store
                X509Certificate[] orderedChain = new X509Certificate[chain.length];
                List<X509Certificate> certificates = Arrays.asList(chain);
                // Filling starts from the last slot, which will hold the root.
                int index = chain.length - 1;

                // The root is the first certificate whose issuer is missing or is itself
                X509Certificate current = null;
                // The first certificate, in the order received, whose issuer is absent from the
                // chain or is itself is taken as the top; for [leaf, intermediate] with no root
                // sent, the leaf's issuer is found, so the intermediate becomes the top.
                for (X509Certificate candidate : certificates) {
                    X509Certificate issuer = null;
                    for (X509Certificate other : certificates) {
                        if (other.getSubjectDN().equals(candidate.getIssuerDN())) {
                            issuer = other;
                            break;
                        }
                    }
                    // A self-signed root finds itself as issuer, so equality with the candidate
                    // also marks it as the top.
                    if (issuer == null || issuer.equals(candidate)) {
                        current = candidate;
                        break;
                    }
                }
                // If no top was found, current stays null and the next dereference throws, which
                // the outer catch turns into the original exception.
                orderedChain[index] = current;

                // Each pass looks for a certificate issued by current and places it one slot
                // lower, walking down from root towards leaf.
                while (true) {
                    X509Certificate child = null;
                    for (X509Certificate other : certificates) {
                        Principal subject = current.getSubjectDN();
                        // Excluding current itself stops a self-signed root from being picked as
                        // its own child.
                        if (other.getIssuerDN().equals(subject) && !other.equals(current)) {
                            child = other;
                            break;
                        }
                    }
                    // The walk ends when no child remains or slot 0 is filled; for a
                    // three-certificate chain that is after root at 2, intermediate at 1 and leaf
                    // at 0.
                    if (child == null || index <= 0) {
                        CertPathValidator validator = CertPathValidator.getInstance("PKIX");
                        CertPath path = CertificateFactory.getInstance("X509")
                                .generateCertPath(Arrays.asList(orderedChain));
                        // Trust anchors come from the key store given to the constructor.
                        PKIXParameters parameters = new PKIXParameters(this.keyStore);
                        // Revocation lists are not consulted, so only signatures, validity and
                        // anchoring decide the result.
                        parameters.setRevocationEnabled(false);
                        validator.validate(path, parameters);
                        // Returning normally means the reordered chain is accepted despite the
                        // delegate's rejection.
                        return;
                    }
                    index--;
                    orderedChain[index] = child;
                    current = child;
                }
            } catch (Exception validationError) {
                validationError.printStackTrace();
                // The validation error is only printed; the caller sees the delegate's original
                // CertificateException.
                throw e;
            }
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Unless the redirect hook supplies a result, no issuers are advertised.
        ChangeQuickRedirect redirect = redirectTarget;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", X509Certificate[].class);
            if (result.isSupported) {
                return (X509Certificate[]) result.result;
            }
        }
        return new X509Certificate[0];
    }
}
