/*
 * Sends a change-PIN request to the remote CMS-D service and reports how it went through the
 * result callback held in processDsrp_3. processApdu drives the flow: it checks that communication
 * parameters exist, then calls stopContactlessTransaction() to encrypt the current and new PIN
 * blocks and build the request. It announces the start, POSTs the JSON, decrypts and parses the
 * reply, and maps every outcome to a ChangePinResultData. The request builder must run before the
 * start notice, because it sets the pinRequestId that the notice carries.
 */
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
import com.sylatix.mpsdk.remotemanagement.api.output.ChangePinResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.StopRequest;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.ResultStatus;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.UUID;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class ChangeMobilePinApi extends BaseRemoteApi {
    /**
     * When set, each constructor and method first offers its call to the patch, and runs its own
     * body only if the patch does not take it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to a fresh random UUID each time stopContactlessTransaction() builds a request, and read
     * by processApdu for the start notification.
     */
    private String pinRequestId;

    /**
     * Packs the arguments into an array so the private constructors can pass them through the
     * patch hook.
     */
    public ChangeMobilePinApi(RemoteCommunicationContext providers, com.sylatix.mpsdk.remotemanagement.d.MChipEngine sessionContext, String str, BaseResponse requestParams, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction resultCallback) {
        this(new Object[]{providers, sessionContext, str, requestParams, resultCallback});
    }

    // Lets an instant-run patch see and replace the arguments before the superclass is initialised
    private ChangeMobilePinApi(Object[] args) {
        this(args, patchRedirect != null ? PatchProxy.proxy(patchRedirect, "0", args) : null);
    }

    /**
     * When a patch returns constructor code, that code finishes construction and the endpoint
     * suffix below is not appended.
     */
    private ChangeMobilePinApi(Object[] args, ConstructorCode constructorCode) {
        super((RemoteCommunicationContext) args[0], (com.sylatix.mpsdk.remotemanagement.d.MChipEngine) args[1], (String) args[2], (BaseResponse) args[3], (com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction) args[4]);
        if (constructorCode != null) {
            constructorCode.afterSuper(this);
            return;
        }
        // Extends the inherited endpoint string with the change-PIN path, and processApdu POSTs to
        // that endpoint.
        String sb = new StringBuilder().append(this.MChipEngine).append(com.sylatix.mpsdk.remotemanagement.constants.processDsrp.CHANGE_MOBILE_PIN).toString();
        this.MChipEngine = sb;
    }

    @Override
    public final void processApdu() {
        // Patch slot "1" replaces the whole method when the patch supports it.
        if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "1", void.class).isSupported) {
            BaseResponse params = this.processQrcTransaction_2;
            StopRequest pinParams = (StopRequest) params;
            RequestType requestType = RequestType.CHANGE_MOBILE_PIN;
            // A null token reference marks a wallet-level PIN change. Only the request type in the
            // reported result changes, and the same request is still built and sent.
            if (params.getTokenUniqueReference() == null) {
                requestType = RequestType.CHANGE_WALLET_PIN;
            }
            // Fails early with tries remaining -1 and code MOBILE_KEYS_MISSING, before any
            // encryption, start notice or network call.
            if (!this.processApdu_2.getCommunicationParametersProvider().hasCommunicationParameters()) {
                ChangePinResultData output = new ChangePinResultData(pinParams.getTokenUniqueReference(), this.stopContactlessTransaction_2, -1, "MOBILE_KEYS_MISSING", "MobileKeySetId is missing.");
                this.processDsrp_3.stopContactlessTransaction(new RequestResult(requestType, output), processQrcTransaction());
                return;
            }
            try {
                // Building the request assigns pinRequestId, so this must come before the start
                // output on the next line. Encryption failures surface here as
                // GeneralSecurityException.
                String buildAsJson = stopContactlessTransaction().buildAsJson();
                ChangePinResultData startOutput = new ChangePinResultData(pinParams.getTokenUniqueReference(), this.stopContactlessTransaction_2, this.pinRequestId);
                // The start notice goes through the callback's MChipEngine method before the HTTP
                // call, so listeners see the request id even if the call later fails.
                this.processDsrp_3.MChipEngine(new RequestResult(requestType, startOutput));
                HttpResponse execute = this.processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, buildAsJson, this.onWaitingForAuthenticationTimedOut);
                // When the inherited MChipEngine(HttpResponse) check fails, the response goes to
                // processQrcTransaction(execute) at the end of the branch. Inside, a true
                // processDsrp(HttpResponse) is reported as empty response data.
                if (BaseRemoteApi.MChipEngine(execute)) {
                    if (!BaseRemoteApi.processDsrp(execute)) {
                        // The content is decrypted by the inherited processDsrp(byte[]), and the
                        // plain bytes are parsed into the encrypted-response JSON model.
                        byte[] decryptResponse = processDsrp(execute.getContent());
                        Utils.fromByteArrayToHexString(decryptResponse);
                        ChangeMobilePinResponseEncrypted valueOf = ChangeMobilePinResponseEncrypted.valueOf(decryptResponse);
                        if (valueOf.isSuccess()) {
                            // isSuccess and result are separate checks. Result is compared to the
                            // success constant's name ignoring case, so "SUCCESS" and "success"
                            // both count as success.
                            if (valueOf.getResult().equalsIgnoreCase(ResultStatus.success.toString())) {
                                ChangePinResultData successOutput = new ChangePinResultData(this.processQrcTransaction_2.getTokenUniqueReference(), this.stopContactlessTransaction_2, valueOf.getMobilePinTriesRemaining(), valueOf.getErrorCode(), valueOf.getErrorDescription());
                                this.processDsrp_3.processApdu(new RequestResult(requestType, successOutput));
                                return;
                            }
                            // A processed reply whose result is not success counts as a wrong
                            // current PIN. The server's remaining tries count is passed through
                            // rather than -1.
                            ChangePinResultData incorrectPinOutput = new ChangePinResultData(this.processQrcTransaction_2.getTokenUniqueReference(), this.stopContactlessTransaction_2, valueOf.getMobilePinTriesRemaining(), "INCORRECT_MOBILE_PIN", "Incorrect current PIN supplied to set/change PIN request.");
                            this.processDsrp_3.stopContactlessTransaction(new RequestResult(requestType, incorrectPinOutput), processQrcTransaction());
                            return;
                        }
                        // Caught by the RemoteManagementException handler below, which reports the
                        // server's error code and description with tries remaining -1.
                        throw new RemoteManagementException(valueOf.getErrorDescription(), valueOf.getErrorCode());
                    }
                    ChangePinResultData emptyOutput = new ChangePinResultData(this.processQrcTransaction_2.getTokenUniqueReference(), this.stopContactlessTransaction_2, -1, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    this.processDsrp_3.stopContactlessTransaction(new RequestResult(requestType, emptyOutput), processQrcTransaction());
                    return;
                }
                // Non-passing responses are handled by the inherited
                // processQrcTransaction(HttpResponse).
                processQrcTransaction(execute);
            } catch (GeneralSecurityException e) {
                // Each failure handler reports tries remaining -1, attaches the caught exception
                // to the result, and passes processQrcTransaction() as the second callback
                // argument.
                ChangePinResultData output = new ChangePinResultData(pinParams.getTokenUniqueReference(), this.stopContactlessTransaction_2, -1, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                RequestResult outcome = new RequestResult(requestType, output);
                outcome.setException(e);
                this.processDsrp_3.stopContactlessTransaction(outcome, processQrcTransaction());
            } catch (HttpException e2) {
                ChangePinResultData output = new ChangePinResultData(pinParams.getTokenUniqueReference(), this.stopContactlessTransaction_2, -1, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
                RequestResult outcome = new RequestResult(requestType, output);
                outcome.setException(e2);
                this.processDsrp_3.stopContactlessTransaction(outcome, processQrcTransaction());
            } catch (RemoteManagementException e3) {
                // Server-side failures keep the server's own error code and message, including
                // those thrown from the isSuccess check above.
                ChangePinResultData output = new ChangePinResultData(pinParams.getTokenUniqueReference(), this.stopContactlessTransaction_2, -1, e3.getErrorCode(), e3.getMessage());
                RequestResult outcome = new RequestResult(requestType, output);
                outcome.setException(e3);
                this.processDsrp_3.stopContactlessTransaction(outcome, processQrcTransaction());
            }
        }
    }

    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        if (patchRedirect != null) {
            // Patch slot "2" can supply the whole request object.
            PatchProxyResult proxy = PatchProxy.proxy(this, patchRedirect, "2", CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        // Any exception from key lookup, encryption or JSON building is caught and turned into a
        // GeneralSecurityException.
        try {
            // A new id is made on every call, so calling this twice changes the id that
            // processApdu later reports.
            this.pinRequestId = UUID.randomUUID().toString();
            StopRequest pinParams = (StopRequest) this.processQrcTransaction_2;
            CommunicationParametersProvider parametersProvider = this.processApdu_2.getCommunicationParametersProvider();
            RMKekEncryptedMobileKeys encryptedMobileKeys = parametersProvider.getEncryptedMobileKeys();
            if (encryptedMobileKeys == null) {
                // With no encrypted mobile keys there is no data key to encrypt the PIN blocks, so
                // no request object is produced.
                return null;
            }
            RemoteManagementCrypto crypto = this.processApdu_2.getRemoteManagementCrypto();
            WalletIdentificationDataProvider walletDataProvider = this.processApdu_2.getWalletIdentificationDataProvider();
            // The current and new PINs are each encrypted separately under the same DEK, taken
            // from the mobile keys together with the wallet identification data.
            DekEncryptedData encryptPinBlockWithDek = crypto.encryptPinBlockWithDek(encryptedMobileKeys.getEncryptedDek(), walletDataProvider, pinParams.getPinDataProvider().getEncryptedCurrentPin());
            DekEncryptedData encryptPinBlockWithDek2 = crypto.encryptPinBlockWithDek(parametersProvider.getEncryptedMobileKeys().getEncryptedDek(), walletDataProvider, pinParams.getPinDataProvider().getEncryptedNewPin());
            ChangeMobilePinRequestEncrypted changeMobilePinRequestEncrypted = new ChangeMobilePinRequestEncrypted(this.stopContactlessTransaction_2, pinParams.getTokenUniqueReference(), this.pinRequestId);
            changeMobilePinRequestEncrypted.setCurrentMobilePin(encryptPinBlockWithDek);
            changeMobilePinRequestEncrypted.setNewMobilePin(encryptPinBlockWithDek2);
            // The request JSON goes through the inherited stopContactlessTransaction(String), then
            // processQrcTransaction(...), to become the CmsDApiRequest that is sent.
            return processQrcTransaction(stopContactlessTransaction(changeMobilePinRequestEncrypted.buildAsJson()));
        } catch (Exception e) {
            // The wrapper keeps only the message text. It is thrown unchecked, and since the
            // method declares GeneralSecurityException, processApdu's crypto handler still catches
            // it.
            throw sneakyThrow(new GeneralSecurityException(e.getMessage()));
        }
    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
