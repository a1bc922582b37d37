package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.input.ApiInputData;
import com.sylatix.mpsdk.remotemanagement.api.input.NotifyProvisionInputData;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.NotifyProvisionRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.output.NotifyProvisionRespData;
import com.sylatix.mpsdk.remotemanagement.api.output.RestApiOutputData;
import com.sylatix.mpsdk.remotemanagement.constants.ApiPaths;
import com.sylatix.mpsdk.remotemanagement.constants.RestApiName;
import com.sylatix.mpsdk.remotemanagement.handler.CallbackHandler;
import com.sylatix.mpsdk.remotemanagement.handler.ResponseHandler;
import com.sylatix.mpsdk.remotemanagement.service.RestApiService;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class NotifyProvisionApi extends RemoteManagementApi {
    public static ChangeQuickRedirect instantRunRedirect;
    private boolean finished;

    public NotifyProvisionApi(RestApiService restApi, CallbackHandler callbackHandler, String url, ApiInputData inputData, ResponseHandler handleResponse) {
        super(restApi, callbackHandler, url, inputData, handleResponse);
        // The notify path is appended once, in the constructor, so repeated execute calls reuse
        // the same endpoint.
        this.url += ApiPaths.NOTIFY_PROVISION_RESULT;
        this.finished = false;
    }

    @Override
    public final void execute() {
        // Hotfix hook: an installed patch may take over this method.
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "1", Void.TYPE).isSupported) {
            return;
        }
        ApiInputData inputData = (NotifyProvisionInputData) this.inputData;
        try {
            // Building the request inside the try lets a cryptography or HTTP failure reach the
            // matching error branch.
            String requestJson = buildRequest().buildAsJson();
            RestApiName restApiName = RestApiName.NOTIFY_PROVISION_RESULT;
            new StringBuilder("Executing ").append(restApiName).append(" api");
            HttpResponse response = this.sdkContext.getHttpManager().execute(HttpMethod.POST, this.url, requestJson, requestOptions);
            if (RemoteManagementApi.isHttpOk(response)) {
                // An OK status with an empty body counts as a communication error and skips
                // decryption.
                if (RemoteManagementApi.isContentEmpty(response)) {
                    NotifyProvisionRespData restApiOutputData = new NotifyProvisionRespData(this.inputData.getTokenUniqueReference(), requestId, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    RestApiOutputData restApiOutputData2 = new RestApiOutputData(restApiName, restApiOutputData);
                    resultListener.onError(restApiOutputData2, shouldRetry());
                    return;
                }
                byte[] responseBytes = decryptResponse(response.getContent());
                Utils.fromByteArrayToHexString(responseBytes);
                CmsDApiResponseEncrypted cmsDResponse = CmsDApiResponseEncrypted.valueOf(responseBytes);
                // The server's error flag is turned into a RemoteManagementException, so its code
                // and description reach the listener unchanged.
                if (!cmsDResponse.isSuccess()) {
                    throw new RemoteManagementException(cmsDResponse.getErrorDescription(), cmsDResponse.getErrorCode());
                }
                // A success carries only the token reference and request id; the response body has
                // no other content used here.
                NotifyProvisionRespData notifyProvisionRespData = new NotifyProvisionRespData(inputData.getTokenUniqueReference(), requestId);
                RestApiOutputData restApiOutputData2 = new RestApiOutputData(restApiName, notifyProvisionRespData);
                resultListener.onSuccess(restApiOutputData2);
            }
        } catch (GeneralSecurityException e) {
            NotifyProvisionRespData respData = new NotifyProvisionRespData(this.inputData.getTokenUniqueReference(), requestId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            RestApiOutputData restApiOutputData3 = new RestApiOutputData(RestApiName.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData3.setException(e);
            resultListener.onError(restApiOutputData3, shouldRetry());
        } catch (HttpException e2) {
            NotifyProvisionRespData respData = new NotifyProvisionRespData(this.inputData.getTokenUniqueReference(), requestId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            RestApiOutputData restApiOutputData4 = new RestApiOutputData(RestApiName.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData4.setException(e2);
            resultListener.onError(restApiOutputData4, shouldRetry());
        } catch (RemoteManagementException e) {
            // The server's code and message are copied into the result as received.
            NotifyProvisionRespData respData = new NotifyProvisionRespData(this.inputData.getTokenUniqueReference(), requestId, e.getErrorCode(), e.getMessage());
            RestApiOutputData restApiOutputData2 = new RestApiOutputData(RestApiName.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData2.setException(e);
            resultListener.onError(restApiOutputData2, shouldRetry());
        }
    }

    @Override
    public final CmsDApiRequest buildRequest() {
        String str = "2";
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, str, CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        NotifyProvisionInputData inputData = (NotifyProvisionInputData) this.inputData;
        // The input's result, error code and description are sent as given, next to the request id
        // and token reference.
        NotifyProvisionRequestEncrypted request = new NotifyProvisionRequestEncrypted(requestId, inputData.getTokenUniqueReference(), inputData.getResult(), inputData.getErrorCode(), inputData.getErrorDescription());
        return buildCmsDRequest(encryptRequest(request.buildAsJson()));
    }
}
