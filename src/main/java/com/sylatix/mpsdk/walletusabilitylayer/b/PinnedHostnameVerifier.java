/*
 * Adapts a PinnedConnection to the HostnameVerifier interface by holding a reference to it and
 * forwarding each verify call to its certificate check.
 */
package com.sylatix.mpsdk.walletusabilitylayer.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Delegates verification to the owning connection, which checks the peer certificate
 * against its trusted hostnames rather than the requested hostname.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class PinnedHostnameVerifier implements HostnameVerifier {
    public static ChangeQuickRedirect instantRedirect;
    /**
     * The connection whose hostnames and certificate check decide every verify call. It is set
     * once, in the constructor.
     */
    private PinnedConnection outer;

    public PinnedHostnameVerifier(PinnedConnection pinnedConnection) {
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{pinnedConnection});
            if (constructorCode != null) {
                // When the patch handles construction, the connection reference comes from the
                // patch's field value 0 instead of the argument.
                this.outer = (PinnedConnection) constructorCode.getFieldValue(0);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.outer = pinnedConnection;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        PatchProxyResult proxy;
        ChangeQuickRedirect changeQuickRedirect = instantRedirect;
        // The hostname argument is not used. Unless the patch hook answers first, the outcome
        // depends only on the session's certificates and the connection's configured hostnames.
        return (changeQuickRedirect == null || !(proxy = PatchProxy.proxy(new Object[]{hostname, session, String.class, SSLSession.class, boolean.class}, this, changeQuickRedirect, "1")).isSupported) ? PinnedConnection.verifyHostname(this.outer, session) : ((Boolean) proxy.result).booleanValue();
    }
}
