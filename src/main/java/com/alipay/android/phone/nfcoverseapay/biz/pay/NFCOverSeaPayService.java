/*
 * Implements INFCOverSeaPayService on top of an IAPVirtualCardClient taken from the SDKManager
 * singleton, which the constructor initialises through init. Most queries and card operations
 * delegate straight to the client, wrapping the caller's callback in one of the $1 to $4
 * forwarders. onReadyForPayStatusChange drives the payment-ready state: it sets READY_FOR_PAY,
 * arms a delayed no-tap check ($5) that reads the shared HAS_TAPED flag, installs or clears the
 * payment event listener ($6), updates the pre-auth and reports a pay-ready event.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.ariver.commonability.nfc.utils.NfcBizService;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.nfcoverseapay.INFCOverSeaPayService;
import com.alipay.android.phone.nfcoverseapay.NFCOverseaServiceCallback;
import com.alipay.android.phone.nfcoverseapay.biz.SDKManager;
import com.alipay.android.phone.nfcoverseapay.biz.apduservice.NFCOverSeaPayApduService;
import com.alipay.android.phone.nfcoverseapay.biz.utils.EventUtils;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClient;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 海外支付实现
 * 卡片同步
 * 支付标识同步
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NFCOverSeaPayService implements INFCOverSeaPayService {

    /**
     * Static, so the ready state is shared by all instances and getReadyForPayStatus can read it
     * without one.
     */
    private static AtomicBoolean READY_FOR_PAY = new AtomicBoolean(false);
    static AtomicBoolean HAS_TAPED = new AtomicBoolean(false); //是否已经过点击事件
    /**
     * Created lazily on the first ready=true call and bound to the AsyncTaskExecutor async looper,
     * so the no-tap check runs there rather than on the caller's thread.
     */
    private Handler mDeviceNotTapHandler;

    private IAPVirtualCardClient client;
    private SDKManager sdkManager;
    /**
     * Passed, with the APDU service class name, to isDefaultZenmeRioApp to fill the "defaultPay"
     * field of the event.
     */
    private static final String MC_PPSE_AID = "325041592E5359532E4444463031";
    private String TAG = "NFCOverSeaPayService";

    public static boolean getReadyForPayStatus() {
        return READY_FOR_PAY == null ? false : READY_FOR_PAY.get();
    }

    /**
     * Builds event arguments from the NFC status of the current top activity and sends them as
     * event 1020415. The code is "0" when payment turns ready and "-1" from the no-tap check. With
     * no top activity the event is still sent, but with an empty map, so errorCode is missing as
     * well.
     */
    final void sendPayReadyEvent(String code) {
        try {
            HashMap<String,String> args=new HashMap<String,String>();
            Activity topActivity = null;
            try {
                topActivity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            } catch (Exception e) {
                NFCOverSeaPayLogger.debug(TAG, "getTopActivity error:" + e.getMessage());
            }
            if (topActivity != null) {
                // Both the support and available objects are optional; a missing one simply leaves
                // its keys out of args.
                JSONObject checkStatus = NfcBizService.checkNFCStatus(topActivity);
                JSONObject support = checkStatus.getJSONObject("support");
                JSONObject available = checkStatus.getJSONObject("available");
                if (support != null) {
                    args.put("nfcSupport", String.valueOf(support.getBooleanValue("NFC")));
                    args.put("hceSupport", String.valueOf(support.getBooleanValue("NFC")));
                }
                if (available != null) {
                    args.put("nfcAvailable", String.valueOf(available.getBooleanValue("NFC")));
                }
                args.put("defaultPay", String.valueOf(NfcBizService.isDefaultZenmeRioApp(NFCOverSeaPayApduService.class.getName(), MC_PPSE_AID, topActivity)));
                args.put("errorCode", code);
            }
            EventUtils.sendEvent("1020415", args);
        } catch (Exception e) {
            NFCOverSeaPayLogger.debug(TAG, "send even");
        }
    }

    public static void setHasTaped(boolean hasTaped) {
        // Recreates the flag if it is null, so callers need no prior setup.
        if (HAS_TAPED == null) {
            HAS_TAPED = new AtomicBoolean();
        }
        HAS_TAPED.set(hasTaped);
    }

    public NFCOverSeaPayService() {
        VirtualCardLogger.debug(TAG, "NFCOverSeaPayService constructor");
        // Init runs here, so every delegating method can dereference client once construction
        // finishes.
        init(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    @Override
    public boolean init(Application app) {
        sdkManager = SDKManager.getInstance(app);
        sdkManager.init();

        client = sdkManager.getClient();
        VirtualCardLogger.debug(TAG, "getService s init");
        return true;
    }

    @Override
    public boolean isInApplyProgress() {
        VirtualCardLogger.debug(TAG, "Query isInApplyProgress");
        return client.isInProvision();
    }

    @Override
    public void issueCard(NFCOverseaServiceCallback<Integer> callback) {
        client.issueCard(null, new NFCOverSeaPayService$1(this, callback));
    }

    @Override
    public void onReadyForPayStatusChange(boolean ready, onPaymentEventCallback callback) {
        if (READY_FOR_PAY == null) {
            READY_FOR_PAY = new AtomicBoolean();
        }
        NFCOverSeaPayLogger.debug(TAG, "onReadyForPayStatusChange:" + ready);
        READY_FOR_PAY.set(ready);
        // A ready=false call made before any ready=true leaves the handler null, so no check is
        // scheduled.
        if (ready && null == mDeviceNotTapHandler) {
            mDeviceNotTapHandler = new Handler(AsyncTaskExecutor.getInstance().getAsyncLooper());
        }
        if (null != mDeviceNotTapHandler && ready) {
            // Dropping pending posts first makes repeated ready=true calls restart the timer
            // instead of stacking checks, and clearing HAS_TAPED opens a fresh no-tap window.
            mDeviceNotTapHandler.removeCallbacksAndMessages(null);
            HAS_TAPED.set(false);
            // The config is a millisecond string for postDelayed. For example, "5000" gives a
            // 5-second window, while a non-numeric value such as "abc" leaves the 10000 default.
            String no_tap_time_config = EventUtils.getConfigStr("nfc_oversea_pay_no_tap_time", "" + 10000);
            long no_time_delay = 10000;
            try {
                no_time_delay = Long.parseLong(no_tap_time_config);
            } catch (Exception e) {
            }
            // 超时仍未贴卡时上报事件
            mDeviceNotTapHandler.postDelayed(new NFCOverSeaPayService$5(this), no_time_delay);
        }

        // The pending no-tap check is not removed here; marking the device as tapped is what stops
        // it from reporting.
        if (!ready && HAS_TAPED != null) {
            NFCOverSeaPayService.setHasTaped(true);
        }
        if (callback == null) {
            //清掉回调
            client.setPaymentEventListener(null);
        } else {
            client.setPaymentEventListener(new NFCOverSeaPayService$6(this, callback));
        }
        if (ready) {
            // 更新pre-auth
            client.passPaymentAuth();
        } else {
            // 清除pre-auth
            client.clearPaymentAuth();
        }

        // The ready event is sent only after the listener and pre-auth have been updated.
        if (ready) {
            sendPayReadyEvent("0");
        }

    }

    @Override
    public void openPay(Bundle envelop) {
    }

    @Override
    public int queryAvailableCredentials() {
        return client.queryAvailableCredentials();
    }

    @Override
    public boolean queryLocalStatus() {
        // Synchronous form: no callback is passed and async is false.
        return client.queryLocalTokenStatus(false, null);
    }

    @Override
    public boolean queryLocalStatus(boolean async, NFCOverseaServiceCallback<Integer> callback) {
        return client.queryLocalTokenStatus(async, new NFCOverSeaPayService$2(this, callback));
    }

    @Override
    public void queryStatus(NFCOverseaServiceCallback<Integer> callback) {
        client.currentStatus(new NFCOverSeaPayService$3(this, callback));
    }

    @Override
    public void refreshCredentials(NFCOverseaServiceCallback<Integer> callback) {
        client.replenish(new NFCOverSeaPayService$4(this, callback));
    }

    @Override
    public String register(Bundle bundle) {
        return null;
    }

    @Override
    public boolean reset() {
        try {
            Activity topActivity = (Activity) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getTopActivity().get();
            // Prefers the top activity's Application as the SDKManager context, otherwise the
            // application context. Any failure, such as a null top-activity reference, retries
            // reset with the application context alone. The method returns true either way.
            SDKManager.getInstance(topActivity != null ? topActivity.getApplication()
                    : LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext())
                    .reset();
        } catch (Throwable t) {
            SDKManager.getInstance(LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getApplicationContext()).reset();
        }
        return true;
    }
}
