/*
 * Sends the result of a provisioning attempt to CMS-D and reports the outcome through
 * processDsrp_3. processApdu first calls stopContactlessTransaction(), which builds an encrypted
 * request from the NotifyProvisionInputData held in processQrcTransaction_2. It then POSTs that
 * request's JSON to the endpoint held in MChipEngine. A successful reply yields a ResultData with
 * no error fields, passed to processDsrp_3.processApdu. A rejected reply, a server error, or a
 * crypto or HTTP failure each yields an error-coded ResultData passed to
 * processDsrp_3.stopContactlessTransaction, while responses that fail the first BaseRemoteApi
 * check go to processQrcTransaction(response).
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.input.NotifyProvisionInputData;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.NotifyProvisionRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.ResultData;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class NotifyProvisionApi extends BaseRemoteApi {
    /**
     * Static patch hook shared by all instances; when it is set, each overridden method first
     * offers its call to the patch under its own index, "1" for processApdu and "2" for
     * stopContactlessTransaction.
     */
    public static ChangeQuickRedirect instantRunRedirect;
    private boolean finished;

    public NotifyProvisionApi(RemoteCommunicationContext restApi, com.sylatix.mpsdk.remotemanagement.d.MChipEngine callbackHandler, String url, BaseResponse inputData, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction handleResponse) {
        super(restApi, callbackHandler, url, inputData, handleResponse);
        // Appends the notify-provision constant to MChipEngine, which processApdu later uses as
        // the POST target; the constructor runs once per instance, so the suffix is added once.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.NOTIFY_PROVISION_RESULT;
        this.finished = false;
    }

    @Override
    public final void processApdu() {
        // Hotfix hook: an installed patch may take over this method.
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "1", Void.TYPE).isSupported) {
            return;
        }
        // The input must be a NotifyProvisionInputData; any other BaseResponse subtype makes this
        // cast throw ClassCastException, which none of the catch blocks handle.
        BaseResponse inputData = (NotifyProvisionInputData) this.processQrcTransaction_2;
        try {
            // The request is encrypted before any network traffic, so a GeneralSecurityException
            // here is reported as SDK_CRYPTOGRAPHY_ERROR and no POST is sent.
            String requestJson = stopContactlessTransaction().buildAsJson();
            RequestType restApiName = RequestType.NOTIFY_PROVISION_RESULT;
            new StringBuilder("Executing ").append(restApiName).append(" api");
            HttpResponse response = this.processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, onWaitingForAuthenticationTimedOut);
            // The reply is judged in two steps: this check chooses between decoding here and
            // handing the whole response to processQrcTransaction(response); inside,
            // BaseRemoteApi.processDsrp(response) picks the empty-data error path.
            if (BaseRemoteApi.MChipEngine(response)) {
                if (BaseRemoteApi.processDsrp(response)) {
                    ResultData restApiOutputData = new ResultData(this.processQrcTransaction_2.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                    RequestResult restApiOutputData2 = new RequestResult(restApiName, restApiOutputData);
                    // Returns at once so no decoding is tried on a response the check rejected,
                    // and the failure is reported only once.
                    processDsrp_3.stopContactlessTransaction(restApiOutputData2, processQrcTransaction());
                    return;
                }
                // The content goes through processDsrp(byte[]) before CmsDApiResponseEncrypted
                // parses it; only the success flag and error fields of the parsed reply are read.
                byte[] responseBytes = processDsrp(response.getContent());
                Utils.fromByteArrayToHexString(responseBytes);
                CmsDApiResponseEncrypted cmsDResponse = CmsDApiResponseEncrypted.valueOf(responseBytes);
                if (!cmsDResponse.isSuccess()) {
                    // Throws the server's own description and code, so the
                    // RemoteManagementException handler copies them into the reported ResultData
                    // instead of a fixed SDK code.
                    throw new RemoteManagementException(cmsDResponse.getErrorDescription(), cmsDResponse.getErrorCode());
                }
                // Success carries only the token reference and stopContactlessTransaction_2, with
                // no error code or description.
                ResultData notifyProvisionRespData = new ResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2);
                RequestResult restApiOutputData2 = new RequestResult(restApiName, notifyProvisionRespData);
                processDsrp_3.processApdu(restApiOutputData2);
            } else {
                processQrcTransaction(response);
            }
        } catch (GeneralSecurityException e) {
            ResultData respData = new ResultData(this.processQrcTransaction_2.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            RequestResult restApiOutputData3 = new RequestResult(RequestType.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData3.setException(e);
            processDsrp_3.stopContactlessTransaction(restApiOutputData3, processQrcTransaction());
        } catch (HttpException e2) {
            ResultData respData = new ResultData(this.processQrcTransaction_2.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            RequestResult restApiOutputData4 = new RequestResult(RequestType.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData4.setException(e2);
            processDsrp_3.stopContactlessTransaction(restApiOutputData4, processQrcTransaction());
        } catch (RemoteManagementException e) {
            ResultData respData = new ResultData(this.processQrcTransaction_2.getTokenUniqueReference(), stopContactlessTransaction_2, e.getErrorCode(), e.getMessage());
            RequestResult restApiOutputData2 = new RequestResult(RequestType.NOTIFY_PROVISION_RESULT, respData);
            restApiOutputData2.setException(e);
            processDsrp_3.stopContactlessTransaction(restApiOutputData2, processQrcTransaction());
        }
    }

    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        String str = "2";
        // When a patch reports support under index "2", its result replaces the request built
        // below.
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, str, CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        NotifyProvisionInputData inputData = (NotifyProvisionInputData) this.processQrcTransaction_2;
        // Every request field except stopContactlessTransaction_2 comes from the input; the JSON
        // passes through stopContactlessTransaction(String) and then processQrcTransaction to
        // yield the CmsDApiRequest.
        NotifyProvisionRequestEncrypted request = new NotifyProvisionRequestEncrypted(stopContactlessTransaction_2, inputData.getTokenUniqueReference(), inputData.getResult(), inputData.getErrorCode(), inputData.getErrorDescription());
        return processQrcTransaction(stopContactlessTransaction(request.buildAsJson()));
    }
}
