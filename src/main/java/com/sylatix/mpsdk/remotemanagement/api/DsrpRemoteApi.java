package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.ResultData;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;

/**
 * Class for implementing specific RestAPI request/response handling.
 */
@MpaasClassInfo(ExportJarName = "unknown",Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product="NFC海外支付")
public final class DsrpRemoteApi extends BaseRemoteApi {

/**
 * Instantiates DSRP API wrapper.
 *
 * @param services       {@link RemoteCommunicationContext} object that
 *                       exposes all services required during API processing.
 * @param session        {@link com.sylatix.mpsdk.remotemanagement.d.MChipEngine} session
 *                       object that contains required encryption keys and other parameters.
 * @param requestId      ID that ensures processing of response and callback for each request.
 * @param cryptoService  service that performs all necessary crypto operations.
 * @param resultListener callback object that receives the result of request processing.
 */
    public DsrpRemoteApi(final RemoteCommunicationContext services,
                         final com.sylatix.mpsdk.remotemanagement.d.MChipEngine session,
                         final String stopContactlessTransaction_2,
                         final BaseResponse cryptoService,
                         final com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction resultListener) {
        super(services, session, stopContactlessTransaction_2, cryptoService, resultListener);

        // The base path already ends with "/", so only the endpoint name is appended.
        MChipEngine += com.sylatix.mpsdk.remotemanagement.constants.processDsrp.GET_SYSTEM_HEALTH;
    }

/**
 * Creates and initializes CMS-D API request object. DSRP request does not contain body inside.
 *
 * @return {@code null}.
 */
    @Override
    public final CmsDApiRequest stopContactlessTransaction() {
        // execute() never calls this, because the health check is sent as a GET with no body.
        return null;
    }

/**
 * {@inheritDoc}
 */
    @Override
    public final void processApdu() {

        try {


            // This call uses neither buildApiRequest nor encryption, so it leaves the session
            // counters and the used mark unchanged.
            final HttpResponse httpResponse = processApdu_2.getHttpManager()
                    .execute(HttpMethod.GET, MChipEngine, null, onWaitingForAuthenticationTimedOut);

            if (MChipEngine(httpResponse)) {
                // Only a 204 with no content reaches this failure. A 200 is always reported as
                // success, even with an empty body.
                if (processDsrp(httpResponse)) {
                    processDsrp_3.stopContactlessTransaction(new RequestResult(
                        RequestType.GET_SYSTEM_HEALTH, new ResultData(
                        stopContactlessTransaction_2,
                                "SDK_COMMUNICATION_ERROR",
                                "CMS-D response data is empty.")), processQrcTransaction());

                    return;
                }
                // A health result carries no payload, only the request ID.
                processDsrp_3.processApdu(new RequestResult(
                    RequestType.GET_SYSTEM_HEALTH, new ResultData(null, stopContactlessTransaction_2)));
            } else {
                // This always throws RemoteManagementException, which is handled by the second
                // catch below.
                processQrcTransaction(httpResponse);
            }
        } catch (final HttpException e) {

            final RequestResult result = new RequestResult(
                RequestType.GET_SYSTEM_HEALTH,
                    new ResultData(stopContactlessTransaction_2,
                            "SDK_COMMUNICATION_ERROR",
                            "Failed to execute HTTP request."));
            result.setException(e);

                // The retry delay here is 0 unless an earlier handleErrorResponse on this instance
                // set it.
                processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        } catch (final RemoteManagementException e) {

            // The error code is the one set by handleErrorResponse: SESSION_EXPIRED,
            // RETRY_APPLICABLE or CANCELED.
            final RequestResult result = new RequestResult(
                RequestType.GET_SYSTEM_HEALTH,
                    new ResultData(stopContactlessTransaction_2,
                            e.getErrorCode(),
                            e.getMessage()));
            result.setException(e);

            processDsrp_3.stopContactlessTransaction(result, processQrcTransaction());
        }
    }
}
