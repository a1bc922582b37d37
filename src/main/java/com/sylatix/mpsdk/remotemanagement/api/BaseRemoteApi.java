package com.sylatix.mpsdk.remotemanagement.api;

import android.util.Base64;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiResponse;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.remotemanagement.constants.processQrcTransaction;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;

import lombok.SneakyThrows;

/**
 * Base class for implementing specific RestAPI request/response handling.
 *
 */
@MpaasClassInfo(ExportJarName = "unknown",Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product="NFC海外支付")
public abstract class BaseRemoteApi {
/**
 * Shared execution log service.
 */
    public LogUtils logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
/**
 * Path part of the endpoint URL.
 */
    public String MChipEngine;

    public final String getRequestId() {
        return stopContactlessTransaction_2;
    }

/**
 * Touch point for third-party service providers.
 */
    public RemoteCommunicationContext processApdu_2;
/**
 * Request session data.
 */
    private com.sylatix.mpsdk.remotemanagement.d.MChipEngine session;

/**
 * Generated ID that ensures processing of response and callback for each request.
 */
    public String stopContactlessTransaction_2;

/**
 * Object that receives the result of request processing.
 */
    public com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction processDsrp_3;

/**
 * Object that performs crypto operations.
 */
    public BaseResponse processQrcTransaction_2;

/**
 * HTTP Headers.
 */
    public HashMap<String, String> onWaitingForAuthenticationTimedOut;

/**
 * Time that HTTP-client should wait before retrying of request execution.
 */
    private int retryDelayMillis;

/**
 * Instantiates base API wrapper.
 *
 * @param services       {@link RemoteCommunicationContext} object that
 *                       exposes all services required during API processing.
 * @param session        active {@link RemoteSession} session
 *                       object that refers to encryption keys and other API parameters.
 * @param requestId      ID that ensures processing of response and callback for each request.
 * @param cryptoService  object that performs crypto operations.
 * @param resultListener object that receives the result of request processing.
 */
    public BaseRemoteApi(final RemoteCommunicationContext services,
            final com.sylatix.mpsdk.remotemanagement.d.MChipEngine session,
            final String requestId,
            final BaseResponse cryptoService,
            final com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction resultListener) {

        this.processApdu_2 = services;
        this.session = session;
        this.stopContactlessTransaction_2 = requestId;
        this.processQrcTransaction_2 = cryptoService;
        this.processDsrp_3 = resultListener;

        // The trailing slash lets subclasses append just an endpoint name, giving "<base
        // URL>/ROOT/VERSION/SERVICE/<endpoint>".
        MChipEngine = session.getBaseUrl()
                + "/" + processQrcTransaction.PAYMENT_APP
                + "/" + processQrcTransaction.VALUE_ONE
                + "/" + processQrcTransaction.VALUE_ZERO
                + "/";

        // Every request and response body is JSON. The map is public and mutable, so subclasses
        // can add headers before executing.
        this.onWaitingForAuthenticationTimedOut = new HashMap<String, String>();
        this.onWaitingForAuthenticationTimedOut.put("Content-Type", "application/json");
        this.onWaitingForAuthenticationTimedOut.put("Accept", "application/json");
    }

/**
 * Creates and initializes CMS-D API request object.
 *
 * @return initialized {@link CmsDApiRequest} object.
 */
    public abstract CmsDApiRequest stopContactlessTransaction() throws GeneralSecurityException;

/**
 * Executes API call and processes the response of remote service.
 * HTTP-request will be sent in the body of this method.
 */
    public abstract void processApdu();

/**
 * Ensures that remote service executed request successfully.
 *
 * @param httpResponse {@link com.sylatix.mpsdk.componentinterface.http.HttpResponse}
 *                     object.
 * @return {@code true} if it's OK.
 */
    public final static boolean MChipEngine(final HttpResponse httpResponse) {
        // Only 200 and 204 count as success; every other code goes to error handling.
        return httpResponse.getResponseCode() == 200
                || httpResponse.getResponseCode() == 204;
    }

/**
 * Is error response
 *
 * @param httpResponse {@link com.sylatix.mpsdk.componentinterface.http.HttpResponse}
 *                     object.
 * @return {@code true} if the response is not 200 and has no content.
 */
    public final static boolean processDsrp(final HttpResponse httpResponse) {

        // Only a non-200 code can count as empty. So a 204 with no body returns true, while a 200
        // with no body returns false.
        if (httpResponse.getResponseCode() != 200) {
            if (httpResponse.getContent() == null || httpResponse.getContent().length == 0) {
                return true;
            }
        }
        return false;
    }

/**
 * Determines if failed API request is marked as re-applicable.
 *
 * @param statusCode HTTP response status code
 * @return {@code true} if status code is appropriate to re-execution of failed request.
 */
    private static boolean isRetryableStatus(final int statusCode) {
        // Any code not in this list makes handleErrorResponse cancel the call instead of allowing
        // a retry.
        return statusCode == 302 || statusCode == 500 || statusCode == 408 || statusCode == 504 || statusCode == 503 || statusCode == 1107;
    }

/**
 * Determines if failed API request is due to broken authorization (i.e. expired session).
 *
 * @param statusCode HTTP response status code
 * @return {@code true} if failed by authorization reason.
 */
    private static boolean isUnauthorizedStatus(final int statusCode) {
        return statusCode == 401;
    }

/**
 * Decrypts response data.
 *
 * @param encryptedResponse RMK encrypted data
 * @return decrypted data.
 */
    @SneakyThrows
    public final byte[] processDsrp(final byte[] encryptedResponse) {

        // The whole response body is the JSON wrapper; the encrypted payload is one field inside
        // it.
        final CmsDApiResponse apiResponse = CmsDApiResponse.valueOf(encryptedResponse);

        // A failed response is turned into an exception that carries the server's error code and
        // description, and nothing is decrypted.
        if (!apiResponse.isSuccess()) {
            apiResponse.getErrorCode();
            apiResponse.getErrorDescription();
            throw new RemoteManagementException(
                apiResponse.getErrorDescription(), apiResponse.getErrorCode());
        }

        final byte[] responseEncryptedData = Utils.decodeBase64(
                apiResponse.getEncryptedData().getBytes(Charset.defaultCharset()));

        // the first three bytes carry the CMS to MPA counter
        byte[] counterLread = Arrays.copyOfRange(responseEncryptedData, 0, 3);
        // The three counter bytes are read as an unsigned big-endian number, e.g. 00 01 0A gives
        // "00010A", which is 266. The maximum is 0xFFFFFF = 16777215, so the int is never
        // negative.
        final String hexString = ByteArray.of(counterLread).toHexString();
        final int cmsToMpaCounter = Integer.parseInt(hexString, 16);
        final int mpaToCmsCounter = session.getMode();

        // The incoming counter must be strictly greater than the last accepted CMS to MPA counter.
        // A repeated or older value is rejected before any decryption.
        if (mpaToCmsCounter >= cmsToMpaCounter) {
            throw new RemoteManagementException(
                    "CMS to MPA Counter mismatch.", "COUNTER_MISMATCH");
        }

        final CommunicationParametersProvider provider = processApdu_2.getCommunicationParametersProvider();
        // GeneralSecurityException is checked but not declared; @SneakyThrows lets it reach the
        // caller unwrapped.
        if (!provider.hasCommunicationParameters()) {
            throw new GeneralSecurityException(
                    "Communication parameters are missing SDK_CRYPTOGRAPHY_ERROR");
        }

        final RMKekEncryptedMobileKeys encryptedMobileKeys = provider.getEncryptedMobileKeys();

        // The full decoded payload, including the three counter bytes, is passed to the crypto
        // engine.
        final byte[] decryptedResponse = processApdu_2.getRemoteManagementCrypto().decryptRemoteServiceResponse(
                encryptedMobileKeys.getEncryptedTransportKey(),
                encryptedMobileKeys.getEncryptedMacKey(),
                new TransportKeyEncryptedData(responseEncryptedData),
                session.getSession());
        // The counter is stored only after decryption succeeds.
        session.setMode(cmsToMpaCounter);
        return decryptedResponse;
    }

/**
 * Gets time that HTTP-client should wait before retrying of request execution.
 *
 * @return time in milliseconds.
 */
    public final int processQrcTransaction() {
        // This is 0 until handleErrorResponse runs. After a retryable status it is -1, or the
        // Retry-After seconds times 1000 for a 503.
        return retryDelayMillis;
    }

/**
 * Builds CMS-D API request.
 *
 * @param requestData request data
 * @return specific {@link CmsDApiRequest}.
 */
    public final CmsDApiRequest processQrcTransaction(final String requestData) {

        final CmsDSessionData sessionData = session.getSession();

        // The authentication code is computed over the mobile keyset ID bytes in the platform
        // default charset, using the current session data.
        final byte[] authenticationCode = processApdu_2.getRemoteManagementCrypto().calculateAuthenticationCode( sessionData,
                sessionData.getMobileKeysetId().getBytes(),
                processApdu_2.getWalletIdentificationDataProvider());

        Utils.fromByteArrayToHexString(authenticationCode);

        // The session is marked used on every request build, even if the request is never sent.
        session.markFirstUse();


        return new CmsDApiRequest(sessionData.getMobileKeysetId(),
                authenticationCode,
                requestData);
    }

/**
 * Analyzes unsuccessful response and prepares initial error of request.
 *
 * @param httpResponse erroneous response object.
 */
    public final void processQrcTransaction(final HttpResponse httpResponse) throws RemoteManagementException {

        // 401 is checked first, so an expired session is never reported as retryable, and
        // retryDelayMillis keeps its previous value.
        if (isUnauthorizedStatus(httpResponse.getResponseCode())) {
            throw new RemoteManagementException("The session has expired at CMS-D",
                    "SESSION_EXPIRED");
        }

        if (isRetryableStatus(httpResponse.getResponseCode())) {
            httpResponse.getResponseCode();
            // -1 means the server gave no delay; it is kept unless a 503 supplies one.
            retryDelayMillis = -1;

            // Only a 503 with a non-zero Retry-After sets a delay, e.g. Retry-After 30 gives 30000
            // ms.
            if (httpResponse.getResponseCode() == 503
                    && httpResponse.getRetryAfterValue() != 0) {
                retryDelayMillis = httpResponse.getRetryAfterValue() * 1000;
            }

            // Every branch throws, so this method never returns normally; callers read the outcome
            // from the error code.
            throw new RemoteManagementException("The failed api is applicable for retry",
                    "RETRY_APPLICABLE");
        } else {
            throw new RemoteManagementException("API execution has been cancelled.",
                    "CANCELED");
        }
    }

/**
 * Encrypts the outgoing request by using communication parameters from
 * {@link RemoteCommunicationContext#getCommunicationParametersProvider()}.
 *
 * @param request plain request data.
 * @return encrypted request data.
 */
    @SneakyThrows
    public final String stopContactlessTransaction(final String request) {
        final CommunicationParametersProvider provider = processApdu_2.getCommunicationParametersProvider();
        // Without communication parameters there are no mobile keys to encrypt with, so the
        // request fails before the counter changes.
        if (!provider.hasCommunicationParameters()) {
            throw new GeneralSecurityException("Communication parameters are missing SDK_CRYPTOGRAPHY_ERROR");
        }

        final RMKekEncryptedMobileKeys encryptedMobileKeys = provider.getEncryptedMobileKeys();

        // increase the Counter
        session.incrementAttempts();
        // The counter is incremented before use, so each request carries a new value. It stays
        // incremented even if building the request throws.
        final int currentCounter = session.getAttempts();

        // NO_WRAP keeps the Base64 text on one line so it can sit inside a JSON string.
        return Base64.encodeToString(processApdu_2.getRemoteManagementCrypto()
                .buildRemoteServiceRequest(encryptedMobileKeys.getEncryptedTransportKey(),
                        encryptedMobileKeys.getEncryptedMacKey(),
                        request.getBytes(),
                        processApdu_2.getWalletIdentificationDataProvider(),
                        session.getSession(),
                        currentCounter)
                .getEncryptedData(), Base64.NO_WRAP);
    }
}
