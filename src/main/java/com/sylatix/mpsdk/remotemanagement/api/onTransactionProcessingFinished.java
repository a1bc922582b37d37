/*
 * Runs the request-session call. processApdu first checks that communication parameters exist,
 * then builds a request from the key set id and the wallet's provider and instance ids, and POSTs
 * its JSON through the HTTP manager. A passing response becomes a REQUEST_SESSION RequestResult
 * handed to processDsrp_3.processApdu. Every failure result built here goes instead to
 * processDsrp_3.stopContactlessTransaction together with the value of processQrcTransaction().
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.ResultData;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.RequestSessionRequest;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onTransactionProcessingFinished extends BaseRemoteApi {
    public static ChangeQuickRedirect 支;

    public onTransactionProcessingFinished(RemoteCommunicationContext components, com.sylatix.mpsdk.remotemanagement.d.MChipEngine engine, String url, BaseResponse input, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction handler) {
        super(components, engine, url, input, handler);
        // The REQUEST_SESSION suffix is appended to the inherited MChipEngine string, which
        // processApdu later passes to execute as the POST target, so each instance adds it once at
        // construction.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.REQUEST_SESSION;
    }

    @Override // com.sylatix.mpsdk.remotemanagement.api.processApdu
    public final void processApdu() {
        // When the static field is set and PatchProxy.proxy reports isSupported, the method
        // returns at once and none of the request logic below runs.
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", void.class);
            if (proxy.isSupported) {
                return;
            }
        }
        // Without communication parameters nothing is built or sent; the failure is reported
        // straight away with SDK_CRYPTOGRAPHY_ERROR, which also keeps the key lookups in
        // stopContactlessTransaction() from running.
        if (!processApdu_2.getCommunicationParametersProvider().hasCommunicationParameters()) {
            ResultData output = new ResultData(null, this.stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Communication parameters are missing.");
            RequestResult result = new RequestResult(RequestType.REQUEST_SESSION, output);
            processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        } else {
            ResultData output;
            RequestResult result;
            try {
                // A GeneralSecurityException raised while building this body, or later in the try,
                // ends in the first catch as an encryption failure.
                String requestJson = stopContactlessTransaction().buildAsJson();
                new StringBuilder("Executing ").append(RequestType.REQUEST_SESSION).append(" API");
                HttpResponse httpResponse = processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, this.onWaitingForAuthenticationTimedOut);
                if (httpResponse != null) {
                    httpResponse.getResponseCode();
                }
                // The static check picks the route: when it passes, a success result with a null
                // first field is dispatched; otherwise the response goes to the inherited
                // processQrcTransaction(HttpResponse), and this method dispatches nothing itself.
                if (BaseRemoteApi.MChipEngine(httpResponse)) {
                    output = new ResultData(null, this.stopContactlessTransaction_2);
                    result = new RequestResult(RequestType.REQUEST_SESSION, output);
                    processDsrp_3.processApdu(result);
                } else {
                    processQrcTransaction(httpResponse);
                }
            } catch (GeneralSecurityException e) {
                output = new ResultData(this.stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
                result = new RequestResult(RequestType.REQUEST_SESSION, output);
                result.setException(e);
                processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
            } catch (HttpException e) {
                output = new ResultData(this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
                result = new RequestResult(RequestType.REQUEST_SESSION, output);
                result.setException(e);
                processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
            } catch (RemoteManagementException ex) {
                output = new ResultData(this.stopContactlessTransaction_2, ex.getErrorCode(), ex.getMessage());
                result = new RequestResult(RequestType.REQUEST_SESSION, output);
                result.setException(ex);
                processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
            }
        }
    }

    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        String keySetId = processApdu_2.getCommunicationParametersProvider().getEncryptedMobileKeys().getKeySetId();
        String paymentAppProviderId = new String(processApdu_2.getWalletIdentificationDataProvider().getPaymentAppProviderId());
        String paymentAppInstanceId = new String(processApdu_2.getWalletIdentificationDataProvider().getPaymentAppInstanceId());
        return new RequestSessionRequest(keySetId, paymentAppProviderId, paymentAppInstanceId);
    }
}
