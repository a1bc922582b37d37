/*
 * Checks HTTPS hostnames for a SecureHttpConnection by passing the TLS session back to that
 * connection. The connection accepts the session only if every peer certificate is in date and the
 * leaf's common name equals one of its configured names. The hostname argument itself is never
 * consulted.
 */
package com.sylatix.mpsdk.httpmanager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PinnedHostnameVerifier implements HostnameVerifier {
    public static ChangeQuickRedirect 支;
    private SecureHttpConnection transaction;

    public PinnedHostnameVerifier(SecureHttpConnection transaction) {
        // When the static redirect is set and returns a ConstructorCode, the held connection comes
        // from that code's first field value instead of the argument, and afterSuper finishes
        // construction.
        if (支 != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(支, "0", new Object[]{transaction});
            if (constructorCode != null) {
                this.transaction = (SecureHttpConnection) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.transaction = transaction;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        if (支 != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hostname, session, String.class, SSLSession.class, boolean.class}, this, 支, "1");
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        return SecureHttpConnection.verifySession(this.transaction, session);
    }
}
