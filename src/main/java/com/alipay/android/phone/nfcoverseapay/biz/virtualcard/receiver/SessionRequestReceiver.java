/*
 * Receives in-process session broadcasts and, after a hand-off to a background executor, forwards
 * matching notification data to the WUL SDK. An incoming session is acted on only when its
 * requestId differs from the locally stored apply request id, and when the SHA-256 hex of its
 * paymentAppInstanceId equals the stored instance id for the current user's tur. Results from the
 * wider virtual-card flow reach callers through a static callback map that every instance shares.
 * Callers add entries with registerCallback before a result arrives. The notify helpers then
 * deliver each result to every entry once, empty the map and reset the replenish flag.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.nfc.receiver.SessionIntentTask;

import com.alipay.android.phone.nfcoverseapay.biz.SDKManager;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClientConfig;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.ReplenishTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.store.VirtualStorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.DeviceHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.content.BroadcastReceiver_onReceive_androidcontentContext;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each public and private method first offers the call to the hot-patch redirect and returns early
 * when the patch reports it handled the call; the real logic follows that guard.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public class SessionRequestReceiver extends BroadcastReceiver
        implements BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub {

    /* Hot-patch redirect; when set, calls may be dispatched to a patch instead. */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String LOG_TAG = "SessionRequestReceiver";

    /**
     * Shared by all receiver instances and keyed by the random ids that registerCallback hands
     * out; the synchronized wrapper guards single operations, and notifyAllCallback locks it
     * explicitly to copy and clear it together.
     */
    private static Map<String, IAPVirtualCardResult<Integer>> callbackSets = Collections.synchronizedMap(new HashMap<>());

    /**
     * Supplies the apply request id, the tur and the instance id that processSessionIntent
     * compares against the broadcast's extras.
     */
    private VirtualStorageService storageService;

    /**
     * When a patch supplies constructor code it runs afterSuper and returns, so storageService
     * stays unassigned on that path.
     */
    public SessionRequestReceiver(VirtualStorageService virtualStorageService) {
        super();
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{virtualStorageService});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.storageService = virtualStorageService;
    }

    /**
     * Wraps this receiver and the intent in a SessionIntentTask and executes it on the shared
     * AsyncTaskExecutor, so onReceive returns without waiting on that work.
     */
    private void __onReceive_stub_private(Context context, Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, void.class}, this, redirect, "3").isSupported) {
            return;
        }
        AsyncTaskExecutor instance = AsyncTaskExecutor.getInstance();
        SessionIntentTask task = new SessionIntentTask(this, intent);
        DexAOPEntry.java_lang_Runnable_newInstance_Created(task);
        instance.execute(task, "");
    }

    /**
     * Every extra is read with getStringExtra, so a missing key yields null; TextUtils.equals
     * treats two nulls as equal, so a broadcast without requestId is ignored when no apply request
     * id is stored either.
     */
    public void processSessionIntent(Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(intent, this, redirect, "4", Intent.class, void.class).isSupported) {
            return;
        }
        VirtualCardLogger.debug(LOG_TAG, "received local session.");
        // The client config is looked up through the application found from the top activity, and
        // its user info service gives the key for the stored tur.
        IAPVirtualCardClientConfig config = SDKManager.getInstance(getApplication()).getClient().getConfig();
        String stringExtra = intent.getStringExtra("paymentAppInstanceId");
        String stringExtra2 = intent.getStringExtra("requestId");
        String applyRequestId = this.storageService.getApplyRequestId();
        String userInfo = config.getUserInfoService().getUserInfo();
        VirtualCardLogger.debug(LOG_TAG, "requestId sync  = " + stringExtra2);
        VirtualCardLogger.debug(LOG_TAG, "local requestId = " + applyRequestId);
        // Only handle sessions not requested by this device and meant for the local payment instance
        if (!TextUtils.equals(applyRequestId, stringExtra2)) {
            // The tur for the current user selects which stored instance id the broadcast must
            // match.
            String tur = this.storageService.getTur(userInfo);
            String instanceId = this.storageService.getInstanceId(tur);
            VirtualCardLogger.debug(LOG_TAG, "paymentInstance = " + stringExtra);
            // The broadcast carries the raw instance id while storage holds its SHA-256 hex form,
            // so the incoming value is hashed before the comparison at the next check.
            String sha256WithHexCode = DeviceHelper.toSHA256WithHexCode(stringExtra);
            VirtualCardLogger.debug(LOG_TAG, "paymentInstance calculate from sync = " + sha256WithHexCode);
            VirtualCardLogger.debug(LOG_TAG, "local paymentInstance = " + instanceId);
            if (TextUtils.equals(instanceId, sha256WithHexCode)) {
                // notificationData is expected to be Base64 text; callWulSdk decodes it before
                // handing it on.
                String stringExtra3 = intent.getStringExtra("notificationData");
                VirtualCardLogger.debug(LOG_TAG, "notificationDataWithBase64 = " + stringExtra3);
                callWulSdk(stringExtra3);
            }
        }
    }

    /**
     * Decodes the Base64 text with flags 0 (Base64.DEFAULT), turns the bytes into a UTF-8 string
     * and passes it to the MCBP remote communication manager.
     */
    private void callWulSdk(String str) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(str, this, redirect, "5", String.class, void.class).isSupported) {
            return;
        }
        try {
            WulInstanceManager.getInstance().getMcbp().getRemoteCommunicationManager().processNotificationData(new String(Base64.decode(str, 0), StandardCharsets.UTF_8));
        } catch (RemoteManagementException e) {
            // A RemoteManagementException is not rethrown; instead every registered callback
            // receives the inner-error result (code 0, "0002") and the map is emptied.
            setResultToCallerWithInnerError();
        }
    }

    private static void clearCallbacks() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(null, redirect, "6", void.class).isSupported) {
            return;
        }
        // Only called from notifyAllCallback while it holds the map's lock.
        if (callbackSets != null) {
            callbackSets.clear();
        }
    }

    private Application getApplication() {
        Application application;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", Application.class);
            if (result.isSupported) {
                return (Application) result.result;
            }
        }
        // The top activity's application is preferred; when no activity is current, the
        // micro-application context's application context is used.
        Activity activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        if (activity != null) {
            application = activity.getApplication();
        } else {
            application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        }
        return application;
    }

    /**
     * Clears the replenish flag before anything else, so it is reset even when no callback is
     * registered.
     */
    public static void notifyAllCallback(int i, String str, String str2) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{i, str, str2, int.class, String.class, String.class, void.class}, null, redirect, "8").isSupported) {
            return;
        }
        ReplenishTask.isInReplenish.set(false);
        if (callbackSets != null) {
            Map<String, IAPVirtualCardResult<Integer>> snapshot;
            // Callbacks are one-shot: the map is copied and emptied in one step before any
            // notification, and a caller must register again to hear the next result.
            synchronized (callbackSets) {
                snapshot = new HashMap<>(callbackSets);
                clearCallbacks();
            }
            // Notification runs outside the lock on the copied entries, so a callback that
            // registers again lands in the emptied map for the next round instead of being called
            // now; null values are skipped.
            for (Map.Entry<String, IAPVirtualCardResult<Integer>> value : snapshot.entrySet()) {
                IAPVirtualCardResult<Integer> iAPVirtualCardResult = value.getValue();
                if (iAPVirtualCardResult != null) {
                    iAPVirtualCardResult.onResult(i, str, str2);
                }
            }
        }
    }

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process, here those with the
     * SESSION_NOTIFY action.
     */
    public static void register(Context context, SessionRequestReceiver sessionRequestReceiver) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{context, sessionRequestReceiver, Context.class, SessionRequestReceiver.class, void.class}, null, redirect, "10").isSupported) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(VirtualCardSyncService.SESSION_NOTIFY);
        LocalBroadcastManager.getInstance(context).registerReceiver(sessionRequestReceiver, intentFilter);
    }

    /**
     * Returns a random five-character key that unregisterCallback takes to drop the entry before a
     * result arrives; a null callback stores nothing and returns null, and a key already present
     * would be replaced by put.
     */
    public static String registerCallback(IAPVirtualCardResult<Integer> iAPVirtualCardResult) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(iAPVirtualCardResult, null, redirect, "11", IAPVirtualCardResult.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        if (iAPVirtualCardResult != null) {
            String generateRandomStr = DeviceHelper.generateRandomStr(5);
            callbackSets.put(generateRandomStr, iAPVirtualCardResult);
            return generateRandomStr;
        } else {
            return null;
        }
    }

    /**
     * Every result sent through here has a null third argument for the callbacks' onResult.
     */
    private static void setResultToCaller(int i, String str) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{i, str, int.class, String.class, void.class}, null, redirect, "12").isSupported) {
            return;
        }
        notifyAllCallback(i, str, null);
    }

    /**
     * Sends code 0 with "0002" to all callbacks; callWulSdk uses this when the SDK call fails.
     */
    public static void setResultToCallerWithInnerError() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(null, redirect, "13", void.class).isSupported) {
            return;
        }
        setResultToCaller(0, "0002");
    }

    /**
     * Same as the no-argument form with code 0, but the caller chooses the result string.
     */
    public static void setResultToCallerWithInnerError(String str) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(str, null, redirect, "14", String.class, void.class).isSupported) {
            return;
        }
        setResultToCaller(0, str);
    }

    /**
     * Sends code 1 with "0000" to all callbacks and empties the map like the other notify helpers.
     */
    public static void setSuccessfulResultToCaller() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(null, redirect, "15", void.class).isSupported) {
            return;
        }
        notifyAllCallback(1, "0000", null);
    }

    /**
     * Null or empty keys are ignored, and a key that is absent, for example after a notification
     * has already cleared the map, changes nothing.
     */
    public static void unregisterCallback(String str) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(str, null, redirect, "16", String.class, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            if (callbackSets.containsKey(str)) {
                callbackSets.remove(str);
            }
        }
    }

    /**
     * Unregisters the receiver passed in, not necessarily this instance, from the same local
     * broadcast manager that register used.
     */
    public void unregisterReceiver(Context context, SessionRequestReceiver sessionRequestReceiver) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{context, sessionRequestReceiver, Context.class, SessionRequestReceiver.class, void.class}, this, redirect, "17").isSupported) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(sessionRequestReceiver);
    }

    /**
     * Entry point for the AOP proxy path; it goes straight to the private handler, so the flag
     * check in onReceive is not repeated.
     */
    public void __onReceive_stub(Context context, Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, void.class}, this, redirect, "2").isSupported) {
            return;
        }
        __onReceive_stub_private(context, intent);
    }

    /**
     * The class-equality test means that only direct instances of this class go through the proxy
     * when bit 2 of sFlag is set; subclass instances and calls with the bit clear go straight to
     * the private handler.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(new Object[]{context, intent, Context.class, Intent.class, void.class}, this, redirect, "9").isSupported) {
            return;
        }
        // Route through the AOP proxy when receiver hooking is enabled
        if ((DexAOPCenter.sFlag & 2) != 0 && SessionRequestReceiver.class == ((Object) this).getClass()) {
            DexAOPEntry.android_content_BroadcastReceiver_onReceive_proxy(SessionRequestReceiver.class, this, context, intent);
        } else {
            __onReceive_stub_private(context, intent);
        }
    }
}
