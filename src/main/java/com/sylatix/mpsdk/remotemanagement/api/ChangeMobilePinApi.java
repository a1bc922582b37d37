package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.ChangeMobilePinRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.ChangeMobilePinResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.output.ChangePinOutput;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestOutcome;
import com.sylatix.mpsdk.remotemanagement.api.params.ChangePinParams;
import com.sylatix.mpsdk.remotemanagement.api.params.RequestParams;
import com.sylatix.mpsdk.remotemanagement.constants.ApiPaths;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.ResultStatus;
import com.sylatix.mpsdk.remotemanagement.core.ResultCallback;
import com.sylatix.mpsdk.remotemanagement.core.SessionContext;
import com.sylatix.mpsdk.remotemanagement.provider.RemoteManagementProviders;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.UUID;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ChangeMobilePinApi extends BaseCmsDApi {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A new UUID is set on every buildRequest call and is passed in the onStart outcome.
     */
    private String pinRequestId;

    public ChangeMobilePinApi(RemoteManagementProviders providers, SessionContext sessionContext, String str, RequestParams requestParams, ResultCallback resultCallback) {
        this(new Object[]{providers, sessionContext, str, requestParams, resultCallback});
    }

    // Lets an instant-run patch see and replace the arguments before the superclass is initialised
    private ChangeMobilePinApi(Object[] args) {
        this(args, patchRedirect != null ? PatchProxy.proxy(patchRedirect, "0", args) : null);
    }

    /**
     * A non-null constructorCode means a patch took over construction, so the PIN path is not
     * appended here.
     */
    private ChangeMobilePinApi(Object[] args, ConstructorCode constructorCode) {
        super((RemoteManagementProviders) args[0], (SessionContext) args[1], (String) args[2], (RequestParams) args[3], (ResultCallback) args[4]);
        if (constructorCode != null) {
            constructorCode.afterSuper(this);
            return;
        }
        String sb = new StringBuilder().append(this.endpointUrl).append(ApiPaths.CHANGE_MOBILE_PIN_PATH).toString();
        this.endpointUrl = sb;
    }

    @Override
    public final void executeRequest() {
        if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "1", void.class).isSupported) {
            RequestParams params = this.session;
            ChangePinParams pinParams = (ChangePinParams) params;
            RequestType requestType = RequestType.CHANGE_MOBILE_PIN;
            // With no card id the PIN is treated as the wallet PIN, and every outcome is tagged
            // CHANGE_WALLET_PIN.
            if (params.getCardId() == null) {
                requestType = RequestType.CHANGE_WALLET_PIN;
            }
            // Without communication parameters there are no mobile keys to encrypt the PINs with,
            // so this fails before any network call. -1 is passed wherever no tries-remaining
            // count came from the server.
            if (!this.providers.parametersProvider().hasCommunicationParameters()) {
                ChangePinOutput output = new ChangePinOutput(pinParams.getCardId(), this.requestId, -1, "MOBILE_KEYS_MISSING", "MobileKeySetId is missing.");
                this.listener.onError(new RequestOutcome(requestType, output), callbackHandler());
                return;
            }
            try {
                // buildRequest must run before onStart, because it sets the pinRequestId that
                // onStart reports.
                String buildAsJson = buildRequest().buildAsJson();
                ChangePinOutput startOutput = new ChangePinOutput(pinParams.getCardId(), this.requestId, this.pinRequestId);
                this.listener.onStart(new RequestOutcome(requestType, startOutput));
                HttpResponse execute = this.providers.httpClient().execute(HttpMethod.POST, this.endpointUrl, buildAsJson, this.authToken);
                if (BaseCmsDApi.isSuccess(execute)) {
                    if (!BaseCmsDApi.isEmpty(execute)) {
                        byte[] decryptResponse = decryptResponse(execute.getContent());
                        Utils.fromByteArrayToHexString(decryptResponse);
                        ChangeMobilePinResponseEncrypted valueOf = ChangeMobilePinResponseEncrypted.valueOf(decryptResponse);
                        // isSuccess only says the server handled the request. The result field
                        // then separates an accepted PIN from a wrong current PIN.
                        if (valueOf.isSuccess()) {
                            if (valueOf.getResult().equalsIgnoreCase(ResultStatus.success.toString())) {
                                ChangePinOutput successOutput = new ChangePinOutput(this.session.getCardId(), this.requestId, valueOf.getMobilePinTriesRemaining(), valueOf.getErrorCode(), valueOf.getErrorDescription());
                                this.listener.onSuccess(new RequestOutcome(requestType, successOutput));
                                return;
                            }
                            // A wrong current PIN is an error, but it still carries the server's
                            // count of remaining tries.
                            ChangePinOutput incorrectPinOutput = new ChangePinOutput(this.session.getCardId(), this.requestId, valueOf.getMobilePinTriesRemaining(), "INCORRECT_MOBILE_PIN", "Incorrect current PIN supplied to set/change PIN request.");
                            this.listener.onError(new RequestOutcome(requestType, incorrectPinOutput), callbackHandler());
                            return;
                        }
                        // Caught by the RemoteManagementException handler below and reported with
                        // the server's error code.
                        throw new RemoteManagementException(valueOf.getErrorDescription(), valueOf.getErrorCode());
                    }
                    ChangePinOutput emptyOutput = new ChangePinOutput(this.session.getCardId(), this.requestId, -1, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    this.listener.onError(new RequestOutcome(requestType, emptyOutput), callbackHandler());
                    return;
                }
                handleFailure(execute);
            } catch (GeneralSecurityException e) {
                ChangePinOutput output = new ChangePinOutput(pinParams.getCardId(), this.requestId, -1, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                RequestOutcome outcome = new RequestOutcome(requestType, output);
                outcome.setException(e);
                this.listener.onError(outcome, callbackHandler());
            } catch (HttpException e2) {
                ChangePinOutput output = new ChangePinOutput(pinParams.getCardId(), this.requestId, -1, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
                RequestOutcome outcome = new RequestOutcome(requestType, output);
                outcome.setException(e2);
                this.listener.onError(outcome, callbackHandler());
            } catch (RemoteManagementException e3) {
                ChangePinOutput output = new ChangePinOutput(pinParams.getCardId(), this.requestId, -1, e3.getErrorCode(), e3.getMessage());
                RequestOutcome outcome = new RequestOutcome(requestType, output);
                outcome.setException(e3);
                this.listener.onError(outcome, callbackHandler());
            }
        }
    }

    @Override
    public final CmsDApiRequest buildRequest() {
        if (patchRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        try {
            // Set before anything can fail, so it is a fresh id for every build attempt.
            this.pinRequestId = UUID.randomUUID().toString();
            ChangePinParams pinParams = (ChangePinParams) this.session;
            CommunicationParametersProvider parametersProvider = this.providers.parametersProvider();
            RMKekEncryptedMobileKeys encryptedMobileKeys = parametersProvider.getEncryptedMobileKeys();
            // Without stored mobile keys there is no DEK to encrypt the PIN blocks with.
            if (encryptedMobileKeys == null) {
                return null;
            }
            RemoteManagementCrypto crypto = this.providers.crypto();
            WalletIdentificationDataProvider walletDataProvider = this.providers.walletDataProvider();
            // Both PIN blocks use the same encrypted DEK and wallet identification data. Only the
            // PIN input differs between the two calls.
            DekEncryptedData encryptPinBlockWithDek = crypto.encryptPinBlockWithDek(encryptedMobileKeys.getEncryptedDek(), walletDataProvider, pinParams.getPinData().getEncryptedCurrentPin());
            DekEncryptedData encryptPinBlockWithDek2 = crypto.encryptPinBlockWithDek(parametersProvider.getEncryptedMobileKeys().getEncryptedDek(), walletDataProvider, pinParams.getPinData().getEncryptedNewPin());
            ChangeMobilePinRequestEncrypted changeMobilePinRequestEncrypted = new ChangeMobilePinRequestEncrypted(this.requestId, pinParams.getCardId(), this.pinRequestId);
            changeMobilePinRequestEncrypted.setCurrentMobilePin(encryptPinBlockWithDek);
            changeMobilePinRequestEncrypted.setNewMobilePin(encryptPinBlockWithDek2);
            return toRequest(wrapRequest(changeMobilePinRequestEncrypted.buildAsJson()));
        } catch (Exception e) {
            // Lets the checked exception escape a method whose overridden signature does not
            // declare it.
            throw sneakyThrow(new GeneralSecurityException(e.getMessage()));
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
