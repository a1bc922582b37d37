/*
 * Routes remote-management requests to sessions, turns push notifications into session data, and
 * reports results to the listener held by the communication context. The sessions list keeps a
 * base session for the configured service URL at index 0. Later entries are created from
 * notifications and keyed by a session code that serves as their URL. tokenUrls remembers which of
 * those URLs each token reference is bound to. When no extra session can serve a non-provisioning
 * request, submitRequest parks it in a one-slot deque and asks the base session for session data;
 * processNotification then adds or updates the session and resubmits the parked request through
 * completePending.
 */
package com.sylatix.mpsdk.remotemanagement.manager;

import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.api.output.ChangePinResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.DeleteResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.ProvisionResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.ReplenishResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.RequestResult;
import com.sylatix.mpsdk.remotemanagement.api.output.ResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.SetPinResultData;
import com.sylatix.mpsdk.remotemanagement.api.output.TaskStatusResultData;
import com.sylatix.mpsdk.remotemanagement.api.message.ApiEnvelope;
import com.sylatix.mpsdk.remotemanagement.api.message.BaseResponse;
import com.sylatix.mpsdk.remotemanagement.api.message.TransactionCompleteResponse;
import com.sylatix.mpsdk.remotemanagement.a.MChipEngine;
import com.sylatix.mpsdk.remotemanagement.a.processQrcTransaction;
import com.sylatix.mpsdk.remotemanagement.a.stopContactlessTransaction;
import com.sylatix.mpsdk.remotemanagement.communication.RemoteCommunicationContext;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.remotemanagement.constants.RequestType;
import com.sylatix.mpsdk.remotemanagement.session.RemoteManagementSession;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import lombok.SneakyThrows;

/**
 * Receives start, success and failure callbacks from the sessions it creates, because each session
 * is built with this instance as its parent.
 */
public final class RemoteManagementHandler implements stopContactlessTransaction {

    private LogUtils logger;
    /**
     * Index 0 is created by dispatchNotification with no session data. Entries from index 1 on
     * come from notifications, and only those are searched by findIdleSession and
     * findSessionByCode or cancelled by cancelSessions.
     */
    private List<RemoteManagementSession> sessions;
    private RemoteCommunicationContext remoteManagement;
    /**
     * Starts as NOT_AVAILABLE. It becomes REQUESTING when a REQUEST_SESSION is submitted, WAITING
     * when that request succeeds, and AVAILABLE when a notification without a pending action is
     * processed; a failed REQUEST_SESSION resets it to NOT_AVAILABLE.
     */
    private SessionDataState sessionDataState;
    /**
     * Decodes notification strings into session code and session data; its parse call can throw
     * GeneralSecurityException, which processNotification rewraps.
     */
    private MChipEngine notificationParser;
    /**
     * Maps a token unique reference to the service URL of the extra session it last used, so later
     * requests for that token go back to the same session.
     */
    private Map<String, String> tokenUrls;
    /**
     * Only submitRequest's default branch fills this slot. completePending, the REQUEST_SESSION
     * failure path and cancelPendingRequests empty it, and while it is full every non-provisioning
     * submit is rejected as busy.
     */
    private LinkedBlockingDeque<ApiEnvelope> pendingRequests;

    /**
     * Starts with an empty session list, so the base session exists only after
     * dispatchNotification has run once; submitRequest and processNotification both call it before
     * they touch index 0.
     */
    public RemoteManagementHandler(RemoteCommunicationContext remoteManagement) {
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        this.remoteManagement = remoteManagement;
        this.notificationParser = new MChipEngine(remoteManagement);
        this.sessions = new ArrayList<>();
        this.sessionDataState = SessionDataState.SESSION_DATA_NOT_AVAILABLE;
        this.tokenUrls = new HashMap<>();
        // Holds at most one request that waits for session data
        this.pendingRequests = new LinkedBlockingDeque<>(1);
    }

    /**
     * Scans in list order from index 1 and returns the first session that is both ACTIVE and IDLE.
     * With zero or one entries the loop never runs and the result is null.
     */
    private RemoteManagementSession findIdleSession() {
        // Index 0 is the base session and is never handed out
        for (int i = 1; i < sessions.size(); i++) {
            RemoteManagementSession session = sessions.get(i);
            if (session.getStatus() == RemoteManagementSession.Status.ACTIVE && session.getExecutionState() == RemoteManagementSession.ExecutionState.IDLE) {
                return session;
            }
        }
        return null;
    }

    /**
     * Keeps index 0 pointed at url. The first call creates the base session with null session
     * data, and later calls only change its URL. A null or empty url leaves the list unchanged.
     */
    private void dispatchNotification(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }

        if (this.sessions.size() == 0) {
            addSession(url, this, null);
        } else {
            this.sessions.get(0).setServiceUrl(url);
        }
    }

    /**
     * True once at least one notification-created session exists besides the base session.
     */
    private boolean hasExtraSessions() {
        return this.sessions.size() > 1;
    }

    /**
     * Compares URLs ignoring case and skips index 0. For example, when a notification has no
     * session code, providerUrl equals the configured service URL, the base session is not
     * matched, and a second session with that URL is added at index 1.
     */
    private RemoteManagementSession findSessionByCode(String code) {
        for (int i = 1; i < sessions.size(); i++) {
            if (sessions.get(i).getServiceUrl().equalsIgnoreCase(code)) {
                return sessions.get(i);
            }
        }

        return null;
    }

    /**
     * Appends to the end of the list. When the list is empty, the new session becomes the base
     * session.
     */
    private void addSession(String url, stopContactlessTransaction parent, CmsDSessionData sessionData) {
        RemoteManagementSession session =
                new RemoteManagementSession(remoteManagement, url, parent, sessionData);
        this.sessions.add(session);
    }

    /**
     * Wraps a message and an error into the ResultData subclass that onFailure casts back for the
     * same type. Token-bearing types read the token from the request callback, so that callback
     * must be non-null. REQUEST_SESSION and GET_SYSTEM_HEALTH need no callback, and a type with no
     * case leaves the data null.
     */
    private RequestResult buildResult(ApiEnvelope request, String resultMsg, String errorCode, String errorMessage) {
        ResultData result = null;

        request.getType();
        switch (request.getType()) {
            case PROVISION:
            case RE_PROVISION:
                result = new ProvisionResultData(
                        request.getCallback().getTokenUniqueReference(), resultMsg, errorCode, errorMessage
                );
                break;
            case REQUEST_SESSION:
            case GET_SYSTEM_HEALTH:
                result = new ResultData(resultMsg, errorCode, errorMessage);
                break;
            case REPLENISH:
                result = new ReplenishResultData(
                        request.getCallback().getTokenUniqueReference(), resultMsg, errorCode, errorMessage
                );
                break;
            case SET_MOBILE_PIN:
            case SET_WALLET_PIN:
                // The pin result types receive -1 in the slot before the error code; onFailure
                // passes that slot on as the pin detail.
                result = new SetPinResultData(
                        request.getCallback().getTokenUniqueReference(), resultMsg, -1, errorCode, errorMessage
                );
                break;
            case CHANGE_MOBILE_PIN:
            case CHANGE_WALLET_PIN:
                result = new ChangePinResultData(
                        request.getCallback().getTokenUniqueReference(), resultMsg, -1, errorCode, errorMessage
                );
                break;
            case DELETE:
                result = new DeleteResultData(
                        request.getCallback().getTokenUniqueReference(), resultMsg, errorCode, errorMessage
                );
                break;
            case GET_TASK_STATUS:
                result = new TaskStatusResultData(
                        resultMsg, errorCode, errorMessage
                );
                break;
        }

        return new RequestResult(request.getType(), result);
    }

    /**
     * Polls the single parked request, if there is one. When both its token and sessionCode are
     * non-empty, it binds that token to sessionCode, then sends the request again through
     * submitRequest. That call may submit it, park it again or report it failed. onSuccess and
     * onFailure pass null here, so no binding is recorded on those paths.
     */
    private void completePending(String sessionCode) {
        ApiEnvelope pendingRequest = pendingRequests.poll();
        if (null != pendingRequest) {
            pendingRequest.getType();
            String callerToken = pendingRequest.getCallback() != null ? pendingRequest.getCallback().getTokenUniqueReference() : null;
            if (callerToken != null && !callerToken.isEmpty()) {
                if (sessionCode != null && !sessionCode.isEmpty()) {
                    this.tokenUrls.put(callerToken, sessionCode);
                }
            }
            submitRequest(pendingRequest.getType(), pendingRequest.getCallback());
        }
    }

    /**
     * Returns the extra session to use for callerToken. It returns null only when no extra session
     * remains after pruning, and it throws REMOTE_MANAGEMENT_BUSY when extra sessions exist but
     * none fits the token.
     */
    private RemoteManagementSession acquireSession(String callerToken) throws RemoteManagementException {
        // Drop expired sessions
        Iterator<RemoteManagementSession> iterator = this.sessions.iterator();
        // Removes only sessions that have session data and are EXPIRED. The base session is
        // created with null data, so this check does not remove it while its data stays null.
        while (iterator.hasNext()) {
            RemoteManagementSession session = iterator.next();
            if (session.getSessionData() != null && session.getStatus() == RemoteManagementSession.Status.EXPIRED) {
                session.getServiceUrl();
                iterator.remove();
            }
        }

        if (!hasExtraSessions()) {
            McbpLoggerInstance.getInstance();
            return null;
        }

        RemoteManagementSession candidate = findIdleSession();
        // A request without a token takes any idle extra session; none idle means busy.
        if (callerToken == null || callerToken.isEmpty()) {
            if (null != candidate) {
                return candidate;
            } else {
                throw new RemoteManagementException(
                        "Remote management is currently busy.",
                        "REMOTE_MANAGEMENT_BUSY");
            }
        }

        String url = null;

        // The token already has a binding. If the bound session still exists, it is reused only
        // when idle, and a running one makes the request busy even if another session is idle. If
        // the bound URL is gone, for example after pruning, the token is rebound to the idle
        // candidate.
        if (!this.tokenUrls.isEmpty() && null != this.tokenUrls.get(callerToken)) {
            url = this.tokenUrls.get(callerToken);
            RemoteManagementSession session = findSessionByCode(url);
            if (session != null) {
                // We already have a session
                if (session.getExecutionState() == RemoteManagementSession.ExecutionState.IDLE) {
                    return session;
                } else {
                    McbpLoggerInstance.getInstance();
                    throw new RemoteManagementException(
                            "Remote management is currently busy.",
                            "REMOTE_MANAGEMENT_BUSY");
                }
            } else {
                // We don't have a session for that token yet
                if (null != candidate) {
                    // We have an idle session we can use
                    this.tokenUrls.put(callerToken, candidate.getServiceUrl());
                    candidate.getServiceUrl();
                    return candidate;
                } else {
                    // We don't have a session available for the new token URL
                    throw new RemoteManagementException(
                            "Remote management is currently busy.",
                            "REMOTE_MANAGEMENT_BUSY");
                }
            }
        } else {
            // We don't have a caller token mapped to a token URL yet
            if (null != candidate) {
                this.tokenUrls.put(callerToken, candidate.getServiceUrl());
                candidate.getServiceUrl();
                return candidate;
            } else {
                McbpLoggerInstance.getInstance();
                throw new RemoteManagementException(
                        "Remote management is currently busy.",
                        "REMOTE_MANAGEMENT_BUSY");
            }
        }
    }

    /**
     * Forwards the result to onFailure, so a session's failure reaches the same listener dispatch
     * as a failure built locally.
     */
    @Override
    public void onRequestFailed(ApiEnvelope resultObj, RequestResult result) {
        resultObj.getType();
        McbpLoggerInstance.getInstance();
        onFailure(result);
    }

    @SneakyThrows
    public synchronized void processNotification(String notificationData) {
        String serviceUrl = this.remoteManagement.getCommunicationParametersProvider().getRemoteManagementServiceUrl();
        // A configured service URL is required before any parsing. Without it the method throws
        // INVALID_INPUT and leaves sessions untouched.
        if (null == serviceUrl || serviceUrl.isEmpty()) {
            throw new RemoteManagementException(
                    "Invalid Remote Management URL",
                    "INVALID_INPUT");
        }

        dispatchNotification(serviceUrl);

        processQrcTransaction data = null;
        try {
            // A GeneralSecurityException from decoding is rethrown as SDK_CRYPTOGRAPHY_ERROR, with
            // the cause's message appended directly after the text.
            data = notificationParser.MChipEngine(notificationData);
        } catch (GeneralSecurityException e) {
            throw new RemoteManagementException(
                    "Unable to parse push notification data." + e.getMessage(),
                    "SDK_CRYPTOGRAPHY_ERROR");
        }

        // The session code becomes the URL key of the extra session. When it is null or empty,
        // each branch below falls back to the configured service URL.
        String sessionCode = data.processDsrp();
        data.MChipEngine();
        CmsDSessionData sessionData = data.processQrcTransaction();
        // A null pending action takes the generic path after the switch. PROVISION and
        // RESET_MOBILE_PIN return early, and any other value, compared case-sensitively, throws
        // INVALID_INPUT.
        String pendingAction = sessionData.getPendingAction();
        if (pendingAction != null) {
            switch (pendingAction) {
                case "PROVISION":
                    String providerUrl = (sessionCode == null || sessionCode.isEmpty()) ? serviceUrl : sessionCode;
                    // The token is bound before the request is submitted, so acquireSession in
                    // submitRequest finds this session for the token rather than some other idle
                    // one.
                    this.tokenUrls.put(sessionData.getTokenUniqueReference(), providerUrl);

                    RemoteManagementSession session = findSessionByCode(providerUrl);
                    if (null == session) {
                        addSession(providerUrl, this, sessionData);
                    } else {
                        // Session codes are compared as hex strings, ignoring case. The stored
                        // data is replaced only when they differ, so a repeated notification for
                        // the same session leaves the session unchanged.
                        String sessionReceivedId = Utils.fromByteArrayToHexString(sessionData.getSessionCode());
                        String sessionCurrentId = Utils.fromByteArrayToHexString(session.getSessionData().getSessionCode());
                        if (!sessionCurrentId.equalsIgnoreCase(sessionReceivedId)) {
                            // New session data
                            session.getSessionData();
                            session.setSessionData(sessionData);
                            session.getSessionData();
                        }
                    }

                    // Process provisioning
                    TransactionCompleteResponse callback = new TransactionCompleteResponse(sessionData.getTokenUniqueReference());
                    // Provisioning is submitted at once, with RE_PROVISION chosen when the data is
                    // flagged as redigitization. This branch neither changes sessionDataState nor
                    // resumes a parked request. Provisioning also passes the busy check in
                    // submitRequest even when a request is parked.
                    submitRequest(
                            sessionData.getIsRedigitization() ? RequestType.RE_PROVISION : RequestType.PROVISION,
                            callback
                    );
                    return;
                case "RESET_MOBILE_PIN":
                    // Adds or updates the session like the provisioning branch but sends no
                    // request. Only a card reset, one carrying a token, binds the token to the
                    // session.
                    String pinProviderUrl = (sessionCode == null || sessionCode.isEmpty()) ? serviceUrl : sessionCode;
                    RemoteManagementSession pinSession = findSessionByCode(pinProviderUrl);
                    if (null == pinSession) {
                        addSession(pinProviderUrl, this, sessionData);
                    } else {
                        String sessionReceivedId = Utils.fromByteArrayToHexString(sessionData.getSessionCode());
                        String sessionCurrentId = Utils.fromByteArrayToHexString(pinSession.getSessionData().getSessionCode());
                        if (!sessionCurrentId.equalsIgnoreCase(sessionReceivedId)) {
                            // New session data
                            pinSession.setSessionData(sessionData);
                        }
                    }

                    if (sessionData.getTokenUniqueReference() != null) {
                        this.tokenUrls.put(sessionData.getTokenUniqueReference(), pinProviderUrl);
                        remoteManagement.getListener().onCardPinReset(sessionData.getTokenUniqueReference());
                    } else {
                        remoteManagement.getListener().onWalletPinReset();
                    }

                    return;
                default:
                    throw new RemoteManagementException(
                            "Unable to parse pending action in notification data.",
                            "INVALID_INPUT");
            }
        }

        // Generic path: adds or updates the session, marks session data available and resumes the
        // parked request bound to providerUrl. For example, a REPLENISH for token T parked earlier
        // is bound to code C, and acquireSession(T) then finds session C if it is idle.
        String providerUrl = (sessionCode == null || sessionCode.isEmpty()) ? serviceUrl : sessionCode;
        RemoteManagementSession session = findSessionByCode(providerUrl);
        if (null == session) {
            addSession(providerUrl, this, sessionData);
        } else {
            String sessionReceivedId = Utils.fromByteArrayToHexString(sessionData.getSessionCode());
            String sessionCurrentId = Utils.fromByteArrayToHexString(session.getSessionData().getSessionCode());
            if (!sessionCurrentId.equalsIgnoreCase(sessionReceivedId)) {
                // New session data
                session.setSessionData(sessionData);
            }
        }

        this.sessionDataState = SessionDataState.SESSION_DATA_AVAILABLE;
        completePending(providerUrl);
    }

    /**
     * Cancels each extra session but leaves every entry in the list. The base session and the
     * parked request are not touched.
     */
    public void cancelSessions() {
        Iterator<RemoteManagementSession> iterator = sessions.iterator();

        // Skip the first session, it is the base session for the service URL
        if (iterator.hasNext()) {
            iterator.next();
        }

        while (iterator.hasNext()) {
            RemoteManagementSession session = iterator.next();
            session.cancel();
        }
    }

    @Override
    public void onFailure(RequestResult result) {
        result.getType();
        switch (result.getType()) {
            case PROVISION:
            case RE_PROVISION:
                ResultData resultData =
                        (ProvisionResultData) result.getData();
                remoteManagement.getListener().onProvisionFailed(
                        resultData.getTokenUniqueReference(),
                        resultData.getErrorCode(),
                        resultData.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            // A failed session request returns the state to NOT_AVAILABLE and fails the parked
            // request with the same value and error. That happens through a recursive call that
            // reports it under its own type.
            case REQUEST_SESSION:
                this.sessionDataState = SessionDataState.SESSION_DATA_NOT_AVAILABLE;
                resultData = result.getData();
                remoteManagement.getListener().onRequestSessionFailed(
                        resultData.getErrorCode(),
                        resultData.getErrorMessage(),
                        result.getFailureDetail()
                );

                ApiEnvelope pendingRequest = pendingRequests.poll();
                if (pendingRequest != null) {
                    pendingRequest.getType();
                    // The parked request was polled just above, so the slot is empty after this
                    // branch whether or not a request was found.
                    RequestResult pendingResult = buildResult(
                            pendingRequest,
                            resultData.getValue(),
                            resultData.getErrorCode(),
                            resultData.getErrorMessage()
                    );
                    onFailure(pendingResult);
                    break;
                }
                break;
            case GET_SYSTEM_HEALTH:
                resultData = result.getData();
                remoteManagement.getListener().onGetSystemHealthFailed(
                        resultData.getErrorCode(),
                        resultData.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case REPLENISH:
                ReplenishResultData replenishResult =
                        (ReplenishResultData) result.getData();
                remoteManagement.getListener().onReplenishFailed(
                        replenishResult.getTokenUniqueReference(),
                        replenishResult.getValue(),
                        replenishResult.getErrorCode(),
                        replenishResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case SET_MOBILE_PIN:
                SetPinResultData pinResult = (SetPinResultData) result.getData();
                remoteManagement.getListener().onSetCardPinFailed(
                        pinResult.getTokenUniqueReference(),
                        pinResult.getPinDetail(),
                        pinResult.getErrorCode(),
                        pinResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case SET_WALLET_PIN:
                pinResult = (SetPinResultData) result.getData();
                remoteManagement.getListener().onSetWalletPinFailed(
                        pinResult.getPinDetail(),
                        pinResult.getErrorCode(),
                        pinResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case CHANGE_MOBILE_PIN:
                ChangePinResultData changeMobilePinResult =
                        (ChangePinResultData) result.getData();
                remoteManagement.getListener().onChangeCardPinFailed(
                        changeMobilePinResult.getTokenUniqueReference(),
                        changeMobilePinResult.getPinDetail(),
                        changeMobilePinResult.getErrorCode(),
                        changeMobilePinResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case CHANGE_WALLET_PIN:
                ChangePinResultData changeWalletPinResult =
                        (ChangePinResultData) result.getData();
                remoteManagement.getListener().onChangeWalletPinFailed(
                        changeWalletPinResult.getPinDetail(),
                        changeWalletPinResult.getErrorCode(),
                        changeWalletPinResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case DELETE:
                ResultData deleteResult =
                        (DeleteResultData) result.getData();
                remoteManagement.getListener().onDeleteCardFailed(
                        deleteResult.getTokenUniqueReference(),
                        deleteResult.getValue(),
                        deleteResult.getErrorCode(),
                        deleteResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
            case GET_TASK_STATUS:
                TaskStatusResultData getTaskResult =
                        (TaskStatusResultData) result.getData();
                remoteManagement.getListener().onGetTaskStatusFailed(
                        getTaskResult.getErrorCode(),
                        getTaskResult.getErrorMessage(),
                        result.getFailureDetail()
                );
                break;
        }

        // After a REQUEST_SESSION failure, a resume is tried only if an idle extra session exists.
        // For any other type, the parked request is resumed only once session data is available;
        // otherwise it keeps waiting for a notification.
        if (result.getType() == RequestType.REQUEST_SESSION) {
            RemoteManagementSession candidate = findIdleSession();
            if (null == candidate) {
                return;
            }

            McbpLoggerInstance.getInstance();
        } else if (this.sessionDataState != SessionDataState.SESSION_DATA_AVAILABLE) {
            return;
        }

        completePending(null);
    }

    /**
     * Returns whatever the chosen session's submit returns. It returns null when the request fails
     * locally, and in that case the failure has already been reported through onFailure using the
     * type-specific result built from callback.
     */
    public String submitRequest(
            RequestType requestType,
            BaseResponse callback
        ) {
        String serviceUrl = this.remoteManagement.getCommunicationParametersProvider().getRemoteManagementServiceUrl();
        ApiEnvelope requestObj = new ApiEnvelope(requestType, callback);
        RequestResult result;

        if (serviceUrl == null || serviceUrl.isEmpty()) {
            // A missing service URL is reported as REGISTRATION_DATA_NOT_AVAILABLE before the base
            // session is created or changed.
            result = buildResult(requestObj, null, "REGISTRATION_DATA_NOT_AVAILABLE", "Invalid Remote Management URL");
            onFailure(result);
            return null;
        }

        dispatchNotification(serviceUrl);

        // While a request is parked, only provisioning types get through. completePending polls
        // the slot before resubmitting, so the resumed request is not rejected here by its own
        // earlier entry.
        if (this.pendingRequests.size() > 0 &&
                requestType != RequestType.PROVISION &&
                requestType != RequestType.RE_PROVISION) {
            ApiEnvelope pending = this.pendingRequests.element();
            pending.getType();
            result = buildResult(requestObj, null, "REMOTE_MANAGEMENT_BUSY", "Remote management is currently busy.");
            onFailure(result);
            return null;
        }

        String callerToken = callback != null ? callback.getTokenUniqueReference() : null;
        switch (requestType) {
            case PROVISION:
            case RE_PROVISION:
                // Provisioning never parks. When no extra session exists, it fails with
                // GENERIC_ERROR instead of asking for session data.
                try {
                    RemoteManagementSession validSession = acquireSession(callerToken);
                    if (null != validSession) {
                        return validSession.submit(requestObj);
                    }
                    result = buildResult(requestObj, null, "GENERIC_ERROR", "Something went wrong");
                    onFailure(result);
                    return null;
                } catch (RemoteManagementException e) {
                    result = buildResult(requestObj, null, e.getErrorCode(), e.getMessage());
                    onFailure(result);
                    return null;
                }
            case REQUEST_SESSION:
                // The state is set before the case falls through, so both request types are sent
                // on the base session.
                this.sessionDataState = SessionDataState.REQUESTING_SESSION_DATA;
                // fall through
            case GET_SYSTEM_HEALTH:
                // Session and health requests always go to the base session
                return this.sessions.get(0).submit(requestObj);
            default:
                try {
                    RemoteManagementSession validSession = acquireSession(callerToken);
                    if (null != validSession) {

                        // Repeats the binding that acquireSession may already have made, so a
                        // token used with a tokenless-style fallback still ends up bound to the
                        // session that ran it.
                        if (callerToken != null && !callerToken.isEmpty()) {
                            this.tokenUrls.put(callerToken, validSession.getServiceUrl());
                        }

                        return validSession.submit(requestObj);
                    } else {
                        try {
                            // Keep the request pending and ask the base session for session data;
                            // adding to the full pending queue throws IllegalStateException
                            ApiEnvelope sessionRequest = new ApiEnvelope(RequestType.REQUEST_SESSION);
                            // The request is parked before the session request is sent. If the
                            // slot is full, nothing is sent and the caller gets a busy failure. A
                            // resumed request that lands here again takes the slot anew and waits
                            // for another round of session data.
                            RemoteManagementSession session = this.sessions.get(0);
                            this.pendingRequests.add(requestObj);

                            return session.submit(sessionRequest);
                        } catch (IllegalStateException e) {
                            result = buildResult(requestObj, null, "REMOTE_MANAGEMENT_BUSY", "Remote management is currently busy.");
                            onFailure(result);
                            return null;
                        }
                    }
                } catch (RemoteManagementException e) {
                    result = buildResult(requestObj, null, e.getErrorCode(), e.getMessage());
                    onFailure(result);
                    return null;
                } catch (Exception e) {
                    e.getMessage();
                    return null;
                }
        }
    }

    @Override
    public void onSuccess(RequestResult result) {
        result.getType();
        ProvisionResultData resultData;

        switch (result.getType()) {
            case PROVISION:
                resultData = (ProvisionResultData) result.getData();
                remoteManagement.getListener().onProvisionSucceeded(
                        resultData.getProvisionDetail(),
                        resultData.getTokenUniqueReference()
                );
                break;
            case RE_PROVISION:
                resultData = (ProvisionResultData) result.getData();
                remoteManagement.getListener().onReProvisionSucceeded(
                        resultData.getProvisionDetail(),
                        resultData.getTokenUniqueReference()
                );
                break;
            case REQUEST_SESSION:
                this.sessionDataState = SessionDataState.WAITING_FOR_SESSION_DATA;
                remoteManagement.getListener().onRequestSessionSuccess();
                break;
            case GET_SYSTEM_HEALTH:
                remoteManagement.getListener().onGetSystemHealthSucceeded();
                break;
            case REPLENISH:
                ReplenishResultData replenishResult = (ReplenishResultData) result.getData();
                remoteManagement.getListener().onReplenishSucceeded(
                        replenishResult.getTokenUniqueReference(),
                        replenishResult.getValue(),
                        replenishResult.getReplenishDetail()
                );
                break;
            case SET_MOBILE_PIN:
                SetPinResultData pinResult = (SetPinResultData) result.getData();
                remoteManagement.getListener().onSetCardPinSucceeded(pinResult.getTokenUniqueReference());
                break;
            case SET_WALLET_PIN:
                remoteManagement.getListener().onSetWalletPinSucceeded();
                break;
            case CHANGE_MOBILE_PIN:
                ChangePinResultData changeMobilePinResult =
                        (ChangePinResultData) result.getData();
                remoteManagement.getListener().onChangeCardPinSucceeded(changeMobilePinResult.getTokenUniqueReference());
                break;
            case CHANGE_WALLET_PIN:
                remoteManagement.getListener().onChangeWalletPinSucceeded();
                break;
            case DELETE:
                DeleteResultData deleteResult =
                        (DeleteResultData) result.getData();
                remoteManagement.getListener().onDeleteCardSucceeded(
                        deleteResult.getTokenUniqueReference(),
                        deleteResult.getValue()
                );
                break;
            case GET_TASK_STATUS:
                TaskStatusResultData getTaskResult =
                        (TaskStatusResultData) result.getData();
                remoteManagement.getListener().onGetTaskStatusSucceeded(getTaskResult.getTaskStatus());
                break;
            default:
                McbpLoggerInstance.getInstance();
                break;
        }

        if (result.getType() != RequestType.REQUEST_SESSION) {
            completePending(null);
        }
    }

    @Override
    public void onStarted(RequestResult result) {
        result.getType();
        switch (result.getType()) {
            case RE_PROVISION:
                remoteManagement.getListener().onReProvisionStarted(result.getData().getTokenUniqueReference());
                break;
            case CHANGE_MOBILE_PIN:
                ChangePinResultData changeMobilePinResult =
                        (ChangePinResultData) result.getData();
                remoteManagement.getListener().onChangeCardMobilePinStarted(
                        changeMobilePinResult.getTokenUniqueReference(),
                        changeMobilePinResult.getStartDetail()
                );
                break;
            case CHANGE_WALLET_PIN:
                ChangePinResultData changeWalletPinResult =
                        (ChangePinResultData) result.getData();
                remoteManagement.getListener().onChangeWalletMobilePinStarted(
                        changeWalletPinResult.getStartDetail()
                );
                break;
        }
    }

    // Returns true when no request was pending
    public boolean cancelPendingRequests() {
        // The size is read before clear, so the result reflects the slot at call time. The dropped
        // request gets no listener callback, and sessionDataState is left as it was.
        boolean hasPending = this.pendingRequests.size() <= 0;
        this.pendingRequests.clear();
        return hasPending;
    }
}
