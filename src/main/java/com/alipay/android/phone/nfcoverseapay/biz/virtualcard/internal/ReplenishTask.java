/*
 * Asks the card SDK to refresh payment credentials for the card identified by tur, and reports
 * early failures straight to SessionRequestReceiver. The constructor stores the user ids and the
 * services, and addCallback collects result listeners. replenish checks the current credential
 * count before it requests a refresh. A successful request reports nothing here; the success
 * report to SessionRequestReceiver is made elsewhere, for example in
 * CardManagerEventReceiver.onReplenishSucceeded.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal;

import android.content.Context;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.receiver.SessionRequestReceiver;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.StorageService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi.ThreadPoolService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.SDKCardHelper;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ReplenishTask {

    private static final String LOG_TAG = "ReplenishTask";
    private static final String SYNC_SESSION_KEY = "notificationData";
    /**
     * Patch hook shared by every instance. When it is set and the proxy reports a supported
     * result, the method body is skipped.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    private String uid;
    private String tur;
    private String utdid;
    private VirtualCardSyncService syncService;
    private ThreadPoolService threadPoolService;
    private StorageService storageService;
    /**
     * Filled in insertion order by addCallback. Duplicates are kept because a plain ArrayList is
     * used.
     */
    private List<IAPVirtualCardResult<Integer>> callbacks;

    /**
     * Static, so one flag is shared by every ReplenishTask in the process. The atomic type lets
     * threads read and flip it without a lock.
     */
    public static AtomicBoolean isInReplenish = new AtomicBoolean(false);
    private InnerReplenishClearNotify notify;

    /**
     * If the redirect returns constructor code, afterSuper finishes construction and none of the
     * field assignments below run in this method.
     */
    public ReplenishTask(Context context, String uid, String tur, String utdid,
                         VirtualCardSyncService syncService, ThreadPoolService threadPoolService,
                         StorageService storageService, InnerReplenishClearNotify notify) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(changeQuickRedirect, "1",
                    new Object[]{context, uid, tur, utdid, syncService, threadPoolService, storageService, notify});
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.uid = uid;
        this.tur = tur;
        this.utdid = utdid;
        this.callbacks = new ArrayList<IAPVirtualCardResult<Integer>>();
        this.syncService = syncService;
        this.threadPoolService = threadPoolService;
        this.storageService = storageService;
        this.notify = notify;
    }

    /**
     * Null callbacks are ignored, so the list never holds a null entry. Adding the same callback
     * twice stores it twice.
     */
    public void addCallback(IAPVirtualCardResult<Integer> callback) {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null
                && PatchProxy.proxy(callback, this, changeQuickRedirect, "2", IAPVirtualCardResult.class, void.class).isSupported) {
            return;
        }
        if (callback != null) {
            this.callbacks.add(callback);
        }
    }


    /**
     * Stops early with an inner error when the SDK reports a negative credential count. Otherwise
     * it requests a refresh and reports an error only if that request returns false.
     */
    public void replenish() {
        ChangeQuickRedirect changeQuickRedirect = instantRunRedirect;
        if (changeQuickRedirect != null && PatchProxy.proxy(this, changeQuickRedirect, "3", void.class).isSupported) {
            return;
        }

        // Example: a count of -1 stops here with inner error "0004". A count of 0 or more,
        // including 0, goes on to request a refresh.
        int availableCredentials = SDKCardHelper.getCardCredentials(tur);
        VirtualCardLogger.debug(LOG_TAG, "available credentials = " + availableCredentials);
        if (availableCredentials < 0) {
            SessionRequestReceiver.setResultToCallerWithInnerError("0004");
            return;
        }

        // A false result reports an inner error with no specific code. A true result reports
        // nothing here and the method simply ends.
        boolean refreshStatus = SDKCardHelper.refreshCardCredentials(tur);
        if (!refreshStatus) {
            SessionRequestReceiver.setResultToCallerWithInnerError();
        }

    }
}
