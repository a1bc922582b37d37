package com.sylatix.mpsdk.remotemanagement.session;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.remotemanagement.api.BaseRemoteApi;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.api.message.ApiEnvelope;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.CredentialStatusResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.InitRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.StopRequest;
import com.sylatix.mpsdk.remotemanagement.api.message.TaskResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionCompleteResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionProcessingFinishedResponse;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.ErrorCode;
import com.sylatix.mpsdk.remotemanagement.d.MChipEngine;
import com.sylatix.mpsdk.remotemanagement.d.processQrcTransaction;
import com.sylatix.mpsdk.remotemanagement.d.stopContactlessTransaction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One remote management session with CMS-D: its service URL, the session data a notification
 * delivered (none for the base session) and the session engine that holds the message counters.
 * submit builds the API object for a request through the factory and runs it on the session's
 * own thread, one request at a time; the outcome goes to the listener given at construction.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class RemoteManagementSession implements stopContactlessTransaction {

    public enum Status {
        ACTIVE,
        EXPIRED
    }

    public enum ExecutionState {
        IDLE,
        EXECUTING
    }

    private final RemoteCommunicationContext context;
    private final com.sylatix.mpsdk.remotemanagement.a.stopContactlessTransaction listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final processQrcTransaction factory;
    private String serviceUrl;
    private MChipEngine engine;
    private boolean cancelled;
    private volatile ExecutionState executionState = ExecutionState.IDLE;
    private ApiEnvelope currentRequest;
    private BaseRemoteApi currentApi;
    private int retries;

    public RemoteManagementSession(RemoteCommunicationContext context, String serviceUrl,
            com.sylatix.mpsdk.remotemanagement.a.stopContactlessTransaction listener, CmsDSessionData sessionData) {
        this.context = context;
        this.serviceUrl = serviceUrl;
        this.listener = listener;
        this.engine = new MChipEngine(serviceUrl, sessionData);
        this.factory = new processQrcTransaction(context, engine);
    }

    /**
     * A session without session data (the base session) stays active; one with session data
     * expires with it, or when it is cancelled or CMS-D reported it expired.
     */
    public Status getStatus() {
        return !cancelled && (engine.getSession() == null || engine.isSessionValid()) ? Status.ACTIVE : Status.EXPIRED;
    }

    public ExecutionState getExecutionState() {
        return executionState;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
        replaceEngine(engine.getSession());
    }

    public CmsDSessionData getSessionData() {
        return engine.getSession();
    }

    /**
     * New session data starts a new session engine, so the counters start again.
     */
    public void setSessionData(CmsDSessionData sessionData) {
        cancelled = false;
        replaceEngine(sessionData);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Starts the request and returns its id; the result reaches the listener later.
     */
    public String submit(ApiEnvelope request) {
        currentRequest = request;
        currentApi = createApi(request);
        retries = 0;
        executionState = ExecutionState.EXECUTING;
        final BaseRemoteApi api = currentApi;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                api.processApdu();
            }
        });
        return api.getRequestId();
    }

    private void replaceEngine(CmsDSessionData sessionData) {
        engine = new MChipEngine(serviceUrl, sessionData);
        factory.stopContactlessTransaction(engine);
    }

    private BaseRemoteApi createApi(ApiEnvelope request) {
        BaseResponse callback = request.getCallback();
        switch (request.getType()) {
            case PROVISION:
                return factory.stopContactlessTransaction((TransactionCompleteResponse) callback, this);
            case RE_PROVISION:
                return factory.MChipEngine((TransactionCompleteResponse) callback, this);
            case REQUEST_SESSION:
                return factory.stopContactlessTransaction(this);
            case GET_SYSTEM_HEALTH:
                return factory.processQrcTransaction(this);
            case REPLENISH:
                return factory.processApdu((TransactionProcessingFinishedResponse) callback, this);
            case DELETE:
                return factory.processApdu((CredentialStatusResponse) callback, this);
            case GET_TASK_STATUS:
                return factory.processQrcTransaction((TaskResponse) callback, this);
            case SET_MOBILE_PIN:
                return factory.processQrcTransaction((InitRequest) callback, this);
            case SET_WALLET_PIN:
                return factory.stopContactlessTransaction((InitRequest) callback, this);
            default:
                // CHANGE_MOBILE_PIN and CHANGE_WALLET_PIN
                return factory.MChipEngine((StopRequest) callback, this);
        }
    }

    /** The API started its request. */
    @Override
    public void MChipEngine(RequestResult output) {
        listener.onStarted(output);
    }

    /** The API succeeded. */
    @Override
    public void processApdu(RequestResult output) {
        executionState = ExecutionState.IDLE;
        listener.onSuccess(output);
    }

    /**
     * The API failed. A retryable failure runs the same API again after the server's delay, or
     * else the configured interval, as often as the retry parameters allow.
     */
    @Override
    public void stopContactlessTransaction(RequestResult output, int retryDelayMillis) {
        String errorCode = output.getData() != null ? output.getData().getErrorCode() : null;
        CommunicationRetryParametersProvider retry = context.getCommunicationRetryParametersProvider();
        if (ErrorCode.RETRY_APPLICABLE.equals(errorCode) && retry != null && retries < retry.getRetryCount()) {
            int[] intervals = retry.getRetryIntervals();
            final long delay = retryDelayMillis > 0 ? retryDelayMillis
                    : intervals[Math.min(retries, intervals.length - 1)] * 1000L;
            retries++;
            final BaseRemoteApi api = currentApi;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    api.processApdu();
                }
            });
            return;
        }
        executionState = ExecutionState.IDLE;
        if (ErrorCode.SESSION_EXPIRED.equals(errorCode)) {
            cancelled = true;
            listener.onRequestFailed(currentRequest, output);
        } else {
            listener.onFailure(output);
        }
    }
}
