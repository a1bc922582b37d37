/*
 * Front end of remote management: it turns wallet calls into typed requests for a
 * RemoteManagementHandler and performs the key steps of registration. initialize must run first,
 * because it builds the RemoteCommunicationContext (crypto, HTTP, listener and providers) and the
 * handler on top of it; before that, methods that use them throw NullPointerException.
 * Registration takes two calls in order: getRegistrationRequestData creates and keeps an encrypted
 * RGK, and setRegistrationResponseData uses that same RGK to move the returned keys under the RM
 * KEK and store them with the URL. Each request method records the handler's id in
 * currentRequestId. Checked crypto failures leave through sneakyThrow without being declared.
 */
package com.sylatix.mpsdk.remotemanagement.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RegistrationRequestParameters;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.message.CredentialStatusResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.InitRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.StopRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.TaskResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionProcessingFinishedResponse;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.remotemanagement.manager.RemoteManagementHandler;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemoteCommunicationManagerImpl implements RemoteCommunicationManager {
    // 热补丁重定向入口
    public static ChangeQuickRedirect instantRunRedirect;

    /**
     * 当前请求ID
     */
    private String currentRequestId;

    /**
     * 远程管理组件
     */
    private RemoteCommunicationContext service;

    /**
     * 远程管理请求处理引擎
     */
    private RemoteManagementHandler chipEngine;

    /**
     * 加密的随机生成密钥(RGK)
     */
    private RMKekEncryptedData encryptedRgk;

    /**
     * 日志
     */
    private LogUtils logger;

    /**
     * 安全事件服务接口
     */
    private SecurityIncidentService securityIncidentService;

    /**
     * Only the logger is set up here; service and chipEngine stay null until initialize runs.
     */
    public RemoteCommunicationManagerImpl() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // This runs only on the unpatched path, so a redirect that handles construction leaves
        // logger null.
        logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
    }

    @Override
    public final boolean cancelPendingRequests() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "1", boolean.class);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
        }
        // The boolean is passed through unchanged from the handler.
        return this.chipEngine.cancelPendingRequests();
    }

    @Override
    public final String getCurrentRequestId() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // This is the id of the last request submitted through this object, or null if none has
        // been submitted. requestTaskStatusUpdate also overwrites it, even though that method
        // returns nothing.
        return this.currentRequestId;
    }

    @Override
    public final RegistrationRequestParameters getRegistrationRequestData(byte[] data, PinDataProvider pinDataProvider) {
        // The outer catch of Throwable sends every failure, including the wrapped
        // GeneralSecurityException, through sneakyThrow. Callers therefore receive checked
        // exceptions that this method does not declare.
        try {
            ChangeQuickRedirect patchRedirect = instantRunRedirect;
            if (patchRedirect != null) {
                Object[] args = new Object[5];
                args[0] = data;
                args[1] = pinDataProvider;
                args[2] = byte[].class;
                args[3] = PinDataProvider.class;
                args[4] = RegistrationRequestParameters.class;
                PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, "3");
                if (proxy.isSupported) {
                    return (RegistrationRequestParameters) proxy.result;
                }
            }
            try {
                // A fresh encrypted RGK is generated and stored in encryptedRgk on every call,
                // replacing any earlier one. setRegistrationResponseData later uses whichever RGK
                // was stored last, so the response it receives has to belong to the most recent
                // call.
                RemoteManagementCrypto crypto = this.service.getRemoteManagementCrypto();
                this.encryptedRgk = crypto.generateEncryptedRgk();
                // createSignedRgk receives the stored RGK together with data. The PIN is encrypted
                // under the same RGK only when pinDataProvider is non-null; otherwise newMobilePin
                // is null. The context's crypto object is fetched again for each use instead of
                // reusing crypto.
                return new RegistrationRequestParametersImpl(this, this.service.getRemoteManagementCrypto().createSignedRgk(this.encryptedRgk, data), pinDataProvider != null ? this.service.getRemoteManagementCrypto().encryptPinBlockWithRgk(this.encryptedRgk, this.service.getWalletIdentificationDataProvider(), pinDataProvider.getEncryptedNewPin()) : null);
            } catch (GeneralSecurityException e) {
                // Only crypto failures are rewrapped with this message, keeping the original as
                // the cause. Other exceptions go straight to the outer catch.
                throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR", e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final DekEncryptedData getSetPinRequestData(PinDataProvider pinDataProvider) {
        try {
            ChangeQuickRedirect patchRedirect = instantRunRedirect;
            if (patchRedirect != null) {
                PatchProxyResult proxy = PatchProxy.proxy(pinDataProvider, this, patchRedirect, "4", PinDataProvider.class, DekEncryptedData.class);
                if (proxy.isSupported) {
                    return (DekEncryptedData) proxy.result;
                }
            }
            // setRegistrationResponseData is the path in this class that stores communication
            // parameters. Without them this call fails at once with a GeneralSecurityException,
            // thrown undeclared via sneakyThrow.
            if (!this.service.getCommunicationParametersProvider().hasCommunicationParameters()) {
                throw new GeneralSecurityException("Communication parameters are missing.SDK_CRYPTOGRAPHY_ERROR");
            }
            RMKekEncryptedMobileKeys encryptedMobileKeys = this.service.getCommunicationParametersProvider().getEncryptedMobileKeys();
            // A provider that reports parameters but returns no keys fails the same way, with the
            // same message text.
            if (encryptedMobileKeys == null) {
                throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR");
            }
            try {
                // The new PIN is encrypted with the DEK from the stored keys, not with the RGK, so
                // this call does not depend on encryptedRgk. A null pinDataProvider throws
                // NullPointerException here; the inner catch does not wrap it, and it is rethrown
                // as is.
                return this.service.getRemoteManagementCrypto().encryptPinBlockWithDek(encryptedMobileKeys.getEncryptedDek(), this.service.getWalletIdentificationDataProvider(), pinDataProvider.getEncryptedNewPin());
            } catch (GeneralSecurityException e) {
                throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR", e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final WalletIdentificationDataProvider getWalletIdentificationDataProvider() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "5", WalletIdentificationDataProvider.class);
            if (proxy.isSupported) {
                return (WalletIdentificationDataProvider) proxy.result;
            }
        }
        // The provider is read from the current context, so the result reflects the most recent
        // initialize call.
        return this.service.getWalletIdentificationDataProvider();
    }

    @Override
    public final void initialize(RemoteManagementCrypto remoteManagementCrypto, HttpManager httpManager, RemoteCommunicationEventListener remoteCommunicationEventListener, CommunicationParametersProvider communicationParametersProvider, WalletIdentificationDataProvider walletIdentificationDataProvider, CommunicationRetryParametersProvider communicationRetryParametersProvider) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[13];
            args[0] = remoteManagementCrypto;
            args[1] = httpManager;
            args[2] = remoteCommunicationEventListener;
            args[3] = communicationParametersProvider;
            args[4] = walletIdentificationDataProvider;
            args[5] = communicationRetryParametersProvider;
            args[6] = RemoteManagementCrypto.class;
            args[7] = HttpManager.class;
            args[8] = RemoteCommunicationEventListener.class;
            args[9] = CommunicationParametersProvider.class;
            args[10] = WalletIdentificationDataProvider.class;
            args[11] = CommunicationRetryParametersProvider.class;
            args[12] = void.class;
            // args holds the six values, then their six declared types, then the void return type:
            // 13 entries in all.
            if (PatchProxy.proxy(args, this, patchRedirect, "6").isSupported) {
                return;
            }
        }
        // Each call builds a new context and a handler over it, replacing any earlier pair;
        // nothing is cancelled on the old handler here. This overload leaves
        // securityIncidentService untouched, so it stays null unless the seven-argument overload
        // has run.
        RemoteCommunicationContext context = new RemoteCommunicationContext(remoteManagementCrypto, httpManager, remoteCommunicationEventListener, communicationParametersProvider, walletIdentificationDataProvider, communicationRetryParametersProvider);
        this.service = context;
        this.chipEngine = new RemoteManagementHandler(context);
    }

    @Override
    public final void initialize(RemoteManagementCrypto remoteManagementCrypto, HttpManager httpManager, RemoteCommunicationEventListener remoteCommunicationEventListener, CommunicationParametersProvider communicationParametersProvider, WalletIdentificationDataProvider walletIdentificationDataProvider, CommunicationRetryParametersProvider communicationRetryParametersProvider, SecurityIncidentService securityIncidentService2) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[15];
            args[0] = remoteManagementCrypto;
            args[1] = httpManager;
            args[2] = remoteCommunicationEventListener;
            args[3] = communicationParametersProvider;
            args[4] = walletIdentificationDataProvider;
            args[5] = communicationRetryParametersProvider;
            args[6] = securityIncidentService2;
            args[7] = RemoteManagementCrypto.class;
            args[8] = HttpManager.class;
            args[9] = RemoteCommunicationEventListener.class;
            args[10] = CommunicationParametersProvider.class;
            args[11] = WalletIdentificationDataProvider.class;
            args[12] = CommunicationRetryParametersProvider.class;
            args[13] = SecurityIncidentService.class;
            args[14] = void.class;
            if (PatchProxy.proxy(args, this, patchRedirect, "7").isSupported) {
                return;
            }
        }
        // This repeats the six-argument overload's setup, so any change to how the context or
        // handler is built has to be made in both places.
        RemoteCommunicationContext context = new RemoteCommunicationContext(remoteManagementCrypto, httpManager, remoteCommunicationEventListener, communicationParametersProvider, walletIdentificationDataProvider, communicationRetryParametersProvider);
        this.service = context;
        this.chipEngine = new RemoteManagementHandler(context);
        // The security incident service is the only extra state this overload keeps.
        this.securityIncidentService = securityIncidentService2;
    }

    @Override
    public final void processNotificationData(String str) throws RemoteManagementException {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null && PatchProxy.proxy(str, this, patchRedirect, "8", String.class, void.class).isSupported) {
            return;
        }
        // The notification string goes to the handler unchanged, and any RemoteManagementException
        // the handler raises reaches the caller.
        this.chipEngine.processNotification(str);
    }

    @Override
    public final String requestChangePin(String str, PinDataProvider pinDataProvider) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[5];
            args[0] = str;
            args[1] = pinDataProvider;
            args[2] = String.class;
            args[3] = PinDataProvider.class;
            args[4] = String.class;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, "9");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Every request method follows this pattern: the handler takes a RequestType and a payload
        // and returns an id, which is stored before being returned so getCurrentRequestId reports
        // it. For a mobile PIN change, str and the PIN provider go into a two-argument
        // StopRequest.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.CHANGE_MOBILE_PIN, new StopRequest(str, pinDataProvider));
        return this.currentRequestId;
    }

    @Override
    public final String requestChangeWalletPin(PinDataProvider pinDataProvider) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(pinDataProvider, this, patchRedirect, "10", PinDataProvider.class, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The wallet PIN variant takes no string and uses the one-argument StopRequest.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.CHANGE_WALLET_PIN, new StopRequest(pinDataProvider));
        return this.currentRequestId;
    }

    @Override
    public final String requestDeleteCard(String str, SingleUseKeyStatus[] singleUseKeyStatusArr) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[5];
            args[0] = str;
            args[1] = singleUseKeyStatusArr;
            args[2] = String.class;
            args[3] = SingleUseKeyStatus[].class;
            args[4] = String.class;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, "11");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Deletion sends the string and the key status array as a CredentialStatusResponse under
        // RequestType.DELETE. The array is handed over as given.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.DELETE, new CredentialStatusResponse(str, singleUseKeyStatusArr));
        return this.currentRequestId;
    }

    @Override
    public final String requestReplenish(String str, SingleUseKeyStatus[] singleUseKeyStatusArr) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[5];
            args[0] = str;
            args[1] = singleUseKeyStatusArr;
            args[2] = String.class;
            args[3] = SingleUseKeyStatus[].class;
            args[4] = String.class;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, "12");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Replenish takes the same two arguments as deletion but packs them into a
        // TransactionProcessingFinishedResponse.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.REPLENISH, new TransactionProcessingFinishedResponse(str, singleUseKeyStatusArr));
        return this.currentRequestId;
    }

    @Override
    public final String requestSetPin(String str, PinDataProvider pinDataProvider) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            Object[] args = new Object[5];
            args[0] = str;
            args[1] = pinDataProvider;
            args[2] = String.class;
            args[3] = PinDataProvider.class;
            args[4] = String.class;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, "13");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Setting a mobile PIN packs str and the provider into the two-argument InitRequest.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.SET_MOBILE_PIN, new InitRequest(str, pinDataProvider));
        return this.currentRequestId;
    }

    @Override
    public final String requestSetWalletPin(PinDataProvider pinDataProvider) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(pinDataProvider, this, patchRedirect, "14", PinDataProvider.class, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The wallet PIN variant uses the one-argument InitRequest.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.SET_WALLET_PIN, new InitRequest(pinDataProvider));
        return this.currentRequestId;
    }

    @Override
    public final String requestSystemHealth() {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "15", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // System health has no payload, so null is submitted as the request data.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.GET_SYSTEM_HEALTH, null);
        return this.currentRequestId;
    }

    @Override
    public final void requestTaskStatusUpdate(String str) {
        ChangeQuickRedirect patchRedirect = instantRunRedirect;
        if (patchRedirect != null && PatchProxy.proxy(str, this, patchRedirect, "16", String.class, void.class).isSupported) {
            return;
        }
        // The id is recorded but not returned; callers read it through getCurrentRequestId.
        this.currentRequestId = this.chipEngine.submitRequest(RequestType.GET_TASK_STATUS, new TaskResponse(str));
    }

    @Override
    public final void setRegistrationResponseData(RgkEncryptedMobileKeys rgkEncryptedMobileKeys, String str) {
        try {
            ChangeQuickRedirect patchRedirect = instantRunRedirect;
            if (patchRedirect != null) {
                Object[] args = new Object[5];
                args[0] = rgkEncryptedMobileKeys;
                args[1] = str;
                args[2] = RgkEncryptedMobileKeys.class;
                args[3] = String.class;
                args[4] = void.class;
                if (PatchProxy.proxy(args, this, patchRedirect, "17").isSupported) {
                    return;
                }
            }
            // The key set id is read before any check, so a null rgkEncryptedMobileKeys throws
            // NullPointerException, which is passed on through sneakyThrow.
            String keySetId = rgkEncryptedMobileKeys.getKeySetId();
            // This needs the RGK kept by getRegistrationRequestData. Without that earlier call, or
            // if its encrypted bytes are null, the method stops before any key is converted.
            if (this.encryptedRgk == null || this.encryptedRgk.getEncryptedData() == null) {
                throw new GeneralSecurityException("Unable to retrieve rgk.SDK_CRYPTOGRAPHY_ERROR");
            }
            RemoteManagementCrypto crypto = this.service.getRemoteManagementCrypto();
            try {
                // Each of the three keys arrives under the RGK and is re-encrypted to the RM KEK
                // with the same stored RGK. A failure on any of them aborts the call before
                // anything is stored.
                RMKekEncryptedData encryptedDek = crypto.exchangeRgkForRmKek(this.encryptedRgk, rgkEncryptedMobileKeys.getEncryptedDek());
                RMKekEncryptedData encryptedMacKey = crypto.exchangeRgkForRmKek(this.encryptedRgk, rgkEncryptedMobileKeys.getEncryptedMacKey());
                RMKekEncryptedData encryptedTransportKey = crypto.exchangeRgkForRmKek(this.encryptedRgk, rgkEncryptedMobileKeys.getEncryptedTransportKey());
                // The argument order matches the EncryptedMobileKeysImpl constructor: key set id,
                // MAC key, transport key, then DEK.
                EncryptedMobileKeysImpl encryptedMobileKeysImpl = new EncryptedMobileKeysImpl(this, keySetId, encryptedMacKey, encryptedTransportKey, encryptedDek);
                // The URL is checked only after the key exchange, and the exception is caught just
                // below. For example, an empty str ends with the registration-failure message,
                // with the INVALID_INPUT exception as its cause.
                if (str == null || str.isEmpty()) {
                    throw new GeneralSecurityException("Invalid Remote Management URLINVALID_INPUT");
                }
                // Keys and URL are stored together. The handler's sessions are cancelled only
                // after storing has returned without error.
                this.service.getCommunicationParametersProvider().setCommunicationParameters(encryptedMobileKeysImpl, str);
                this.chipEngine.cancelSessions();
            } catch (GeneralSecurityException e) {
                // This wraps every GeneralSecurityException from the block, including the URL
                // check, under one message.
                throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR", e);
            }
        } catch (Throwable e2) {
            throw sneakyThrow(e2);
        }
    }

    /**
     * 抛出受检异常而无需在方法签名中声明
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so any
        // Throwable is rethrown unchanged. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
