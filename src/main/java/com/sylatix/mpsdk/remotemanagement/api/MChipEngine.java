/*
 * Performs the GET_TASK_STATUS remote call on top of BaseRemoteApi. The request comes from
 * stopContactlessTransaction(), which wraps a GetTaskStatusRequestEncrypted built from the
 * inherited task response's id. processApdu() posts that request to the inherited MChipEngine
 * string, parses the returned content as GetTaskStatusResponseEncrypted and reports the status to
 * processDsrp_3.processApdu. Each failure path instead builds a RequestResult with an error code
 * and message and passes it, together with processQrcTransaction(), to
 * processDsrp_3.stopContactlessTransaction. As in the other classes, the static
 * ChangeQuickRedirect field lets PatchProxy replace the constructor and each method.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TaskResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.TaskStatusResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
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
import com.sylatix.mpsdk.remotemanagement.api.json.GetTaskStatusRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.GetTaskStatusResponseEncrypted;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class MChipEngine extends BaseRemoteApi {
    public static ChangeQuickRedirect 支;

    public MChipEngine(RemoteCommunicationContext provider, com.sylatix.mpsdk.remotemanagement.d.MChipEngine engine, String str, BaseResponse handler, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction transaction) {
        super(provider, engine, str, handler, transaction);
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{provider, engine, str, handler, transaction});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Appends the GET_TASK_STATUS constant to the inherited MChipEngine string, and
        // processApdu later posts to the combined value. The redirect path above returns before
        // this line, leaving the string unchanged.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.GET_TASK_STATUS;
    }

    @Override // com.sylatix.mpsdk.remotemanagement.api.processApdu
    public final void processApdu() {
        ChangeQuickRedirect redirect = 支;
        // The body runs unless a redirect is set and the proxy reports that it supports this call.
        if (redirect == null || !PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            try {
                try {
                    try {
                        // Declares the checked exceptions handled below.
                        if (false) {
                            throw (GeneralSecurityException) null;
                        }
                        if (false) {
                            throw (HttpException) null;
                        }
                        String requestJson = stopContactlessTransaction().buildAsJson();
                        new StringBuilder("Executing ").append(RequestType.GET_TASK_STATUS).append(" API");
                        HttpResponse response = processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, this.onWaitingForAuthenticationTimedOut);
                        // Only a response accepted by BaseRemoteApi.MChipEngine is examined
                        // further. Any other response goes to processQrcTransaction(response), and
                        // this method reports nothing for it.
                        if (BaseRemoteApi.MChipEngine(response)) {
                            if (BaseRemoteApi.processDsrp(response)) {
                                // When BaseRemoteApi.processDsrp flags the response, the
                                // empty-data failure is reported and nothing is parsed.
                                this.processDsrp_3.stopContactlessTransaction(new RequestResult(RequestType.GET_TASK_STATUS, new TaskStatusResultData(this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.")), processQrcTransaction());
                            } else {
                                // The content passes through the inherited processDsrp before it
                                // is parsed as the encrypted status response.
                                byte[] responseData = processDsrp(response.getContent());
                                Utils.fromByteArrayToHexString(responseData);
                                GetTaskStatusResponseEncrypted statusResponse = GetTaskStatusResponseEncrypted.valueOf(responseData);
                                if (statusResponse.isSuccess()) {
                                    this.processDsrp_3.processApdu(new RequestResult(RequestType.GET_TASK_STATUS, new TaskStatusResultData(statusResponse.getStatus(), this.stopContactlessTransaction_2)));
                                } else {
                                    // A parsed response that is not a success becomes a
                                    // RemoteManagementException, so the catch below reports its
                                    // own error code and description.
                                    throw new RemoteManagementException(statusResponse.getErrorDescription(), statusResponse.getErrorCode());
                                }
                            }
                        } else {
                            processQrcTransaction(response);
                        }
                    } catch (HttpException e) {
                        // HTTP failures keep the exception on the result so the listener can
                        // inspect the cause.
                        RequestResult result = new RequestResult(RequestType.GET_TASK_STATUS, new TaskStatusResultData(this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request."));
                        result.setException(e);
                        this.processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
                    } catch (RemoteManagementException e2) {
                        RequestResult result = new RequestResult(RequestType.GET_TASK_STATUS, new TaskStatusResultData(this.stopContactlessTransaction_2, e2.getErrorCode(), e2.getMessage()));
                        result.setException(e2);
                        this.processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
                    }
                } catch (GeneralSecurityException e3) {
                    // Any GeneralSecurityException raised in the block above is reported under
                    // SDK_CRYPTOGRAPHY_ERROR with this fixed message, whichever step raised it.
                    RequestResult result = new RequestResult(RequestType.GET_TASK_STATUS, new TaskStatusResultData(this.stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D."));
                    result.setException(e3);
                    this.processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Builds the CmsDApiRequest that processApdu serializes, after consulting the redirect.
     */
    @Override
    public final CmsDApiRequest stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        try {
            // processQrcTransaction_2 must hold a TaskResponse, or this cast throws
            // ClassCastException, which the catch below rethrows.
            TaskResponse taskInfo = (TaskResponse) this.processQrcTransaction_2;
            // The request carries stopContactlessTransaction_2 and the task id. Its JSON then
            // passes through the inherited stopContactlessTransaction(String) and
            // processQrcTransaction overloads to produce the final request.
            return processQrcTransaction(stopContactlessTransaction(new GetTaskStatusRequestEncrypted(this.stopContactlessTransaction_2, taskInfo.getTaskId()).buildAsJson()));
        } catch (Throwable th) {
            throw th;
        }
    }
}
