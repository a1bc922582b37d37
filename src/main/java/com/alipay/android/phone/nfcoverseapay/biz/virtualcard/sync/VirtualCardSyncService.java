/*
 * Receives long-link sync messages for a business type, takes the "pl" object of the last entry in
 * each message and routes it by its keys. A clear command resets the SDK manager. A payload with
 * notificationData is sent as a local broadcast to the provision or session action, depending on
 * lockIssue. A token list, handled only while lockIssue is set, produces an activate broadcast for
 * the first ACTIVE token. The static register and unregister methods attach or detach a callback
 * with the long-link service, and the listener fields are set and cleared per instance.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.nfcoverseapay.biz.SDKManager;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.SDKCardHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * VirtualCardSyncService, receives sync data and dispatches it as local broadcasts
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class VirtualCardSyncService implements ISyncCallback {
    private static final String LOG_TAG = "VirtualCardSyncService";
    /**
     * Extra key whose value is the action name of the broadcast being sent, so receivers can tell
     * the provision, session and activate cases apart.
     */
    public static final String VIRTUAL_SYNC_BIZ = "biz";
    /**
     * Default business type used by the no-argument registerVirtualSync and unregisterVirtualSync
     * overloads.
     */
    public static final String VIRTUAL_SYNC_BIZ_TYPE = "SCENE-MC-TOKEN-APPLY";
    public static final String VIRTUAL_SYNC_KEY_REQUEST_ID = "requestId";
    public static final String VIRTUAL_SYNC_KEY_INSTANCE_ID = "paymentAppInstanceId";
    public static final String VIRTUAL_SYNC_KEY_CLEAR_COMMAND = "clearMcSdkData";
    public static final String VIRTUAL_SYNC_TOKEN_LIST = "tokens";
    public static final String VIRTUAL_SYNC_TUR = "tur";
    public static final String VIRTUAL_SYNC_STATUS = "status";
    public static final String VIRTUAL_SYNC_NOTIFICATION = "notificationData";

    /**
     * These three strings serve both as the Intent action and as the value of the "biz" extra;
     * they are public and not final, so reassigning one changes both.
     */
    public static String ACTIVATE_NOTIFY = "com.alipay.android.phone.nfcoverseapay.biz.activate";
    public static String PROVISION_NOTIFY = "com.alipay.android.phone.nfcoverseapay.biz.provison";
    public static String SESSION_NOTIFY = "com.alipay.android.phone.nfcoverseapay.biz.session";

    // When set, notifications go to the provision broadcast and token syncs are handled
    public static AtomicBoolean lockIssue = new AtomicBoolean(false);

    /**
     * Held per instance and replaced on each register call; in dispatch they are read only for
     * logging, so a null listener never stops a broadcast.
     */
    private VirtualApplyNotificationListener applyNotificationListener;
    private VirtualActivateNotificationListener activateNotificationListener;
    private VirtualSessionsNotificationListener sessionsNotificationListener;

    /**
     * Runs when the payload carries the clear key, before any other key is checked.
     */
    private void clearCommandHandler() {
        SDKManager.getInstance(SDKCardHelper.getApplication()).reset();
    }

    /**
     * Keys are checked in a fixed order: clear command, then a non-empty paymentAppInstanceId,
     * then notificationData before tokens. A payload with both the clear key and an instance id
     * therefore only resets.
     */
    private void dispatchPushData(final JSONObject content) {
        VirtualCardLogger.debug(LOG_TAG, "received sync data in " + Thread.currentThread().getName() + "\t content=" + content);
        // sdk数据被清除
        if (content.containsKey(VIRTUAL_SYNC_KEY_CLEAR_COMMAND)) {
            clearCommandHandler();
            return;
        }

        // Payloads without an instance id are dropped without a warning log.
        if (!content.containsKey(VIRTUAL_SYNC_KEY_INSTANCE_ID)) {
            return;
        }
        final String paymentAppInstanceId = content.getString(VIRTUAL_SYNC_KEY_INSTANCE_ID);
        VirtualCardLogger.debug(LOG_TAG, "received sync paymentAppInstanceId = " + paymentAppInstanceId);
        if (TextUtils.isEmpty(paymentAppInstanceId)) {
            return;
        }
        // When both notificationData and tokens are present, only the notification branch runs.
        if (content.containsKey(VIRTUAL_SYNC_NOTIFICATION)) {
            String notifyData = content.getString(VIRTUAL_SYNC_NOTIFICATION);
            VirtualCardLogger.debug(LOG_TAG, "received sync notificationData. apply=" + (applyNotificationListener != null) +
                "  session=" + (sessionsNotificationListener != null));
            if (applyNotificationListener != null) {
                VirtualCardLogger.debug(LOG_TAG, "paymentAppInstanceId from  apply listener: " + applyNotificationListener.getPaymentInstanceId());
            }

            if (sessionsNotificationListener != null) {
                VirtualCardLogger.debug(LOG_TAG, "paymentAppInstanceId from session listener: " + sessionsNotificationListener.getPaymentInstanceId());
            }

            // fastjson's getString gives null for a missing key, so the broadcast may carry a null
            // requestId.
            String requestId = content.getString(VIRTUAL_SYNC_KEY_REQUEST_ID);
            Intent localIntent;
            String finalName;
            // lockIssue is static, so one flag set anywhere in the process picks the target action
            // for every instance.
            if (lockIssue.get()) {
                VirtualCardLogger.debug(LOG_TAG, "found target provision listener");
                localIntent = new Intent(PROVISION_NOTIFY);
                finalName = PROVISION_NOTIFY;

            } else {
                VirtualCardLogger.debug(LOG_TAG, "found target session listener");
                localIntent = new Intent(SESSION_NOTIFY);
                finalName = SESSION_NOTIFY;
            }
            localIntent.putExtra(VIRTUAL_SYNC_BIZ, finalName);
            localIntent.putExtra(VIRTUAL_SYNC_KEY_REQUEST_ID, requestId);
            localIntent.putExtra(VIRTUAL_SYNC_NOTIFICATION, notifyData);
            localIntent.putExtra(VIRTUAL_SYNC_KEY_INSTANCE_ID, paymentAppInstanceId);
            // LocalBroadcastManager delivers only to receivers registered in this process.
            LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(localIntent);
        } else if (content.containsKey(VIRTUAL_SYNC_TOKEN_LIST) && lockIssue.get()) {
            VirtualCardLogger.debug(LOG_TAG, "received sync tokens. notify: " + (activateNotificationListener != null ? activateNotificationListener.getPaymentInstanceId() : null));
            VirtualCardLogger.debug(LOG_TAG, "found target activate listener");
            // The tokens value is read as a JSON string and bound to ActivateSyncTokens objects.
            List<ActivateSyncTokens> activateSyncTokens = JSON.parseArray(content.getString(VIRTUAL_SYNC_TOKEN_LIST), ActivateSyncTokens.class);
            if (activateSyncTokens != null) {
                VirtualCardLogger.debug(LOG_TAG, "ActivateSyncTokens list size " + activateSyncTokens.size());
                for (ActivateSyncTokens activateToken : activateSyncTokens) {
                    VirtualCardLogger.debug(LOG_TAG, "ActivateSyncTokens item: "+ activateToken);
                    // The first entry whose status is ACTIVE in any case and whose tur is
                    // non-empty wins. For [{status:"INACTIVE"},{status:"active",tur:"t1"}] only
                    // the second entry is broadcast, and the loop stops there.
                    if ("ACTIVE".equalsIgnoreCase(activateToken.status) && !TextUtils.isEmpty(activateToken.tokenUniqueReference)) {
                        sendActivateNotify(activateToken, paymentAppInstanceId);
                        return;
                    }
                }
            }
            // Reached when the list is null or when no entry matched, so this log also appears for
            // a non-empty list with no active token.
            VirtualCardLogger.debug(LOG_TAG, "ActivateSyncTokens list null");

        } else {
            VirtualCardLogger.warn(LOG_TAG, "sync content unknown.");
        }
    }

    /**
     * 注册兴趣点bizType
     * 
     * @param callback 同步回调
     */
    public static void registerVirtualSync(ISyncCallback callback) {
        registerVirtualSync(callback, VIRTUAL_SYNC_BIZ_TYPE);
    }

    /**
     * 注册兴趣点bizType
     * 
     * @param callback 同步回调
     * @param bizType 同步业务类型
     */
    public static void registerVirtualSync(ISyncCallback callback, String bizType) {
        // The service is looked up again on each call instead of being cached.
        LongLinkSyncService linkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        linkSyncService.registerBizCallback(bizType, callback);
    }

    /**
     * Builds the activate broadcast from the matched token's tur and status together with the
     * payload's instance id.
     */
    private void sendActivateNotify(ActivateSyncTokens activateToken, String instanceId) {
        Intent localIntent = new Intent(ACTIVATE_NOTIFY);
        localIntent.putExtra(VIRTUAL_SYNC_TUR, activateToken.tokenUniqueReference);
        localIntent.putExtra(VIRTUAL_SYNC_STATUS, activateToken.status);
        localIntent.putExtra(VIRTUAL_SYNC_BIZ, ACTIVATE_NOTIFY);
        localIntent.putExtra(VIRTUAL_SYNC_KEY_INSTANCE_ID, instanceId);
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).sendBroadcast(localIntent);
    }

    /**
     * Passes the raw content straight to the apply listener and does nothing when none is
     * registered.
     */
    private void sendProvisionNotify(String content) {
        if (applyNotificationListener != null) {
            applyNotificationListener.onApplyNotify(content);
        }
    }

    public static void unregisterVirtualSync() {
        unregisterVirtualSync(VIRTUAL_SYNC_BIZ_TYPE);
    }

    /**
     * Removes the whole business-type registration from the long-link service, not one callback.
     */
    public static void unregisterVirtualSync(String bizType) {
        LongLinkSyncService linkSyncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        linkSyncService.unregisterBiz(bizType);
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        syncService.reportCmdReceived(command);
    }

    @Override
    public void onReceiveMessage(SyncMessage msg) {
        LongLinkSyncService syncService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(LongLinkSyncService.class.getName());
        syncService.reportMsgReceived(msg);

        JSONArray msgArray = JSON.parseArray(msg.msgData);
        if (msgArray != null && msgArray.size() > 0) {
            JSONObject msgObject = msgArray.getJSONObject(msgArray.size() - 1);
            // The "pl" object of that entry is the payload passed to dispatchPushData.
            JSONObject dataObj = msgObject.getJSONObject("pl");
            this.dispatchPushData(dataObj);
        }
    }

    /**
     * Replaces any listener registered earlier; only one is kept at a time.
     */
    public void registerActivateListener(VirtualActivateNotificationListener listener) {
        VirtualCardLogger.debug(LOG_TAG, "registerActivateListener");
        this.activateNotificationListener = listener;
    }

    public void registerApplyListener(VirtualApplyNotificationListener listener) {
        VirtualCardLogger.debug(LOG_TAG, "registerApplyListener");
        this.applyNotificationListener = listener;
    }

    public void registerSessionListener(VirtualSessionsNotificationListener listener) {
        this.sessionsNotificationListener = listener;
    }

    public void unregisterActivateListener() {
        activateNotificationListener = null;
        VirtualCardLogger.debug(LOG_TAG, "unregisterActivateListener");
    }

    public void unregisterApplyListener() {
        VirtualCardLogger.debug(LOG_TAG, "unregisterApplyListener");
        this.applyNotificationListener = null;
    }

    public void unregisterSessionListener() {
        this.sessionsNotificationListener = null;
    }

}
