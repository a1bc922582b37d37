/*
 * Sends a request to a remote management service to set a mobile PIN, or a wallet PIN when no
 * token reference is given, and reports the outcome through the processDsrp_3 listener. The
 * constructor appends a path constant to the inherited MChipEngine value, which processApdu later
 * uses as the POST target. processApdu checks that communication parameters exist, builds an
 * encrypted JSON body through stopContactlessTransaction(), posts it, and turns the decrypted
 * reply or any caught failure into a RequestResult holding SetPinResultData. Every method and the
 * constructor first offer the call to the static hot-patch redirect, and a patched result replaces
 * the normal body.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.SetMobilePinRequestEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.json.SetMobilePinResponseEncrypted;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.InitRequest;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.SetPinResultData;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.constants.ResultStatus;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;
import java.util.UUID;

/**
 * Sets the mobile PIN.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class SetMobilePinCommand extends BaseRemoteApi {
    /**
     * Static hook shared by all instances; while it is null, each method runs its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Packs the arguments into one array so that the patch hook can see them, and replace them,
     * before the superclass constructor runs.
     */
    public SetMobilePinCommand(RemoteCommunicationContext remoteManagementSession, com.sylatix.mpsdk.remotemanagement.d.MChipEngine engine, String serviceUrl, BaseResponse requestParams, com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction transactionType) {
        this(new Object[]{remoteManagementSession, engine, serviceUrl, requestParams, transactionType});
    }

    private SetMobilePinCommand(Object[] args) {
        this(args, proxyConstructor(args));
    }

    /**
     * When the patch hook returns a ConstructorCode, it finishes construction through afterSuper,
     * and the path constant is never appended.
     */
    private SetMobilePinCommand(Object[] args, ConstructorCode code) {
        super((RemoteCommunicationContext) args[0], (com.sylatix.mpsdk.remotemanagement.d.MChipEngine) args[1], (String) args[2],
                (BaseResponse) args[3], (com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction) args[4]);
        if (code != null) {
            code.afterSuper(this);
            return;
        }
        // Appends the SET_MOBILE_PIN constant to the inherited MChipEngine string, which
        // processApdu passes to execute as the request target.
        this.MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.SET_MOBILE_PIN;
    }

    // Lets a hot patch replace the constructor arguments before the superclass constructor runs
    private static ConstructorCode proxyConstructor(Object[] args) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // With no patch installed, null is returned and the normal constructor path runs.
        if (redirect == null) {
            return null;
        }
        return PatchProxy.proxy(redirect, "0", args);
    }

    @Override
    public final void processApdu() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the patch reports isSupported, the patched code has done the whole job, so nothing
        // here runs.
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
        // The request parameters from the base class must be an InitRequest; any other type fails
        // here with a ClassCastException before anything is sent.
        InitRequest request = (InitRequest) processQrcTransaction_2;
        RequestType pinType = RequestType.SET_MOBILE_PIN;
        // A null token reference switches the reported type to SET_WALLET_PIN; for example, a
        // token reference "abc" keeps SET_MOBILE_PIN.
        if (request.getTokenUniqueReference() == null) {
            pinType = RequestType.SET_WALLET_PIN;
        }

        // Without communication parameters, the mobile keys needed to encrypt the PIN are absent,
        // so the call fails at once with MOBILE_KEYS_MISSING and -1 tries remaining, and no HTTP
        // call is made.
        if (!processApdu_2.getCommunicationParametersProvider().hasCommunicationParameters()) {
            RequestResult transactionResult = new RequestResult(
                pinType,
                new SetPinResultData(
                    request.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    -1,
                    "MOBILE_KEYS_MISSING",
                    "MobileKeySetId is missing."
                )
            );

            processDsrp_3.stopContactlessTransaction(transactionResult, processQrcTransaction());
            return;
        }

        try {
            // Building the body can throw GeneralSecurityException, which the first catch below
            // reports as SDK_CRYPTOGRAPHY_ERROR.
            String json = stopContactlessTransaction().buildAsJson();
            HttpResponse response = processApdu_2.getHttpManager().execute(HttpMethod.POST, MChipEngine, json, onWaitingForAuthenticationTimedOut);

            // When the inherited MChipEngine(response) check returns false, the response goes to
            // processQrcTransaction instead of being decrypted here.
            if (MChipEngine(response)) {
                // When processDsrp(response) returns true, the body is not parsed, and
                // SDK_COMMUNICATION_ERROR is reported with -1 tries remaining.
                if (!processDsrp(response)) {
                    // The byte[] overload of processDsrp returns the decrypted payload, which is
                    // then parsed as SetMobilePinResponseEncrypted.
                    byte[] decryptedData = processDsrp(response.getContent());

                    Utils.fromByteArrayToHexString(decryptedData);
                    SetMobilePinResponseEncrypted cmsDResponse = SetMobilePinResponseEncrypted.valueOf(decryptedData);

                    // A reply that is not successful is thrown as a RemoteManagementException, so
                    // the catch below reports the server's own error code and description.
                    if (cmsDResponse.isSuccess()) {
                        // The result string is compared without case against
                        // ResultStatus.success.toString(), so "SUCCESS" and "success" both match.
                        if (cmsDResponse.getResult().equalsIgnoreCase(ResultStatus.success.toString())) {
                            // Only this branch reports through processApdu on the listener,
                            // passing the server's tries remaining and error fields unchanged;
                            // every other path uses stopContactlessTransaction with
                            // processQrcTransaction().
                            processDsrp_3.processApdu(
                                new RequestResult(
                                    pinType,
                                    new SetPinResultData(
                                        processQrcTransaction_2.getTokenUniqueReference(),
                                        stopContactlessTransaction_2,
                                        cmsDResponse.getMobilePinTriesRemaining(),
                                        cmsDResponse.getErrorCode(),
                                        cmsDResponse.getErrorDescription()
                                    )
                                )
                            );
                        } else {
                            // Any other result string is treated as a wrong current PIN, but the
                            // server's count of remaining tries is still passed on.
                            processDsrp_3.stopContactlessTransaction(
                                new RequestResult(
                                    pinType,
                                    new SetPinResultData(
                                        processQrcTransaction_2.getTokenUniqueReference(),
                                        stopContactlessTransaction_2,
                                        cmsDResponse.getMobilePinTriesRemaining(),
                                        "INCORRECT_MOBILE_PIN",
                                        "Incorrect current PIN supplied to set/change PIN request."
                                    )
                                ),
                                processQrcTransaction()
                            );
                        }
                    } else {
                        throw new RemoteManagementException(cmsDResponse.getErrorDescription(), cmsDResponse.getErrorCode());
                    }
                } else {
                    processDsrp_3.stopContactlessTransaction(
                        new RequestResult(
                            pinType,
                            new SetPinResultData(
                                processQrcTransaction_2.getTokenUniqueReference(),
                                stopContactlessTransaction_2,
                                -1,
                                "SDK_COMMUNICATION_ERROR",
                                "CMS-D response data is empty."
                            )
                        ),
                        processQrcTransaction()
                    );
                }
            } else {
                processQrcTransaction(response);
            }
        } catch (GeneralSecurityException e) {
            RequestResult transactionResult = new RequestResult(
                pinType,
                new SetPinResultData(
                    processQrcTransaction_2.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    -1,
                    "SDK_CRYPTOGRAPHY_ERROR",
                    "Failed to encrypt request for CMS-D."
                )
            );

            // Attaches the caught exception so that the listener can inspect the cause as well as
            // the error code.
            transactionResult.setException(e);
            processDsrp_3.stopContactlessTransaction(transactionResult, processQrcTransaction());

        } catch (HttpException e) {
            // Covers failures of the execute call itself, as distinct from a response that was
            // received but failed the MChipEngine check.
            RequestResult transactionResult = new RequestResult(
                pinType,
                new SetPinResultData(
                    processQrcTransaction_2.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    -1,
                    "SDK_COMMUNICATION_ERROR",
                    "Failed to execute HTTP request."
                )
            );

            transactionResult.setException(e);
            processDsrp_3.stopContactlessTransaction(transactionResult, processQrcTransaction());

        } catch (RemoteManagementException e) {
            // Also handles the exception thrown for an unsuccessful reply, passing its error code
            // and message straight into the result.
            RequestResult transactionResult = new RequestResult(
                pinType,
                new SetPinResultData(
                    processQrcTransaction_2.getTokenUniqueReference(),
                    stopContactlessTransaction_2,
                    -1,
                    e.getErrorCode(),
                    e.getMessage()
                )
            );

            transactionResult.setException(e);
            processDsrp_3.stopContactlessTransaction(transactionResult, processQrcTransaction());
        }
    }

    @Override
    public final CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", CmsDApiRequest.class);
            if (result.isSupported) {
                return (CmsDApiRequest) result.result;
            }
        }

        String encryptedRequest;

        try {
            // A new random UUID on each call gives each request its own identifier.
            String requestId = UUID.randomUUID().toString();

            InitRequest request = (InitRequest) processQrcTransaction_2;
            CommunicationParametersProvider commParamProvider = processApdu_2.getCommunicationParametersProvider();
            commParamProvider.getEncryptedMobileKeys();
            RemoteManagementCrypto remoteManagementCrypto = processApdu_2.getRemoteManagementCrypto();
            WalletIdentificationDataProvider walletIdentificationData = processApdu_2.getWalletIdentificationDataProvider();
            // Encrypts the new PIN block with the DEK taken from the stored encrypted mobile keys,
            // together with the wallet identification data; if the keys are null, the
            // NullPointerException is caught and wrapped below.
            DekEncryptedData newMobilePin = remoteManagementCrypto.encryptPinBlockWithDek(
                commParamProvider.getEncryptedMobileKeys().getEncryptedDek(),
                walletIdentificationData,
                request.getPinDataProvider().getEncryptedNewPin()
            );

            /**
             * Build CMS-D encrypted request
             */
            SetMobilePinRequestEncrypted requestEncrypted = new SetMobilePinRequestEncrypted(stopContactlessTransaction_2, request.getTokenUniqueReference(), requestId);
            requestEncrypted.setNewMobilePin(newMobilePin);
            // The plain request JSON is passed through the inherited
            // stopContactlessTransaction(String) before it is wrapped at the return.
            encryptedRequest = stopContactlessTransaction(requestEncrypted.buildAsJson());
        } catch (Exception e) {
            // Wraps every exception, runtime ones included, so that processApdu's
            // GeneralSecurityException catch reports SDK_CRYPTOGRAPHY_ERROR; only the message of
            // the original exception is kept.
            throw new GeneralSecurityException(e.getMessage());
        }

        // The inherited processQrcTransaction(String) turns the transformed string into the
        // CmsDApiRequest that processApdu serialises with buildAsJson.
        return processQrcTransaction(encryptedRequest);
    }
}
