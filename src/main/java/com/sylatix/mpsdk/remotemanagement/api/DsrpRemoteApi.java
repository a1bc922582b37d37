package com.sylatix.mpsdk.remotemanagement.api;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.crypto.CryptoService;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDApiRequest;
import com.sylatix.mpsdk.remotemanagement.api.output.ApiResult;
import com.sylatix.mpsdk.remotemanagement.api.output.ResultInfo;
import com.sylatix.mpsdk.remotemanagement.constants.EndpointConstants;
import com.sylatix.mpsdk.remotemanagement.constants.Type;
import com.sylatix.mpsdk.remotemanagement.core.ApiResultListener;
import com.sylatix.mpsdk.remotemanagement.core.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.services.RemoteServices;

/**
 * Class for implementing specific RestAPI request/response handling.
 */
@MpaasClassInfo(ExportJarName = "unknown",Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product="NFC海外支付")
public final class DsrpRemoteApi extends BaseRemoteApi {

/**
 * Instantiates DSRP API wrapper.
 *
 * @param services       {@link RemoteServices} object that
 *                       exposes all services required during API processing.
 * @param session        {@link RemoteSession} session
 *                       object that contains required encryption keys and other parameters.
 * @param requestId      ID that ensures processing of response and callback for each request.
 * @param cryptoService  service that performs all necessary crypto operations.
 * @param resultListener callback object that receives the result of request processing.
 */
    public DsrpRemoteApi(final RemoteServices services,
                         final RemoteSession session,
                         final String requestId,
                         final CryptoService cryptoService,
                         final ApiResultListener resultListener) {
        super(services, session, requestId, cryptoService, resultListener);

        // The base path already ends with "/", so only the endpoint name is appended.
        endpointPath += EndpointConstants.SYSTEM_HEALTH;
    }

/**
 * Creates and initializes CMS-D API request object. DSRP request does not contain body inside.
 *
 * @return {@code null}.
 */
    @Override
    public final CmsDApiRequest createRequest() {
        // execute() never calls this, because the health check is sent as a GET with no body.
        return null;
    }

/**
 * {@inheritDoc}
 */
    @Override
    public final void execute() {

        try {


            // This call uses neither buildApiRequest nor encryption, so it leaves the session
            // counters and the used mark unchanged.
            final HttpResponse httpResponse = services.getHttpClient()
                    .execute(HttpMethod.GET, endpointPath, null, headers);

            if (isSuccessResponse(httpResponse)) {
                // Only a 204 with no content reaches this failure. A 200 is always reported as
                // success, even with an empty body.
                if (isEmptyErrorResponse(httpResponse)) {
                    resultListener.onFailure(new ApiResult(
                        Type.GET_SYSTEM_HEALTH, new ResultInfo(
                        requestId,
                                "SDK_COMMUNICATION_ERROR",
                                "CMS-D response data is empty.")), getRetryDelay());

                    return;
                }
                // A health result carries no payload, only the request ID.
                resultListener.onSuccess(new ApiResult(
                    Type.GET_SYSTEM_HEALTH, new ResultInfo(null, requestId)));
            } else {
                // This always throws RemoteManagementException, which is handled by the second
                // catch below.
                handleErrorResponse(httpResponse);
            }
        } catch (final HttpException e) {

            final ApiResult result = new ApiResult(
                Type.GET_SYSTEM_HEALTH,
                    new ResultInfo(requestId,
                            "SDK_COMMUNICATION_ERROR",
                            "Failed to execute HTTP request."));
            result.setException(e);

                // The retry delay here is 0 unless an earlier handleErrorResponse on this instance
                // set it.
                resultListener.onFailure(result, getRetryDelay());
        } catch (final RemoteManagementException e) {

            // The error code is the one set by handleErrorResponse: SESSION_EXPIRED,
            // RETRY_APPLICABLE or CANCELED.
            final ApiResult result = new ApiResult(
                Type.GET_SYSTEM_HEALTH,
                    new ResultInfo(requestId,
                            e.getErrorCode(),
                            e.getMessage()));
            result.setException(e);

            resultListener.onFailure(result, getRetryDelay());
        }
    }
}
