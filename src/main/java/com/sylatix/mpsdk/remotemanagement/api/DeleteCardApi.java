/*
 * Sends a delete request for a card token to the remote CMS-D service and reports the outcome
 * through the result callback in processDsrp_3. processApdu builds the request with
 * stopContactlessTransaction(), POSTs it to the delete endpoint, and decrypts and parses the
 * reply. On success it reports a plain DeleteResultData. Empty responses, encryption errors, HTTP
 * errors and server errors each become a failure result carrying an error code and text.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.DeleteCardRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.output.DeleteResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.CredentialStatusResponse;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DeleteCardApi extends BaseRemoteApi {
    /**
     * When set, the constructor and both methods defer to the patch if it takes the call.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Packs the arguments into an array so the private constructors can pass them through the
     * patch hook.
     */
    public DeleteCardApi(RemoteCommunicationContext providers, com.sylatix.mpsdk.remotemanagement.d.MChipEngine sessionContext, String str, BaseResponse requestParams, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction resultCallback) {
        this(new Object[]{providers, sessionContext, str, requestParams, resultCallback});
    }

    // Lets an instant-run patch see and replace the arguments before the superclass is initialised
    private DeleteCardApi(Object[] args) {
        this(args, patchRedirect != null ? PatchProxy.proxy(patchRedirect, "0", args) : null);
    }

    /**
     * If a patch supplies constructor code, it completes construction and the delete path suffix
     * is not appended.
     */
    private DeleteCardApi(Object[] args, ConstructorCode constructorCode) {
        super((RemoteCommunicationContext) args[0], (com.sylatix.mpsdk.remotemanagement.d.MChipEngine) args[1], (String) args[2], (BaseResponse) args[3], (com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction) args[4]);
        if (constructorCode != null) {
            constructorCode.afterSuper(this);
            return;
        }
        // Appends the delete path to the inherited endpoint string that processApdu POSTs to.
        String sb = new StringBuilder().append(this.MChipEngine).append(com.sylatix.mpsdk.remotemanagement.constants.processDsrp.DELETE).toString();
        this.MChipEngine = sb;
    }

    @Override
    public final void processApdu() {
        // Patch slot "1" replaces the whole method when supported.
        if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "1", void.class).isSupported) {
            // The request parameters must be a CredentialStatusResponse. Both methods cast to it,
            // and a different type would fail with ClassCastException.
            CredentialStatusResponse params = (CredentialStatusResponse) this.processQrcTransaction_2;
            try {
                // Builds and encrypts the request first, so an encryption failure never reaches
                // the network.
                String requestJson = stopContactlessTransaction().buildAsJson();
                RequestType requestType = RequestType.DELETE;
                new StringBuilder("Executing ").append(requestType).append(" api");
                HttpResponse execute = this.processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, this.onWaitingForAuthenticationTimedOut);
                // Responses failing the inherited MChipEngine(HttpResponse) check go to
                // processQrcTransaction(execute). A true processDsrp(HttpResponse) is reported as
                // empty response data.
                if (BaseRemoteApi.MChipEngine(execute)) {
                    if (!BaseRemoteApi.processDsrp(execute)) {
                        // Decrypts the body with the inherited processDsrp(byte[]) before parsing
                        // it into the generic encrypted-response model.
                        byte[] decryptResponse = processDsrp(execute.getContent());
                        Utils.fromByteArrayToHexString(decryptResponse);
                        CmsDApiResponseEncrypted valueOf = CmsDApiResponseEncrypted.valueOf(decryptResponse);
                        // Success needs only the isSuccess flag, and the success result carries
                        // just the token reference with no error fields.
                        if (valueOf.isSuccess()) {
                            this.processDsrp_3.processApdu(new RequestResult(requestType, new DeleteResultData(params.getTokenUniqueReference(), this.stopContactlessTransaction_2)));
                            return;
                        }
                        // Caught by the RemoteManagementException handler below, which reports the
                        // server's code and description.
                        throw new RemoteManagementException(valueOf.getErrorDescription(), valueOf.getErrorCode());
                    }
                    DeleteResultData output = new DeleteResultData(params.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    this.processDsrp_3.stopContactlessTransaction(new RequestResult(RequestType.DELETE, output), processQrcTransaction());
                    return;
                }
                // Non-passing responses are handled by the inherited
                // processQrcTransaction(HttpResponse).
                processQrcTransaction(execute);
            } catch (GeneralSecurityException e) {
                // Each failure handler attaches the caught exception and passes
                // processQrcTransaction() as the second callback argument.
                DeleteResultData output = new DeleteResultData(params.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                RequestResult outcome = new RequestResult(RequestType.DELETE, output);
                outcome.setException(e);
                this.processDsrp_3.stopContactlessTransaction(outcome, processQrcTransaction());
            } catch (HttpException e2) {
                DeleteResultData output = new DeleteResultData(params.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
                RequestResult outcome = new RequestResult(RequestType.DELETE, output);
                outcome.setException(e2);
                this.processDsrp_3.stopContactlessTransaction(outcome, processQrcTransaction());
            } catch (RemoteManagementException e3) {
                DeleteResultData output = new DeleteResultData(params.getTokenUniqueReference(), this.stopContactlessTransaction_2, e3.getErrorCode(), e3.getMessage());
                RequestResult outcome = new RequestResult(RequestType.DELETE, output);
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
        // Unlike the change-PIN builder there is no key check or exception wrapping here, so a
        // GeneralSecurityException from encryption goes straight to processApdu's handler.
        CredentialStatusResponse params = (CredentialStatusResponse) this.processQrcTransaction_2;
        // The request carries the token reference and the statuses list from the parameters. The
        // JSON goes through the inherited stopContactlessTransaction(String), then
        // processQrcTransaction(...), to become the CmsDApiRequest that is sent.
        return processQrcTransaction(stopContactlessTransaction(new DeleteCardRequestEncrypted(this.stopContactlessTransaction_2, params.getTokenUniqueReference(), params.getStatuses()).buildAsJson()));
    }
}
