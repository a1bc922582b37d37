/*
 * Runs the replenish request against the CMS-D: it builds an encrypted request, posts it, decodes
 * the response, and turns each returned transaction credential into a SingleUseKey whose keys and
 * IDN are re-encrypted for local use. processApdu() drives the flow: stopContactlessTransaction()
 * supplies the request and the inherited HTTP manager sends it.
 * processApdu(TransactionCredential[]) then converts the credentials, using one reused
 * initCommandHandlers$2 for key exchange and one initCommandHandlers$3 per credential. Outcomes go
 * through processDsrp_3: processApdu(result) on success, stopContactlessTransaction(result, ...)
 * on every failure caught here. When the static redirect field is set, each method first defers to
 * PatchProxy.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionProcessingFinishedResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.ReplenishResultData;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.ReplenishRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.ReplenishResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.TransactionCredential;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers extends BaseRemoteApi {

    public static ChangeQuickRedirect 支;

    /**
     * Holds one set of session keys (MD session key, UMD single use key, UMD session key)
     * re-encrypted for local use.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public interface processDsrp {

        /**
         * Takes one triple (MD session key, UMD single-use key, UMD session key). After it
         * returns, the three getters below give the matching converted values.
         */
        void processApdu(byte[]mdSessionKey, byte[]umdSingleUseKey, byte[]umdSessionKey);

        /**
         * Returns the converted MD session key from the latest processApdu call.
         */
        byte[] MChipEngine();

        /**
         * Returns the converted UMD single-use key from the latest call.
         */
        byte[] stopContactlessTransaction();

        /**
         * Returns the converted UMD session key from the latest call.
         */
        byte[] processDsrp();
    }

    /**
     * This class constructor requires the mandatory fields and appends the replenish path suffix
     * to the request address.
     * @param context context
     * @param endpoint endpoint
     * @param cardletId cardletId
     * @param session session
     * @param replenishCallback replenishCallback
     */
    public initCommandHandlers(RemoteCommunicationContext context,
                               com.sylatix.mpsdk.remotemanagement.d.MChipEngine endpoint,
                               String cardletId,
                               BaseResponse session,
                               com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction replenishCallback) {

        // Packs the arguments into one array so the private constructors can offer them to the
        // patch lookup before super runs.
        this(new Object[]{context, endpoint, cardletId, session, replenishCallback});
    }

    // Gives an installed hot patch the chance to replace the arguments before the superclass is initialised
    private initCommandHandlers(Object[] args) {

        // Java requires super(...) to come first, so the patch lookup runs inside this delegating
        // call's argument list, and its result reaches the constructor that calls super.
        this(args, proxyConstructor(args));
    }

    private initCommandHandlers(Object[] args, ConstructorCode code) {

        super((RemoteCommunicationContext) args[0],
                (com.sylatix.mpsdk.remotemanagement.d.MChipEngine) args[1],
                (String) args[2],
                (BaseResponse) args[3],
                (com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction) args[4]);
        // With patch constructor code, initialisation finishes in afterSuper and the suffix append
        // below is skipped.
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        // Each instance appends the suffix once, and processApdu() posts to the resulting address.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.REPLENISH;
    }

    private static ConstructorCode proxyConstructor(Object[] args) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            return PatchProxy.proxy(redirect, "0", args);
        }
        return null;
    }

    /**
     * This methods processes the transaction credentials (TransactionCredential[]) and return a collection of SingleUseKey
     * @param transactionCredentials TransactionCredential[]
     * @return ArrayList of SingleUseKey
     * @throws GeneralSecurityException GeneralSecurityException
     */
    private ArrayList<SingleUseKey> processApdu(final TransactionCredential transactionCredentials[])
            throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(transactionCredentials, this, redirect, "1",
                    TransactionCredential[].class, ArrayList.class);
            if (result.isSupported) {
                return (ArrayList) result.result;
            }
        }
        // transactionCredentials must be non-null; processApdu() calls this only when the array is
        // non-null and non-empty. The list keeps the credentials' order, so three credentials give
        // three keys at indexes 0 to 2.
        ArrayList<SingleUseKey> suks = new ArrayList<>(transactionCredentials.length);
        final RMKekEncryptedData encryptedDek =
                processApdu_2.getCommunicationParametersProvider()
                                                     .getEncryptedMobileKeys()
                                                     .getEncryptedDek();

        // The received keys are encrypted with the DEK; each of them is exchanged for local DEK encryption
        // ("encryptedDek" is encrypted using RMK)

        final processDsrp cloneKeys = new initCommandHandlers$2(this, encryptedDek);

        // One converter is shared by all credentials and every triple, so its outputs must be read
        // right after each processApdu call. For three credentials it is called six times, each
        // time contactless triple first and then DSRP triple.
        for (int i = 0; i < transactionCredentials.length; i++) {
            cloneKeys.processApdu(transactionCredentials[i].getContactlessMdSessionKey(),
                    transactionCredentials[i].getContactlessUmdSingleUseKey(),
                    transactionCredentials[i].getContactlessUmdSessionKey());

            byte[] contactlessMdSessionKey = cloneKeys.MChipEngine();
            byte[] contactlessUmdSingleUseKey = cloneKeys.stopContactlessTransaction();
            byte[] contactlessUmdSessionKey = cloneKeys.processDsrp();

            // This second call overwrites the contactless results already copied into the local
            // variables above; reading the getters after this line returns the DSRP values.
            cloneKeys.processApdu(transactionCredentials[i].getDsrpMdSessionKey(),
                    transactionCredentials[i].getDsrpUmdSingleUseKey(),
                    transactionCredentials[i].getDsrpUmdSessionKey());
            byte[] sessionKeyRemotePaymentMd = cloneKeys.MChipEngine();
            byte[] sukRemotePaymentUmd = cloneKeys.stopContactlessTransaction();
            byte[] sessionKeyRemotePaymentUmd = cloneKeys.processDsrp();
            byte[] localDekEncryptedIdn;
            try {

                // The IDN is re-encrypted in one step from DEK to local DEK using the
                // RMK-encrypted DEK. On failure a fixed message is thrown, which processApdu()
                // passes on as the SDK_CRYPTOGRAPHY_ERROR description.
                localDekEncryptedIdn =

                        processApdu_2.getRemoteManagementCrypto()
                                                     .getLocalDekEncryptedIdn(

                                                             // RMK(Dek)
                                                             encryptedDek,

                                                             // DekEncryptedData(IDN)
                                                             new DekEncryptedData(transactionCredentials[i].getIdn()))

                                      // MD_DEK_ENCRYPTED(IDN)
                                      .getEncryptedData();

            } catch (GeneralSecurityException e) {
                throw new GeneralSecurityException(
                        "Failed to exchange transaction credential encryption. Invalid IDN");
            }

            final int atc = transactionCredentials[i].getAtc();

            // The arguments follow the initCommandHandlers$3 constructor order, which interleaves
            // contactless and DSRP values: single-use keys first, then MD session keys, then UMD
            // session keys, then the IDN and the ATC.
            suks.add(new initCommandHandlers$3(this,
                    contactlessUmdSingleUseKey,
                    sukRemotePaymentUmd,
                    contactlessMdSessionKey,
                    sessionKeyRemotePaymentMd,
                    contactlessUmdSessionKey,
                    sessionKeyRemotePaymentUmd,
                    localDekEncryptedIdn,
                    atc));

        }

        // An exception at any credential leaves this method before this return, so callers never
        // receive a partial list.
        return suks;
    }

    /**
     * This method implements the api request handling
     */
    @Override
    public final void processApdu() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "2", void.class).isSupported) {
            return;
        }

        // The session must be a TransactionProcessingFinishedResponse. The cast sits outside the
        // try, so a ClassCastException propagates to the caller instead of producing a callback.
        final TransactionProcessingFinishedResponse session =
                (TransactionProcessingFinishedResponse) processQrcTransaction_2;
        try {

            // Building the request may throw GeneralSecurityException, which the outer catch
            // reports as SDK_CRYPTOGRAPHY_ERROR with the exception attached.
            String requestBody = stopContactlessTransaction().buildAsJson();

            StringBuilder builder = new StringBuilder("Executing ");
            RequestType apiType =
                    RequestType.REPLENISH;
            builder.append(apiType).append(" api");
            // The POST goes to the address extended with the replenish suffix in the constructor,
            // with the inherited onWaitingForAuthenticationTimedOut as the fourth argument. An
            // HttpException lands in the SDK_COMMUNICATION_ERROR catch.
            HttpResponse httpResponse = processApdu_2.getHttpManager().execute(
                    HttpMethod.POST,
                    MChipEngine,
                    requestBody,
                    onWaitingForAuthenticationTimedOut);


            // When MChipEngine(httpResponse) rejects the response, handling passes to
            // processQrcTransaction(httpResponse) and none of the callbacks below runs here.
            if(!MChipEngine(httpResponse)) {

                processQrcTransaction(httpResponse);
                return;
            }

            // A true result from processDsrp(httpResponse) is reported as an empty CMS-D response:
            // a communication error with no exception attached.
            if (processDsrp(httpResponse)) {

                ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                        session.getTokenUniqueReference(),
                        stopContactlessTransaction_2,
                        "SDK_COMMUNICATION_ERROR",
                        "CMS-D response data is empty.");
                RequestResult replenishApiOutputData =
                        new RequestResult(apiType, replenishHandlerInput);
                processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());
                return;
            }

            // If success, response contains encrypted credentials data
            byte[] responseData = processDsrp(httpResponse.getContent());
            Utils.fromByteArrayToHexString(responseData);
            // The content is first passed through processDsrp(byte[]) and then parsed. A response
            // that parses but reports failure is thrown as RemoteManagementException, so its own
            // error code and description reach the callback.
            ReplenishResponseEncrypted apiResponse = ReplenishResponseEncrypted.valueOf(responseData);

            if (!apiResponse.isSuccess()) {

                throw new RemoteManagementException(apiResponse.getErrorDescription(), apiResponse.getErrorCode());
            }

            // An absent or zero-length credential array is reported as
            // MISSING_TRANSACTION_CREDENTIALS, not as an empty success.
            if (apiResponse.getTransactionCredentials() != null
                    && apiResponse.getTransactionCredentials().length > 0) {
                // Init object to forward to callback
                ArrayList<SingleUseKey> transactionCredentials;
                try {

                    // A conversion failure is reported as SDK_CRYPTOGRAPHY_ERROR with the
                    // exception's message, and the method returns before any success callback.
                    transactionCredentials = processApdu(apiResponse.getTransactionCredentials());
                } catch (GeneralSecurityException e) {

                    ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                            session.getTokenUniqueReference(),
                            stopContactlessTransaction_2,
                            "SDK_CRYPTOGRAPHY_ERROR",
                            e.getMessage());
                    RequestResult replenishApiOutputData =
                            new RequestResult(RequestType.REPLENISH, replenishHandlerInput);
                    processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());

                    // Abort and do not continue
                    return;
                }

                // Init feedback object
                ReplenishResultData replenishHandlerInput = new
                        ReplenishResultData(
                        session.getTokenUniqueReference(),
                        stopContactlessTransaction_2,
                        transactionCredentials);

               // Success is the only path that calls processApdu on the callback. It passes no
               // second argument, unlike the failure calls, which add processQrcTransaction().
               RequestResult replenishApiOutputData = new RequestResult(
                        apiType, replenishHandlerInput );
                // Feedback
                processDsrp_3.processApdu(replenishApiOutputData);
            } else {

                ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                        session.getTokenUniqueReference(),
                        stopContactlessTransaction_2,
                        "MISSING_TRANSACTION_CREDENTIALS",
                        "No transaction credentials received from CMS-D.");
                RequestResult replenishApiOutputData =
                        new RequestResult(apiType, replenishHandlerInput);
                processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());
            }
        } catch (GeneralSecurityException e) {

            // Failed to encrypt replenish request
            ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                    session.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    "SDK_CRYPTOGRAPHY_ERROR",
                    "Failed to encrypt request for CMS-D.");
           RequestResult replenishApiOutputData = new RequestResult(
                    RequestType.REPLENISH, replenishHandlerInput);
            replenishApiOutputData.setException(e);

            processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());
        } catch (HttpException e){

            // Failed to perform replenish request
            ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                    session.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    "SDK_COMMUNICATION_ERROR",
                    "Failed to execute HTTP request.");
            RequestResult replenishApiOutputData = new RequestResult(
                    RequestType.REPLENISH, replenishHandlerInput);
            replenishApiOutputData.setException(e);

            processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());
        } catch (RemoteManagementException e){

            // The error code and message come from the exception itself, so a failing CMS-D
            // response thrown above keeps the server's code and description.
            ReplenishResultData replenishHandlerInput = new ReplenishResultData(
                    session.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    e.getErrorCode(),
                    e.getMessage());
            RequestResult replenishApiOutputData = new RequestResult(
                    RequestType.REPLENISH, replenishHandlerInput);
            replenishApiOutputData.setException(e);

            processDsrp_3.stopContactlessTransaction(replenishApiOutputData, processQrcTransaction());
        }
    }

    /**
     * This method build the replenish request type
     * @return CmsdApiRequest
     */
    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", CmsDApiRequest.class);
            if (result.isSupported) {
                return (CmsDApiRequest) result.result;
            }
        }

        // This is the same cast as in processApdu(). The request carries
        // stopContactlessTransaction_2, the session's token unique reference and its statuses.
        TransactionProcessingFinishedResponse session =
                (TransactionProcessingFinishedResponse) processQrcTransaction_2;
        ReplenishRequestEncrypted replenishRequest = new ReplenishRequestEncrypted(
                stopContactlessTransaction_2,
                session.getTokenUniqueReference(),
                session.getStatuses());

        // The JSON goes through stopContactlessTransaction(String) first, and its result through
        // processQrcTransaction(...), which yields the CmsDApiRequest. processApdu() then turns
        // that into the body with buildAsJson.
        return processQrcTransaction(stopContactlessTransaction(replenishRequest.buildAsJson()));
    }
}
