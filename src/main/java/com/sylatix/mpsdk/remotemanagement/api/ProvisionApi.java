/*
 * Requests a re-provision from CMS-D and turns the reply into a DigitizedCard, reported through
 * processDsrp_3. processApdu builds the encrypted request from the token reference of the
 * TransactionCompleteResponse held in processQrcTransaction_2. It then passes a RE_PROVISION
 * result with null error fields to processDsrp_3.MChipEngine and POSTs to the endpoint in
 * MChipEngine. A successful ProvisionResponseEncrypted supplies a card profile and an optional ICC
 * KEK, which DomainProfileBuilder combines with the stored encrypted DEK and the remote-management
 * crypto. The card goes to processDsrp_3.processApdu, while each failure becomes an error-coded
 * ProvisionResultData passed to processDsrp_3.stopContactlessTransaction.
 */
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
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.ProvisionRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.ProvisionResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionCompleteResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.ProvisionResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.DomainProfileBuilder;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class ProvisionApi extends BaseRemoteApi {
    /**
     * Static patch hook shared by all instances; processApdu offers calls under index "1" and
     * stopContactlessTransaction under "2".
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public ProvisionApi(RemoteCommunicationContext restApi, com.sylatix.mpsdk.remotemanagement.d.MChipEngine callbackHandler, String url, BaseResponse inputData, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction handleResponse) {
        super(restApi, callbackHandler, url, inputData, handleResponse);
        // Appends the re-provision constant to MChipEngine, which is later the POST target; this
        // runs once per instance.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.RE_PROVISION;
    }

    @Override
    public final void processApdu() {
        // Hotfix hook: an installed patch may take over this method.
        if (instantRunRedirect != null && PatchProxy.proxy(this, instantRunRedirect, "1", Void.TYPE).isSupported) {
            return;
        }
        // The input must be a TransactionCompleteResponse, or this cast throws ClassCastException,
        // which no handler below catches.
        BaseResponse inputData = (TransactionCompleteResponse) this.processQrcTransaction_2;
        try {
            // Building the request first means an encryption failure stops the method before
            // processDsrp_3.MChipEngine is called or any POST is sent; the
            // GeneralSecurityException handler then reports SDK_CRYPTOGRAPHY_ERROR.
            CmsDApiRequest buildRequest = stopContactlessTransaction();
            ProvisionResultData restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, null, null);
            RequestType restApiName = RequestType.RE_PROVISION;
            RequestResult provisionRespData = new RequestResult(restApiName, restApiOutputData2);
            // This call comes before the HTTP request and carries null error code and description;
            // restApiOutputData2 is reassigned below for the final outcome.
            processDsrp_3.MChipEngine(provisionRespData);
            String requestJson = buildRequest.buildAsJson();
            new StringBuilder("Executing ").append(restApiName).append(" API");
            HttpResponse response = processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, onWaitingForAuthenticationTimedOut);
            // Two checks on the reply: this one chooses between decoding here and
            // processQrcTransaction(response); BaseRemoteApi.processDsrp(response) picks the
            // empty-data error path.
            if (BaseRemoteApi.MChipEngine(response)) {
                if (BaseRemoteApi.processDsrp(response)) {
                    String handleError = "CMS-D response data is empty.";
                    restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", handleError);
                    RequestResult restApiOutputData = new RequestResult(restApiName, restApiOutputData2);
                    processDsrp_3.stopContactlessTransaction(restApiOutputData, processQrcTransaction());
                    // Returning here skips decoding and reports the failure once.
                    return;
                }
                byte[] responseBytes = processDsrp(response.getContent());
                Utils.fromByteArrayToHexString(responseBytes);
                // The content passes through processDsrp(byte[]) before being parsed; only a reply
                // whose isSuccess is true goes on to build a card.
                ProvisionResponseEncrypted provisionResponse = ProvisionResponseEncrypted.valueOf(responseBytes);
                if (!provisionResponse.isSuccess()) {
                    // The server's description and code are thrown so the
                    // RemoteManagementException handler copies them into the reported result.
                    throw new RemoteManagementException(provisionResponse.getErrorDescription(), provisionResponse.getErrorCode());
                }
                // Example: an iccKek of "   " trims to empty, so iccKekData is null and
                // DomainProfileBuilder gets no ICC KEK; a null iccKek fails the first test, so
                // trim is never called on it.
                String iccKek = provisionResponse.getIccKek();
                // The ICC KEK is only used when the response carries a non-blank one.
                DekEncryptedData iccKekData = iccKek != null && !iccKek.trim().isEmpty() ? new DekEncryptedData(ByteArray.of(iccKek).getBytes()) : null;
                // The DEK comes from the stored mobile keys of the communication parameters
                // provider, not from this reply; it is passed with the card profile and the
                // remote-management crypto to build the card.
                RMKekEncryptedData encryptedDek = processApdu_2.getCommunicationParametersProvider().getEncryptedMobileKeys().getEncryptedDek();
                DigitizedCard card = DomainProfileBuilder.build(provisionResponse.getCardProfile(), iccKekData, encryptedDek, processApdu_2.getRemoteManagementCrypto());
                // The success result carries the built card in place of error fields.
                restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, card);
                RequestResult restApiOutputData = new RequestResult(restApiName, restApiOutputData2);
                processDsrp_3.processApdu(restApiOutputData);
            } else {
                processQrcTransaction(response);
            }
        } catch (GeneralSecurityException e) {
            ProvisionResultData restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to decrypt CMS-D response.");
            RequestResult restApiOutputData = new RequestResult(RequestType.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(e);
            processDsrp_3.stopContactlessTransaction(restApiOutputData, processQrcTransaction());
        } catch (HttpException e2) {
            ProvisionResultData restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            RequestResult restApiOutputData = new RequestResult(RequestType.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(e2);
            processDsrp_3.stopContactlessTransaction(restApiOutputData, processQrcTransaction());
        } catch (RemoteManagementException tpApiError) {
            // The exception's code and message are used as they are, so errors taken from a failed
            // isSuccess check reach the caller unchanged.
            ProvisionResultData restApiOutputData2 = new ProvisionResultData(inputData.getTokenUniqueReference(), stopContactlessTransaction_2, tpApiError.getErrorCode(), tpApiError.getMessage());
            RequestResult restApiOutputData = new RequestResult(RequestType.RE_PROVISION, restApiOutputData2);
            restApiOutputData.setException(tpApiError);
            processDsrp_3.stopContactlessTransaction(restApiOutputData, processQrcTransaction());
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
        BaseResponse inputData = (TransactionCompleteResponse) this.processQrcTransaction_2;
        // Only stopContactlessTransaction_2 and the token reference go into the request; the JSON
        // passes through stopContactlessTransaction(String) and then processQrcTransaction to
        // yield the CmsDApiRequest.
        return processQrcTransaction(stopContactlessTransaction(new ProvisionRequestEncrypted(stopContactlessTransaction_2, inputData.getTokenUniqueReference()).buildAsJson()));
    }
}
