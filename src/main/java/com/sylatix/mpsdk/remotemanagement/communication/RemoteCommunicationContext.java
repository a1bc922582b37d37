/*
 * Bundles the six collaborators that remote-management communication needs (crypto, HTTP manager,
 * event listener, communication parameters, wallet identification data and retry parameters) into
 * one holder that callers pass around in place of separate objects. Each getter first consults the
 * static patch redirect. When the redirect is set and the proxy reports the call as supported, the
 * patched result is returned instead of the stored field. Otherwise the value captured by the
 * constructor is returned. There are no setters, so the constructor is the only place the fields
 * are assigned.
 */
package com.sylatix.mpsdk.remotemanagement.communication;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemoteCommunicationContext {
    /**
     * Static hook shared by all instances. While it is null, the constructor and every getter take
     * their plain path. Once it is set, each first offers the call to PatchProxy under its own
     * key: "0" for the constructor and "1" to "6" for the getters.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Collaborators are stored exactly as passed in, with no null checks, so a null argument only
     * shows up when a caller uses what the matching getter returns.
     */
    private RemoteManagementCrypto remoteManagementCrypto;
    private HttpManager httpManager;
    private RemoteCommunicationEventListener remoteCommunicationEventListener;
    private CommunicationParametersProvider communicationParametersProvider;
    private WalletIdentificationDataProvider walletIdentificationDataProvider;
    private CommunicationRetryParametersProvider communicationRetryParametersProvider;

    public RemoteCommunicationContext(RemoteManagementCrypto remoteManagementCrypto, HttpManager httpManager, RemoteCommunicationEventListener remoteCommunicationEventListener, CommunicationParametersProvider communicationParametersProvider, WalletIdentificationDataProvider walletIdentificationDataProvider, CommunicationRetryParametersProvider communicationRetryParametersProvider) {
        if (instantRunRedirect != null) {
            // The six arguments go to the patch in declaration order. If it returns constructor
            // code, afterSuper runs that code on this instance and the method returns early,
            // skipping the field assignments below.
            ConstructorCode existingConstructor = PatchProxy.proxy(instantRunRedirect, "0", new Object[]{remoteManagementCrypto, httpManager, remoteCommunicationEventListener, communicationParametersProvider, walletIdentificationDataProvider, communicationRetryParametersProvider});
            if (existingConstructor != null) {
                existingConstructor.afterSuper(this);
                return;
            }
        }
        // On the plain path, each argument is stored in the field of the same type, without
        // copying or validation.
        this.remoteManagementCrypto = remoteManagementCrypto;
        this.httpManager = httpManager;
        this.remoteCommunicationEventListener = remoteCommunicationEventListener;
        this.communicationParametersProvider = communicationParametersProvider;
        this.walletIdentificationDataProvider = walletIdentificationDataProvider;
        this.communicationRetryParametersProvider = communicationRetryParametersProvider;
    }

    public final RemoteManagementCrypto getRemoteManagementCrypto() {
        if (instantRunRedirect != null) {
            // The patched value is used only when isSupported is true; otherwise execution falls
            // through to the stored field. The other getters repeat the same pattern with their
            // own keys.
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "5", RemoteManagementCrypto.class);
            if (proxyResult.isSupported) {
                return (RemoteManagementCrypto) proxyResult.result;
            }
        }
        return this.remoteManagementCrypto;
    }

    public final HttpManager getHttpManager() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "1", HttpManager.class);
            if (proxyResult.isSupported) {
                return (HttpManager) proxyResult.result;
            }
        }
        return this.httpManager;
    }

    /**
     * Returns the listener passed as the constructor's third argument; the getter's name differs
     * from the field's, but the value is the same.
     */
    public final RemoteCommunicationEventListener getListener() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "4", RemoteCommunicationEventListener.class);
            if (proxyResult.isSupported) {
                return (RemoteCommunicationEventListener) proxyResult.result;
            }
        }
        return this.remoteCommunicationEventListener;
    }

    public final CommunicationParametersProvider getCommunicationParametersProvider() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "3", CommunicationParametersProvider.class);
            if (proxyResult.isSupported) {
                return (CommunicationParametersProvider) proxyResult.result;
            }
        }
        return this.communicationParametersProvider;
    }

    public final WalletIdentificationDataProvider getWalletIdentificationDataProvider() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "6", WalletIdentificationDataProvider.class);
            if (proxyResult.isSupported) {
                return (WalletIdentificationDataProvider) proxyResult.result;
            }
        }
        return this.walletIdentificationDataProvider;
    }

    public final CommunicationRetryParametersProvider getCommunicationRetryParametersProvider() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, instantRunRedirect, "2", CommunicationRetryParametersProvider.class);
            if (proxyResult.isSupported) {
                return (CommunicationRetryParametersProvider) proxyResult.result;
            }
        }
        return this.communicationRetryParametersProvider;
    }
}
