/*
 * Drives one card issue as a chain of steps on several threads. issueCard starts on the caller's
 * thread, and the SDK's registration data reaches handleRegistrationRequestData through a pool
 * runnable. activationComplete starts polling, in which runPendingStep queries the token status
 * and scheduleNextStep queues IssueCardTaskRunnable again; pushed broadcasts and sync events can
 * reach activateToken at the same time. Two AtomicBooleans settle the races: activated lets one
 * path activate the card and finished lets one result reach the caller. paymentAppInstanceId,
 * isInProvision and the receiver and sync flags are static, so a second task running at once would
 * overwrite them; finish resets all but the instance id.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.nfc.digitize.DigitizeErrors;
import app.virtualcard.task.callback.IssueCardStatusRunnable;
import app.virtualcard.task.callback.IssueCardTaskRunnable;
import app.virtualcard.task.callback.NotificationLogRunnable;
import app.virtualcard.task.callback.ProgressReceiverRunnable;
import app.virtualcard.task.callback.RegistrationCallback;
import app.virtualcard.task.callback.RegistrationRequestRunnable;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.nfcoverseapay.biz.spi.AlipayLanguage;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.CardManagerEventReceiver;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.ProvisionListener;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.VirtualRpcService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.ThreadPoolService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.VirtualCardEventTracker;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.store.VirtualStorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.ActivateSyncTokens;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualActivateNotificationListener;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.DeviceHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.KeysHelpers;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.SDKCardHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.api.WulActivationManager;
import com.sylatix.mpsdk.walletusabilitylayer.config.RegistrationRequestData;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletRegistrationDataProvider;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.util.WalletUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Issues the virtual card of the user, one task at a time (isInProvision): takes the server's
 * public key, has the SDK build the registration request, applies for a token, activates the
 * wallet with the mobile keys that come back, provisions the card through the remote management
 * session its notification opens (in the apply result, or pushed through sync), activates the
 * card once its token is ACTIVE (pushed through sync, or polled) and asks for its first
 * credentials. The caller gets one result.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IssueCardTask implements ProvisionListener, VirtualActivateNotificationListener,
        WalletRegistrationDataProvider, WulActivationManager.ActivationCallback {

    private static final String LOG_TAG = "IssueCardTask";
    /**
     * Token status queries after provisioning, and the pause between two of them.
     */
    private static final int MAX_ACTIVATE_LOOP = 10;
    /**
     * Worked numbers: loopActivate counts queries, and scheduleNextStep tests it before sleeping,
     * so the 10th failed query ends the task at once. The 9 pauses before it add up to 27 s, plus
     * the time the RPCs take.
     */
    private static final long ACTIVATE_LOOP_INTERVAL = 3000L;

    /**
     * Public and static so callers can check and claim it before building a task; finish clears
     * it, and nothing in this class sets it true.
     */
    public static AtomicBoolean isInProvision = new AtomicBoolean(false);
    /**
     * The payment app instance id the wallet registers with, made anew by each issue that
     * registers the wallet. A card still in the SDK keeps the one the wallet registered it with.
     */
    private static String paymentAppInstanceId;

    private final Application context;
    private final Map<String, String> reserved;
    private final String uid;
    private final String tur;
    private final String utdid;
    private final String providerId;
    /**
     * May be null, in which case finish still cleans up and reports the event but tells no one.
     */
    private final IAPVirtualCardResult<Integer> callback;
    private final VirtualRpcService rpcService;
    private final VirtualStorageService storageService;
    private final VirtualCardSyncService syncService;
    private final ThreadPoolService threadPoolService;
    /**
     * Told once, by finish, that the issue is over.
     */
    private final InnerIssueCardClearNotify notify;
    private final IssueProgressReceiver progressReceiver = new IssueProgressReceiver(this);
    private final VirtualCardEventTracker.VirtualApplyEventModel eventModel = new VirtualCardEventTracker.VirtualApplyEventModel();
    /**
     * Set once by finish; every later finish, activateToken and runPendingStep call returns early.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set by the first activateToken call that passes its checks, so the sync push and the poll
     * cannot both activate; runPendingStep stops polling once it is set.
     */
    private final AtomicBoolean activated = new AtomicBoolean(false);
    /**
     * Set only after an approved apply; activationComplete and the WalletRegistrationDataProvider
     * getters read it, so they rely on handleRegistrationRequestData having got that far.
     */
    private ApplyNfcTokenResult applyResult;

    public IssueCardTask(Application context, Map<String, String> reserved, String uid, String tur, String utdid,
                         String providerId, IAPVirtualCardResult<Integer> callback, VirtualRpcService rpcService,
                         VirtualStorageService storageService, VirtualCardSyncService syncService,
                         ThreadPoolService threadPoolService, InnerIssueCardClearNotify notify) {
        this.context = context;
        this.reserved = reserved;
        this.uid = uid;
        this.tur = tur;
        this.utdid = utdid;
        this.providerId = providerId;
        this.callback = callback;
        this.rpcService = rpcService;
        this.storageService = storageService;
        this.syncService = syncService;
        this.threadPoolService = threadPoolService;
        this.notify = notify;
    }

    /**
     * These static accessors let the runnable and receiver classes read private state and call
     * activateToken.
     */
    public static String access$000() {
        return paymentAppInstanceId;
    }

    public static String access$100(IssueCardTask task) {
        return task.providerId;
    }

    public static void access$300(IssueCardTask task, ActivateSyncTokens token, boolean fromSync) {
        task.activateToken(token, fromSync);
    }

    /**
     * Queues the SDK's data on the pool as a RegistrationRequestRunnable instead of working on the
     * thread that delivered it.
     */
    public static void onRegistrationRequestDataGenerated(IssueCardTask task, RegistrationRequestData data) {
        task.threadPoolService.execute(new RegistrationRequestRunnable(task, data), "VIRTUAL_CARD_APPLY");
    }

    /**
     * Asks the server for the token status of this device's instance; a null task does nothing.
     */
    public static void runPendingStep(IssueCardTask task) {
        // An ended or already activated task stops polling here, which is how a pushed activation
        // cuts the poll loop short.
        if (task == null || task.finished.get() || task.activated.get()) {
            return;
        }
        // Counted before the RPC, so the cap in scheduleNextStep counts queries made, whether or
        // not they failed.
        task.eventModel.loopActivate++;
        GetTokenUpdatedNotificationResult result = task.rpcService.getTokenNotification(paymentAppInstanceId, task.uid);
        // A failed RPC or empty token text goes straight to the next wait; non-empty tokens are
        // parsed in another pool job.
        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getTokens())) {
            task.threadPoolService.execute(new IssueCardStatusRunnable(task, result.getTokens()), "VIRTUAL_CARD_TOKEN");
        } else {
            task.scheduleNextStep();
        }
    }

    public void issueCard() {
        eventModel.startTime = System.currentTimeMillis();
        try {
            // One receiver takes both pushed provision notifications and activate notifications;
            // IssueProgressReceiver tells them apart by action.
            IntentFilter filter = new IntentFilter(VirtualCardSyncService.PROVISION_NOTIFY);
            filter.addAction(VirtualCardSyncService.ACTIVATE_NOTIFY);
            LocalBroadcastManager.getInstance(context).registerReceiver(progressReceiver, filter);
            // Shared flags that finish undoes one by one, which is why every exit path below goes
            // through finish.
            IssueProgressReceiver.receiverState = 1;
            VirtualCardSyncService.lockIssue.set(true);
            syncService.registerActivateListener(this);
            // The SDK's card event receiver reports provision success or failure to this task
            // through ProvisionListener; when it is null, those callbacks never arrive here.
            CardManagerEventReceiver cardReceiver = SDKCardHelper.getCardManagerEventReceiver();
            if (cardReceiver != null) {
                cardReceiver.provisionListener = this;
            }
            rpcService.setUidToHerders(uid);
            // The card of an earlier issue is still in the SDK: the server reopens its service
            if (!TextUtils.isEmpty(tur) && Wul.getCardManager().findCardById(tur) != null) {
                // A failed or missing reopen falls through to a full issue with a new instance id.
                ReopenNfcServiceResult reopen = rpcService.reopenNfcService(uid);
                if (reopen != null && reopen.isSuccess()) {
                    // Keeps the instance id the wallet already has, so the storeInstanceId call in
                    // activateToken pairs the card with its original id.
                    paymentAppInstanceId = Wul.getActivationManager().getPaymentAppInstanceId();
                    // fromSync is false because the card was just found in the SDK, so the lookup
                    // in activateToken is not repeated.
                    activateToken(new ActivateSyncTokens(tur, ActivateSyncTokens.ACTIVATE_STATUS_ACTIVE), false);
                    return;
                }
            }
            GetPublicKeyResult keyResult = rpcService.getPublicKey(uid);
            // A missing, failed or empty key ends the task as a network error; the message is null
            // when the RPC returned nothing.
            if (keyResult == null || !keyResult.isSuccess() || TextUtils.isEmpty(keyResult.getPublicKey())) {
                finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                    IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_NET_EXCEPTION, keyResult == null ? null : keyResult.getResultMsg());
                return;
            }
            // Set before registration so getPaymentInstanceId already returns the new id while the
            // SDK builds the request.
            paymentAppInstanceId = DeviceHelper.generateNewInstanceId(utdid, providerId);
            // The server's key comes as Base64 text and is decoded to bytes; the SDK answers later
            // through the two callback objects, so issueCard returns before the apply.
            Wul.getActivationManager().generateRegistrationRequestData(context,
                Base64.decode(keyResult.getPublicKey(), Base64.DEFAULT), new IssueCardTask$1(this), new RegistrationCallback(this));
        } catch (Throwable e) {
            VirtualCardLogger.error(LOG_TAG, "issue card failed.", e);
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, e.getMessage());
        }
    }

    public void handleRegistrationRequestData(RegistrationRequestData data) {
        if (data == null) {
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, "no registration request data");
            return;
        }
        try {
            // Counted once per apply attempt for the event report.
            eventModel.loopApply++;
            // Sends the SDK's encrypted RGK, its certificate fingerprint and its own instance id,
            // along with this device's fingerprint, the provider and the user's language.
            ApplyNfcTokenResult result = rpcService.applyToken(uid, data.getCmsDEncryptedRgk(),
                DeviceHelper.getDeviceFingerprint(utdid), data.getPaymentAppInstanceId(),
                data.getCmsDCertificateSha256Fingerprint(), providerId, new AlipayLanguage().getCurrentUserLanguage());
            if (result == null || !result.isSuccess()) {
                // The server's refusal to digitize is handed on under its own code
                String code = result != null && DigitizeErrors.isDigitizeError(result.getResultCode())
                    ? result.getResultCode() : IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_NET_EXCEPTION;
                // Example: a failed result whose code passes isDigitizeError is reported under
                // that code; a null result, or any other code, becomes the network error code.
                finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE, code, result == null ? null : result.getResultMsg());
                return;
            }
            // Only an approved apply carries the mobile keys that the wallet is activated with
            if (!ApplyNfcTokenResult.DECISION_APPROVED.equals(result.getDecision())) {
                finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                    IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_ERROR_CARD_STATUS, "apply decision: " + result.getDecision());
                return;
            }
            // Kept before activate, which gets this task as its data provider;
            // getEncryptedMobileKeys and getRemoteManagementUrl read it.
            applyResult = result;
            storageService.storeApplyRequestId(result.getRequestId());
            // The SHA-256 of the device id is encrypted with a key from DeviceHelper and then
            // wrapped by the wallet utilities before activation.
            byte[] fingerprint = DeviceHelper.encryptData(DeviceHelper.calculateDeviceIdSha256(utdid), DeviceHelper.MC_SHARED_K);
            // The outcome arrives in activationComplete.
            Wul.getActivationManager().activate(this, WalletUtils.encryptWalletData(new CustomEncryptedData(fingerprint)), this);
        } catch (Throwable e) {
            VirtualCardLogger.error(LOG_TAG, "apply token failed.", e);
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, e.getMessage());
        }
    }

    @Override
    public void activationComplete(boolean success, String errorId) {
        VirtualCardLogger.debug(LOG_TAG, "activation complete: " + success + "\t" + errorId);
        if (!success) {
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, errorId);
            return;
        }
        // Otherwise the notification is pushed through sync once the server has the card
        if (!TextUtils.isEmpty(applyResult.getNotificationData())) {
            // A notification that came with the apply result is processed on this thread, before
            // polling starts.
            processNotification(applyResult.getNotificationData());
        }
        // Polling starts whether or not a notification was present, so a card that is provisioned
        // later from a sync push is still found.
        threadPoolService.execute(new IssueCardTaskRunnable(this), "VIRTUAL_CARD_QUERY_TOKEN");
    }

    /**
     * Opens the remote management session of the notification (Base64 text), which provisions
     * the card.
     */
    void processNotification(String notificationData) {
        // The notification is Base64 text that decodes to UTF-8; bad Base64 throws
        // IllegalArgumentException, which is caught below.
        try {
            WulInstanceManager.getInstance().getMcbp().getRemoteCommunicationManager()
                .processNotificationData(new String(Base64.decode(notificationData, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            VirtualCardLogger.error(LOG_TAG, "process notification failed.", e);
            // Any failure to open the session ends the task as a session error.
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_ERROR_SESSION_FAILED, e.getMessage());
        }
    }

    @Override
    public void onProvisionSucceeded(String id) {
        // Stores the card and instance ids as soon as the card exists, so they stay even if
        // activation fails later; activateToken stores them again.
        storageService.storeTur(uid, id);
        storageService.storeInstanceId(id, paymentAppInstanceId);
    }

    @Override
    public void onProvisionFailed(String cardId, String message, Exception exception) {
        // The message may be null, and the exception is not passed on.
        finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
            IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_ERROR_SESSION_FAILED, message);
    }

    /**
     * Takes the server's token list (JSON) and activates the first ACTIVE token whose card is
     * provisioned; else asks again later.
     */
    public void processToken(String tokens) {
        // A null list is handled the same way as a list with no match.
        List<ActivateSyncTokens> tokenList = JSON.parseArray(tokens, ActivateSyncTokens.class);
        if (tokenList != null) {
            for (ActivateSyncTokens token : tokenList) {
                // A token counts only if it is ACTIVE, has a reference and its card is already in
                // the SDK; an ACTIVE token whose card is not yet provisioned leads to another
                // wait.
                if (ActivateSyncTokens.ACTIVATE_STATUS_ACTIVE.equals(token.getStatus())
                    && !TextUtils.isEmpty(token.getTokenUniqueReference())
                    && Wul.getCardManager().findCardById(token.getTokenUniqueReference()) != null) {
                    // fromSync is false because the card lookup has just been done above.
                    activateToken(token, false);
                    return;
                }
            }
        }
        // No usable token, an empty list included, costs one poll round.
        scheduleNextStep();
    }

    private void scheduleNextStep() {
        // Checked before sleeping, so reaching the cap ends the task without a final pause.
        if (eventModel.loopActivate >= MAX_ACTIVATE_LOOP) {
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_ERROR_CARD_STATUS, "token not active");
            return;
        }
        // Blocks the pool thread that runs this step for the whole pause.
        SystemClock.sleep(ACTIVATE_LOOP_INTERVAL);
        threadPoolService.execute(new IssueCardTaskRunnable(this), "VIRTUAL_CARD_QUERY_TOKEN");
    }

    /**
     * Activates the token's card once, makes it the default card and asks for its first
     * credentials when it has none. A pushed token waits for its card as the polling path does:
     * the polling goes on until the card is provisioned.
     */
    private void activateToken(ActivateSyncTokens token, boolean fromSync) {
        // A pushed token whose card is not yet in the SDK is dropped without setting activated, so
        // a later push or poll can still activate it.
        if (fromSync && Wul.getCardManager().findCardById(token.getTokenUniqueReference()) == null) {
            return;
        }
        // finished is checked first so an ended task never claims activated; compareAndSet lets
        // only one of the racing push and poll paths through.
        if (finished.get() || !activated.compareAndSet(false, true)) {
            return;
        }
        eventModel.fromSyncActivate = fromSync;
        String cardTur = token.getTokenUniqueReference();
        // A card that is already active is not activated again; only a failed activation ends the
        // task here.
        if (!SDKCardHelper.isCardActivated(cardTur) && !SDKCardHelper.activateCard(cardTur)) {
            finish(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_ERROR_CARD_STATUS, "card not activated");
            return;
        }
        // Stored again because the reopen path never goes through onProvisionSucceeded.
        storageService.storeTur(uid, cardTur);
        storageService.storeInstanceId(cardTur, paymentAppInstanceId);
        SDKCardHelper.setDefaultCard(cardTur);
        // Example: a count of 0 triggers a replenish request and the result
        // ACTIVE_WITHOUT_CREDENTIALS, even if credentials arrive later; a count of 5 gives ACTIVE
        // with no request.
        int credentials = SDKCardHelper.getCardCredentials(cardTur);
        if (credentials <= 0) {
            VirtualCardEventTracker.eventReplenishWhenApply();
            SDKCardHelper.refreshCardCredentials(cardTur);
        }
        finish(credentials > 0 ? IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_ACTIVE
            : IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_ACTIVE_WITHOUT_CREDENTIALS,
            IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
    }

    /**
     * Ends the task once: detaches its listeners, reports the apply event and gives the caller
     * its result.
     */
    private void finish(int result, String code, String message) {
        // compareAndSet turns every exit after the first into a no-op, so the caller gets exactly
        // one result even when the push, the poll and the SDK callbacks race.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        VirtualCardLogger.debug(LOG_TAG, "issue finished: " + result + "\t" + code + "\t" + message);
        // Undoes what issueCard set up before the caller hears the result.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(progressReceiver);
        IssueProgressReceiver.receiverState = 0;
        VirtualCardSyncService.lockIssue.set(false);
        syncService.unregisterActivateListener();
        notify.notifyClearIssue();
        eventModel.endTime = System.currentTimeMillis();
        eventModel.ret = code;
        VirtualCardEventTracker.eventApply(eventModel);
        // Cleared before the callback, so a new issue started from inside onResult finds the flag
        // free.
        isInProvision.set(false);
        if (callback != null) {
            callback.onResult(result, code, message);
        }
    }

    @Override
    public void onActivateNotify(ActivateSyncTokens token) {
        // Sync push path: fromSync true makes activateToken check first that the card is in the
        // SDK.
        activateToken(token, true);
    }

    @Override
    public String getPaymentInstanceId() {
        // Returns whatever the last issue or reopen stored, which may come from an earlier task.
        return paymentAppInstanceId;
    }

    @Override
    public String getPaymentProviderId() {
        return providerId;
    }

    @Override
    public RgkEncryptedMobileKeys getEncryptedMobileKeys() {
        // Built from applyResult, so it only works once an approved apply has been stored.
        return KeysHelpers.getRgkEncryptedMobileKeys(applyResult.getMobileKeysetId(), applyResult.getMobileKeys());
    }

    @Override
    public String getRemoteManagementUrl() {
        return applyResult.getRemoteManagementUrl();
    }

    /**
     * Takes the pushed progress of the issue: a notification that opens the provisioning session,
     * or an ACTIVE token.
     */
    @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
    public static class IssueProgressReceiver extends BroadcastReceiver {
        /**
         * 1 while a task's receiver is registered, else 0.
         */
        public static int receiverState;
        public final IssueCardTask this$0;

        public IssueProgressReceiver(IssueCardTask task) {
            this.this$0 = task;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Activate notifications go to the pool; any other action is taken to be a provision
            // notification.
            if (VirtualCardSyncService.ACTIVATE_NOTIFY.equals(intent.getAction())) {
                this$0.threadPoolService.execute(new ProgressReceiverRunnable(this, intent), "VIRTUAL_CARD_ACTIVATE");
            } else {
                this$0.threadPoolService.execute(new NotificationLogRunnable(intent), "VIRTUAL_CARD_PROVISION");
                // The extra is read on the broadcast thread, so the lambda captures the text and
                // not the intent.
                String notificationData = intent.getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_NOTIFICATION);
                // Runs on the pool because processNotification opens an SDK session and may call
                // finish.
                this$0.threadPoolService.execute(() -> this$0.processNotification(notificationData), "VIRTUAL_CARD_PROVISION");
            }
        }
    }
}
