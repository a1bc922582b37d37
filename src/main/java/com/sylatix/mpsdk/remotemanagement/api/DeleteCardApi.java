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
import com.sylatix.mpsdk.remotemanagement.api.output.DeleteCardOutput;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestOutcome;
import com.sylatix.mpsdk.remotemanagement.api.params.DeleteCardParams;
import com.sylatix.mpsdk.remotemanagement.api.params.RequestParams;
import com.sylatix.mpsdk.remotemanagement.constants.ApiPaths;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.core.ResultCallback;
import com.sylatix.mpsdk.remotemanagement.core.SessionContext;
import com.sylatix.mpsdk.remotemanagement.provider.RemoteManagementProviders;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class DeleteCardApi extends BaseCmsDApi {
    public static ChangeQuickRedirect patchRedirect;

    public DeleteCardApi(RemoteManagementProviders providers, SessionContext sessionContext, String str, RequestParams requestParams, ResultCallback resultCallback) {
        this(new Object[]{providers, sessionContext, str, requestParams, resultCallback});
    }

    // Lets an instant-run patch see and replace the arguments before the superclass is initialised
    private DeleteCardApi(Object[] args) {
        this(args, patchRedirect != null ? PatchProxy.proxy(patchRedirect, "0", args) : null);
    }

    /**
     * A non-null constructorCode means a patch took over construction, so the delete path is not
     * appended here.
     */
    private DeleteCardApi(Object[] args, ConstructorCode constructorCode) {
        super((RemoteManagementProviders) args[0], (SessionContext) args[1], (String) args[2], (RequestParams) args[3], (ResultCallback) args[4]);
        if (constructorCode != null) {
            constructorCode.afterSuper(this);
            return;
        }
        // Appends to the base URL the superclass set, so this must stay after the super call.
        String sb = new StringBuilder().append(this.endpointUrl).append(ApiPaths.DELETE_PATH).toString();
        this.endpointUrl = sb;
    }

    @Override
    public final void executeRequest() {
        if (patchRedirect == null || !PatchProxy.proxy(this, patchRedirect, "1", void.class).isSupported) {
            // The cast sits outside the try, so session params of another type throw
            // ClassCastException to the caller instead of reaching onError.
            DeleteCardParams params = (DeleteCardParams) this.session;
            try {
                String requestJson = buildRequest().buildAsJson();
                RequestType requestType = RequestType.DELETE;
                new StringBuilder("Executing ").append(requestType).append(" api");
                HttpResponse execute = this.providers.httpClient().execute(HttpMethod.POST, this.endpointUrl, requestJson, this.authToken);
                // A success status with an empty body is still reported through onError, never
                // onSuccess.
                if (BaseCmsDApi.isSuccess(execute)) {
                    if (!BaseCmsDApi.isEmpty(execute)) {
                        byte[] decryptResponse = decryptResponse(execute.getContent());
                        Utils.fromByteArrayToHexString(decryptResponse);
                        // The decrypted body carries its own success flag, separate from the HTTP
                        // status.
                        CmsDApiResponseEncrypted valueOf = CmsDApiResponseEncrypted.valueOf(decryptResponse);
                        if (valueOf.isSuccess()) {
                            this.listener.onSuccess(new RequestOutcome(requestType, new DeleteCardOutput(params.getCardId(), this.requestId)));
                            return;
                        }
                        // Caught by the RemoteManagementException handler below, which reports the
                        // server's code and description through onError.
                        throw new RemoteManagementException(valueOf.getErrorDescription(), valueOf.getErrorCode());
                    }
                    DeleteCardOutput output = new DeleteCardOutput(params.getCardId(), this.requestId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    this.listener.onError(new RequestOutcome(RequestType.RE_PROVISION, output), callbackHandler());
                    return;
                }
                handleFailure(execute);
            } catch (GeneralSecurityException e) {
                DeleteCardOutput output = new DeleteCardOutput(params.getCardId(), this.requestId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                RequestOutcome outcome = new RequestOutcome(RequestType.DELETE, output);
                // The cause is attached so the listener can inspect it beyond the fixed error
                // code.
                outcome.setException(e);
                this.listener.onError(outcome, callbackHandler());
            } catch (HttpException e2) {
                DeleteCardOutput output = new DeleteCardOutput(params.getCardId(), this.requestId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
                RequestOutcome outcome = new RequestOutcome(RequestType.DELETE, output);
                outcome.setException(e2);
                this.listener.onError(outcome, callbackHandler());
            } catch (RemoteManagementException e3) {
                DeleteCardOutput output = new DeleteCardOutput(params.getCardId(), this.requestId, e3.getErrorCode(), e3.getMessage());
                RequestOutcome outcome = new RequestOutcome(RequestType.DELETE, output);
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
        DeleteCardParams params = (DeleteCardParams) this.session;
        return toRequest(wrapRequest(new DeleteCardRequestEncrypted(this.requestId, params.getCardId(), params.getDeleteOptions()).buildAsJson()));
    }
}
