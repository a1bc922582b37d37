/*
 * Runs the provision call. It reads a token unique reference from the TransactionCompleteResponse
 * held as input, POSTs a provision request for it, and turns a successful reply into a
 * DigitizedCard. The reply body passes through processDsrp, is parsed as
 * ProvisionResponseEncrypted, and DomainProfileBuilder combines it with the optional ICC KEK, the
 * encrypted DEK from the communication parameters and the remote-management crypto. A built card
 * goes to processDsrp_3.processApdu. Empty data, an error reply and caught exceptions go to
 * processDsrp_3.stopContactlessTransaction with processQrcTransaction().
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.remotemanagement.api.output.ProvisionResultData;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionCompleteResponse;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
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
import com.sylatix.mpsdk.remotemanagement.api.output.cardprofile.DomainProfileBuilder;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut extends BaseRemoteApi {
    public static ChangeQuickRedirect 支;

    public onWaitingForAuthenticationTimedOut(RemoteCommunicationContext components, com.sylatix.mpsdk.remotemanagement.d.MChipEngine engine, String url, BaseResponse input, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction handler) {
        super(components, engine, url, input, handler);
        // Appends the PROVISION suffix to the inherited target string once per instance, before
        // processApdu uses it for the POST.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.PROVISION;
    }

    @Override // com.sylatix.mpsdk.remotemanagement.api.processApdu
    public final void processApdu() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "1", void.class);
            if (proxy.isSupported) {
                return;
            }
        }
        ProvisionResultData output;
        RequestResult result;
        // The cast sits outside the try, so an input of another BaseResponse type raises a
        // ClassCastException that none of the catches below handle.
        TransactionCompleteResponse input = (TransactionCompleteResponse) this.processQrcTransaction_2;
        try {
            String requestJson = stopContactlessTransaction().buildAsJson();
            StringBuilder logMessage = new StringBuilder("Executing ");
            logMessage.append(RequestType.PROVISION).append(" API");
            HttpResponse httpResponse = processApdu_2.getHttpManager().execute(HttpMethod.POST, this.MChipEngine, requestJson, this.onWaitingForAuthenticationTimedOut);
            // Outcomes are tested in order: a response failing the status check goes to
            // processQrcTransaction(HttpResponse); one passing the second static check is reported
            // as empty CMS-D data without parsing; only the rest are read.
            if (!BaseRemoteApi.MChipEngine(httpResponse)) {
                processQrcTransaction(httpResponse);
            } else if (BaseRemoteApi.processDsrp(httpResponse)) {
                output = new ProvisionResultData(input.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "CMS-D response data is empty.");
                result = new RequestResult(RequestType.PROVISION, output);
                processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
            } else {
                // valueOf receives the output of processDsrp(byte[]) applied to the content, not
                // the bytes as received.
                byte[] content = processDsrp(httpResponse.getContent());
                Utils.fromByteArrayToHexString(content);
                ProvisionResponseEncrypted response = ProvisionResponseEncrypted.valueOf(content);
                if (response.isSuccess()) {
                    String iccKek = response.getIccKek();
                    DekEncryptedData dekEncryptedData = null;
                    // The ICC KEK is optional: null, empty or whitespace-only text such as "  "
                    // (which trims to empty) leaves dekEncryptedData null, and build then receives
                    // null; any other text is converted with ByteArray.of and wrapped.
                    if (iccKek != null && !iccKek.trim().isEmpty()) {
                        dekEncryptedData = new DekEncryptedData(ByteArray.of(iccKek).getBytes());
                    }
                    // The DEK comes from the stored communication parameters, not from the
                    // response, so getEncryptedMobileKeys() must return a value here.
                    RMKekEncryptedData encryptedDek = processApdu_2.getCommunicationParametersProvider().getEncryptedMobileKeys().getEncryptedDek();
                    DigitizedCard build = DomainProfileBuilder.build(response.getCardProfile(), dekEncryptedData, encryptedDek, processApdu_2.getRemoteManagementCrypto());
                    output = new ProvisionResultData(input.getTokenUniqueReference(), this.stopContactlessTransaction_2, build);
                    result = new RequestResult(RequestType.PROVISION, output);
                    processDsrp_3.processApdu(result);
                } else {
                    // An error reply is thrown inside the same try, so the
                    // RemoteManagementException catch below turns it into a failure result
                    // carrying that exception's code and message.
                    throw new RemoteManagementException(response.getErrorDescription(), response.getErrorCode());
                }
            }
        } catch (GeneralSecurityException e) {
            // Every failure output carries input.getTokenUniqueReference() as its first argument, the same
            // value the success output at the card-building step uses.
            output = new ProvisionResultData(input.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_CRYPTOGRAPHY_ERROR", "Failed to encrypt request for CMS-D.");
            result = new RequestResult(RequestType.PROVISION, output);
            result.setException(e);
            processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        } catch (HttpException e) {
            // This uses the same fixed SDK_COMMUNICATION_ERROR code as the empty-data branch, so
            // the two differ only in message and in the attached exception.
            output = new ProvisionResultData(input.getTokenUniqueReference(), this.stopContactlessTransaction_2, "SDK_COMMUNICATION_ERROR", "Failed to execute HTTP request.");
            result = new RequestResult(RequestType.PROVISION, output);
            result.setException(e);
            processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        } catch (RemoteManagementException e) {
            output = new ProvisionResultData(input.getTokenUniqueReference(), this.stopContactlessTransaction_2, e.getErrorCode(), e.getMessage());
            result = new RequestResult(RequestType.PROVISION, output);
            result.setException(e);
            processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        }
    }

    /**
     * Builds the provision request from stopContactlessTransaction_2 and the token unique
     * reference, serializes it to JSON, and passes that JSON through the inherited
     * stopContactlessTransaction(String) and processQrcTransaction overloads. processApdu
     * serializes the returned CmsDApiRequest again with buildAsJson before the POST.
     */
    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, 支, "2", CmsDApiRequest.class);
            if (proxy.isSupported) {
                return (CmsDApiRequest) proxy.result;
            }
        }
        TransactionCompleteResponse input = (TransactionCompleteResponse) this.processQrcTransaction_2;
        ProvisionRequestEncrypted provisionRequest = new ProvisionRequestEncrypted(this.stopContactlessTransaction_2, input.getTokenUniqueReference());
        return processQrcTransaction(stopContactlessTransaction(provisionRequest.buildAsJson()));
    }
}
