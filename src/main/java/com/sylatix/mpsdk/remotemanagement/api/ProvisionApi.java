package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.input.ApiInputData;
import com.sylatix.mpsdk.remotemanagement.api.input.ProvisionInputData;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.ProvisionRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.ProvisionResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.output.ProvisionRespData;
import com.sylatix.mpsdk.remotemanagement.api.output.RestApiOutputData;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.DomainProfileBuilder;
import com.sylatix.mpsdk.remotemanagement.constants.ApiPaths;
import com.sylatix.mpsdk.remotemanagement.constants.RestApiName;
import com.sylatix.mpsdk.remotemanagement.handler.CallbackHandler;
import com.sylatix.mpsdk.remotemanagement.handler.ResponseHandler;
import com.sylatix.mpsdk.remotemanagement.service.RestApiService;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class ProvisionApi extends RemoteManagementApi {
    public static ChangeQuickRedirect instantRunRedirect;

    public ProvisionApi(RestApiService restApi, CallbackHandler callbackHandler, String url, ApiInputData inputData, ResponseHandler handleResponse) {
        super(restApi, callbackHandler, url, inputData, handleResponse);
        // The provision path is appended once per instance, so each object targets a single fixed
        // endpoint.
        this.url += ApiPaths.PROVISION;
    }

    @Override
    public final void execute() {
        // Hotfix hook: an installed patch may take over this method.
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "1", Void.TYPE).isSupported) {
            return;
        }
        ApiInputData inputData = (ProvisionInputData) this.inputData;
        try {
            // The request is built and encrypted before onStarted fires, so an exception here
            // means the listener never sees a start.
            CmsDApiRequest buildRequest = buildRequest();
            // The start notice carries the token reference and request id but no error code,
            // description or card.
            ProvisionRespData restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, null, null);
            RestApiName restApiName = RestApiName.RE_PROVISION;
            RestApiOutputData provisionRespData = new RestApiOutputData(restApiName, restApiOutputData2);
            resultListener.onStarted(provisionRespData);
            String requestJson = buildRequest.buildAsJson();
            new StringBuilder("Executing ").append(restApiName).append(" API");
            HttpResponse response = sdkContext.getHttpManager().execute(HttpMethod.POST, this.url, requestJson, requestOptions);
            if (RemoteManagementApi.isHttpOk(response)) {
                // An OK status with no body is reported as a communication error, and nothing is
                // decrypted.
                if (RemoteManagementApi.isContentEmpty(response)) {
                    String handleError = "CMS-D response data is empty.";
                    restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, "SDK_COMMUNICATION_ERROR", handleError);
                    RestApiOutputData restApiOutputData = new RestApiOutputData(restApiName, restApiOutputData2);
                    resultListener.onError(restApiOutputData, shouldRetry());
                    return;
                }
                byte[] responseBytes = decryptResponse(response.getContent());
                Utils.fromByteArrayToHexString(responseBytes);
                ProvisionResponseEncrypted provisionResponse = ProvisionResponseEncrypted.valueOf(responseBytes);
                // A server-side failure inside a decrypted body is rethrown, so the catch below
                // reports the server's own code and description.
                if (!provisionResponse.isSuccess()) {
                    throw new RemoteManagementException(provisionResponse.getErrorDescription(), provisionResponse.getErrorCode());
                }
                String iccKek = provisionResponse.getIccKek();
                // The ICC KEK is only used when the response carries a non-blank one.
                DekEncryptedData iccKekData = iccKek != null && !iccKek.trim().isEmpty() ? new DekEncryptedData(ByteArray.of(iccKek).getBytes()) : null;
                // The card profile is unwrapped with the DEK from the stored mobile keys. The ICC
                // KEK passed alongside may be null.
                RMKekEncryptedData encryptedDek = sdkContext.getMobileKeysProvider().getEncryptedMobileKeys().getEncryptedDek();
                DigitizedCard card = DomainProfileBuilder.build(provisionResponse.getCardProfile(), iccKekData, encryptedDek, sdkContext.getCryptoEngine());
                restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, card);
                RestApiOutputData restApiOutputData = new RestApiOutputData(restApiName, restApiOutputData2);
                resultListener.onSuccess(restApiOutputData);
            } else {
                // Only an OK status reaches decryption; every other status is handed to
                // handleHttpError.
                handleHttpError(response);
            }
        } catch (GeneralSecurityException e) {
            // Each failure kind maps to a fixed SDK error code, and shouldRetry decides whether
            // the caller may try again.
            ProvisionRespData restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, "SDK_CRYPTOGRAPHY_ERROR", "Failed to decrypt CMS-D response.");
            RestApiOutputData restApiOutputData = new RestApiOutputData(RestApiName.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(e);
            resultListener.onError(restApiOutputData, shouldRetry());
        } catch (HttpException e2) {
            ProvisionRespData restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            RestApiOutputData restApiOutputData = new RestApiOutputData(RestApiName.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(e2);
            resultListener.onError(restApiOutputData, shouldRetry());
        } catch (RemoteManagementException tpApiError) {
            ProvisionRespData restApiOutputData2 = new ProvisionRespData(inputData.getTokenUniqueReference(), requestId, tpApiError.getErrorCode(), tpApiError.getMessage());
            RestApiOutputData restApiOutputData = new RestApiOutputData(RestApiName.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(tpApiError);
            resultListener.onError(restApiOutputData, shouldRetry());
        }
    }

    @Override
    public final CmsDApiRequest buildRequest() {
        String str = "2";
        if (instantRunRedirect != null) {
            // The key "2" identifies this method to an installed patch. When the patch handles it,
            // the patch's request is returned instead.
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, str, CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        ApiInputData inputData = (ProvisionInputData) this.inputData;
        // The body holds only the request id and token reference, encrypted before it is wrapped
        // as a CMS-D request.
        return buildCmsDRequest(encryptRequest(new ProvisionRequestEncrypted(requestId, inputData.getTokenUniqueReference()).buildAsJson()));
    }
}
