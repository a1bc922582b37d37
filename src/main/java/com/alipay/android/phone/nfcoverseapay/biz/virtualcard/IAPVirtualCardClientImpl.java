/*
 * Manages one virtual payment card per user on top of the Wul wallet SDK: issuing it, replenishing
 * its payment credentials, reporting its status and granting payment authentication. The public
 * issueCard, replenish and currentStatus methods only post runnables to the configured thread
 * pool, handing them this client and the caller's callback. The start and query methods below do
 * the actual work. setConfig must run before any method that reads config or storageService,
 * because both stay null until then. Issuing and replenishing are each guarded by a static lock
 * plus an atomic in-progress flag held on the task class, so only one of each runs at a time.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard;

import android.app.Application;
import android.text.TextUtils;

import app.virtualcard.task.CardActivationRunnable;
import app.virtualcard.task.CardResultRunnable;
import app.virtualcard.task.IssueCardRunnable;
import app.virtualcard.task.ReplenishResultRunnable;
import app.virtualcard.task.ReplenishTaskRunnable;
import app.virtualcard.task.ResultMapRunnable;

import com.alipay.android.phone.nfcoverseapay.biz.pay.events.PaymentAndAuthReceiver;
import com.alipay.android.phone.nfcoverseapay.biz.pay.events.PaymentEventCallback;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.InnerIssueCardClearNotify;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.InnerReplenishClearNotify;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.ReplenishTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.SessionRequestReceiver;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.VirtualRpcService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.VirtualBaseResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.VirtualCardEventTracker;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.store.VirtualStorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.SDKCardHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the two clear-notify interfaces because each IssueCardTask and ReplenishTask it
 * builds receives this instance as its completion listener.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class IAPVirtualCardClientImpl implements IAPVirtualCardClient, InnerIssueCardClearNotify,
                                                      InnerReplenishClearNotify {

    public static final String                   LOG_TAG = "IAPVirtualCardClient";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile IAPVirtualCardClientImpl instance;

    private Application context;

    /**
     * Null until setConfig is called; almost every method dereferences it, so calling them earlier
     * throws NullPointerException.
     */
    private IAPVirtualCardClientConfig           config;

    /**
     * Created once in the first setConfig and kept across later calls.
     */
    private VirtualRpcService                    rpcService;

    /**
     * Wraps the storage service of the first config only; a later setConfig with a different
     * config does not replace it.
     */
    private VirtualStorageService                storageService;

    private PaymentAndAuthReceiver               paymentAndAuthReceiver;

    private VirtualCardSyncService               syncService;

    /**
     * Most recent issue task; cleared by notifyClearIssue and reset.
     */
    private IssueCardTask                        singleInstanceIssueTask           = null;

    private ReplenishTask                        singleReplenishTask               = null;

    /**
     * Static, so the issue check-and-set is serialized across every instance, matching the static
     * IssueCardTask.isInProvision flag.
     */
    private static final Object                  sApplyLock                        = new Object();

    private static final Object                  sReplenish                        = new Object();

    /**
     * Keeps setConfig from registering the session receiver again when it is called more than
     * once.
     */
    private AtomicBoolean                        sessionRegistered                 = new AtomicBoolean(
                                                                                       false);

    /**
     * Registers the payment/auth receiver and the sync service at construction, before any config
     * exists.
     */
    public IAPVirtualCardClientImpl(Application context) {

        this.context = context;

        paymentAndAuthReceiver = new PaymentAndAuthReceiver();
        paymentAndAuthReceiver.register(this.context);

        syncService = new VirtualCardSyncService();
        VirtualCardSyncService.registerVirtualSync(syncService);

    }

    /**
     * Double-checked singleton; the context argument is used only by the call that creates the
     * instance and is ignored afterwards.
     */
    public static IAPVirtualCardClient getInstance(Application context) {
        if (instance == null) {
            synchronized (IAPVirtualCardClient.class) {
                if (instance == null) {
                    instance = new IAPVirtualCardClientImpl(context);
                }
            }
        }
        return instance;
    }

    private void registerSessionReceiver(VirtualStorageService storageService) {
        SessionRequestReceiver sessionReceiver = new SessionRequestReceiver(storageService);
        SessionRequestReceiver.register(context, sessionReceiver);
    }

    @Override
    public void clearPaymentAuth() {
        VirtualCardLogger.debug(LOG_TAG, "clearPaymentAuth ================ }");
        Wul.getPaymentManager().clearAuthForPayment();
    }

    @Override
    public void currentStatus(IAPVirtualCardResult<Integer> callback) {
        config.getThreadPoolService().execute(new CardResultRunnable(this, callback),
            "VIRTUAL_CARD_QUERY_TOKEN");
    }

    @Override
    public IAPVirtualCardClientConfig getConfig() {
        return config;
    }

    @Override
    public boolean isInProvision() {
        // Reads the static flag, so it reflects an issue started through any instance.
        return IssueCardTask.isInProvision.get();
    }

    @Override
    public void issueCard(Map<String, String> extInfo,
                          IAPVirtualCardResult<Integer> resultCallback) {
        config.getThreadPoolService().execute(new ResultMapRunnable(this, resultCallback, extInfo),
            "issue");
    }

    /**
     * The parameter named extInfo is the result callback and reserved is the extra-info map; both
     * may be null, and a null callback just receives no result.
     */
    public void startIssueTask(final IAPVirtualCardResult<Integer> extInfo,
                               final Map<String, String> reserved) {
        String uid = config.getUserInfoService().getUserInfo();
        String utdid = config.getDeviceInfoService().getDeviceId();
        String tur = storageService.getTur(uid);
        VirtualCardLogger.debug(LOG_TAG, "uid=" + uid + "\tutdid=" + utdid);
        // Makes check-then-set of isInProvision atomic, so two concurrent calls cannot both start
        // a task; the loser gets INACTIVE with code 0003.
        synchronized (sApplyLock) {
            if (isInProvision()) {
                if (extInfo != null) {
                    extInfo.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                        IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_IN_ISSUE_PROGRESS,
                        null);
                }

            } else {
                // Set before the task is built so any exception below can clear it again.
                IssueCardTask.isInProvision.set(true);
                try {
                    IssueCardTask issueTask = new IssueCardTask(context, reserved, uid, tur, utdid,
                        config.providerId,
                        extInfo, rpcService, storageService, syncService,
                        config.getThreadPoolService(),
                        this);
                    this.singleInstanceIssueTask = issueTask;
                    config.getThreadPoolService().execute(new IssueCardRunnable(issueTask),
                        "VIRTUAL_CARD_ISSUE");
                } catch (Throwable e) {
                    // Clears the flag on launch failure; otherwise isInProvision would stay true
                    // and every later issue attempt would be refused with 0003.
                    IssueCardTask.isInProvision.set(false);
                    VirtualCardLogger.error(LOG_TAG, "start thread failed.", e);
                    if (extInfo != null) {
                        extInfo.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                            IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, null);
                    }
                }
            }
        }

    }

    @Override
    public void replenish(IAPVirtualCardResult<Integer> callback) {
        config.getThreadPoolService().execute(new CardActivationRunnable(this, callback),
            "replenish");
    }

    /**
     * A negative credential count for the stored tur ends early with
     * VIRTUAL_CREDENTIALS_FETCH_FAILED and code 0002. For example, -1 is reported and no task
     * starts, while 0 or more goes on to replenish.
     */
    public void startReplenishTask(IAPVirtualCardResult<Integer> callback) {
        String uid = config.getUserInfoService().getUserInfo();
        String utdid = config.getDeviceInfoService().getDeviceId();
        String tur = storageService.getTur(uid);
        if (SDKCardHelper.getCardCredentials(tur) < 0) {
            if (callback != null) {
                callback.onResult(IAPVirtualCardResult.VIRTUAL_CREDENTIALS_FETCH_FAILED,
                    IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_INNER_EXCEPTION, null);
            }
            return;
        }

        // A second call while a replenish runs returns without starting another task.
        synchronized (sReplenish) {
            if (ReplenishTask.isInReplenish.get()) {
                //补充凭据进行中，只登记回调
                SessionRequestReceiver.registerCallback(callback);
                return;
            }
            ReplenishTask.isInReplenish.set(true);

            try {
                ReplenishTask replenishTask = new ReplenishTask(context, uid, tur, utdid, syncService,
                    config.getThreadPoolService(), config.getStorageService(), this);
                // The callback is registered before the task is queued, so it is already in place
                // however quickly the task finishes.
                SessionRequestReceiver.registerCallback(callback);
                config.getThreadPoolService().execute(
                    new ReplenishTaskRunnable(replenishTask),
                    "VIRTUAL_CARD_CREDENTIALS");
            } catch (Throwable e) {
                ReplenishTask.isInReplenish.set(false);
                VirtualCardLogger.error(LOG_TAG, "start replenish thread failed.", e);
            }
        }

    }

    /**
     * Returns only the storage clear result; the receiver clearing and the reference drops happen
     * whatever that result is.
     */
    @Override
    public boolean reset() {
        VirtualCardLogger.debug(LOG_TAG, "reset");
        boolean clearRet = storageService.clearStorage();

        SDKCardHelper.clearCardManagerEventReceiver(context);

        singleInstanceIssueTask = null;
        singleReplenishTask = null;
        return clearRet;
    }

    /**
     * Must precede the other calls; repeated calls replace config but keep the existing rpc and
     * storage services.
     */
    @Override
    public void setConfig(IAPVirtualCardClientConfig config) {
        VirtualCardLogger.debug(LOG_TAG, "setConfig in Client.");
        this.config = config;
        if (rpcService == null) {
            rpcService = new VirtualRpcService();
        }
        if (storageService == null) {
            storageService = new VirtualStorageService(config.getStorageService());
        }

        config.getUserInfoService().getUserInfo();
        if (!sessionRegistered.get()) {
            registerSessionReceiver(storageService);
            sessionRegistered.set(true);
        }
        SDKCardHelper.initCardManagerEventReceiver(context);
        // String.getBytes() encodes the provider id with the platform default charset.
        WulDataManager.getInstance().setPaymentProviderId(this.config.getProviderId().getBytes());
    }

    /**
     * Returns false only when no tur is stored for the current user. Otherwise it makes that card
     * the default and returns true at once. When hasCredential is set and exactly 0 credentials
     * remain, a silent replenish is also queued, and its result goes to queryCallback. A count of
     * 3 or of -1 queues nothing.
     */
    @Override
    public boolean queryLocalTokenStatus(boolean hasCredential,
                                         final IAPVirtualCardResult<Integer> queryCallback) {
        String uid = config.getUserInfoService().getUserInfo();
        String tur = storageService.getTur(uid);
        VirtualCardLogger.debug(LOG_TAG, "tur=" + tur + "\tuid=" + uid);

        if (TextUtils.isEmpty(tur)) {
            return false;
        }

        SDKCardHelper.setDefaultCard(tur);

        if (hasCredential) {
            int creds = SDKCardHelper.getCardCredentials(tur);
            VirtualCardLogger.debug(LOG_TAG, "强制刷新credential. number=" + creds);

            if (creds == 0) {
                VirtualCardEventTracker.eventReplenishInQueryLocal(creds);
                //当前没有可用的凭据，需要刷新凭据
                config.getThreadPoolService().execute(
                    new ReplenishResultRunnable(this, queryCallback),
                    "VIRTUAL_REPLENISH_SILENTLY");
            }
        }
        return true;
    }

    @Override
    public int queryAvailableCredentials() {
        String uid = config.getUserInfoService().getUserInfo();
        int availableCredeitals = SDKCardHelper.getCardCredentials(storageService.getTur(uid));
        return availableCredeitals;
    }

    @Override
    public void setPaymentEventListener(PaymentEventCallback listener) {
        if (paymentAndAuthReceiver != null) {
            paymentAndAuthReceiver.setListener(listener);
        }
    }

    /**
     * Marks the default contactless card as having passed a custom cardholder verification (facial
     * biometric); clearPaymentAuth withdraws it through the payment manager.
     */
    @Override
    public void passPaymentAuth() {
        VirtualCardLogger.debug(LOG_TAG, "passPaymentAuth ================ {");
        WulCard defaultCard = Wul.getCardManager().getDefaultCard(PaymentContext.CONTACTLESS);
        Wul.getPaymentManager().setCustomAuthSuccessForPayment(defaultCard,
            CdCvmInformation.FACIAL_BIOMETRIC);
    }

    /**
     * Called when an issue task ends; drops the reference and detaches the provision listener from
     * the card manager event receiver, if that receiver exists.
     */
    @Override
    public void notifyClearIssue() {
        this.singleInstanceIssueTask = null;
        if (SDKCardHelper.getCardManagerEventReceiver() != null) {
            SDKCardHelper.getCardManagerEventReceiver().provisionListener = null;
        }
    }

    @Override
    public void notifyClearReplenish() {
        this.singleReplenishTask = null;
        if (SDKCardHelper.getCardManagerEventReceiver() != null) {
            SDKCardHelper.getCardManagerEventReceiver().replenishListener = null;
        }
    }

    /**
     * Does nothing, not even the RPC, when callback is null. With no stored tur it reports
     * INACTIVE with code 0000. If the RPC throws or returns null it reports INACTIVE with 0001,
     * and a non-success result gives INACTIVE with 0000. On success the SDK card decides: 3
     * credentials give ACTIVE (2), 0 gives ACTIVE_WITHOUT_CREDENTIALS (1), and no card gives
     * INACTIVE.
     */
    public void queryCardStatus(IAPVirtualCardResult<Integer> callback) {
        if (callback != null) {
            String uid = config.getUserInfoService().getUserInfo();
            String lastTur = storageService.getTur(uid);
            if (!TextUtils.isEmpty(lastTur)) {
                VirtualBaseResult result = null;
                try {
                    result = rpcService.queryTokenStatus(uid);
                } catch (Throwable e) {
                    VirtualCardLogger.error(LOG_TAG, "queryStatus failed.", e);
                }
                if (result != null) {
                    if (result.isSuccess()) {
                        //设置defaultcard为当前tur
                        WulCard lastCard = Wul.getCardManager().findCardById(lastTur);
                        if (lastCard != null) {
                            SDKCardHelper.setDefaultCard(lastCard.getCardId());
                            if (lastCard.getNumberOfAvailableCredentials() > 0) {
                                callback
                                    .onResult(
                                        IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_ACTIVE,
                                        IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
                            } else {
                                callback.onResult(
                                    IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_ACTIVE_WITHOUT_CREDENTIALS,
                                    IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
                            }
                        } else {
                            // The server call succeeded but the SDK no longer holds the card, so
                            // the stale tur is dropped and later queries take the no-tur path.
                            storageService.removeTur(uid);
                            callback.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                                IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
                        }
                    } else {
                        callback.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                            IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
                    }
                } else {
                    callback.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                        IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_NET_EXCEPTION, null);
                }

            } else {
                callback.onResult(IAPVirtualCardResult.VIRTUAL_ISSUE_CARD_RESULT_INACTIVE,
                    IAPVirtualCardResult.VIRTUAL_CARD_ERROR_CODE_SUCCESS, null);
            }
        }
    }

}
