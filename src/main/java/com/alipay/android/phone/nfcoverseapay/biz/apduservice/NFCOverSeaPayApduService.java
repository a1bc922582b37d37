/*
 * Answers NFC reader commands for host card emulation by passing each command APDU to the SDK's
 * payment manager, and reports each step as an event with id 1020416. processCommandApdu first
 * records that a tap happened, then returns null while NFCOverSeaPayService says the wallet is not
 * ready for payment. Otherwise it forwards the command and times it. Two static timestamps are
 * shared by all instances: one marks the start of the whole exchange and is set by the first
 * forwarded command, the other marks the current command. onDeactivated reports the total and
 * clears the start so the next tap is timed afresh.
 */
package com.alipay.android.phone.nfcoverseapay.biz.apduservice;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.android.phone.nfcoverseapay.biz.pay.NFCOverSeaPayService;
import com.alipay.android.phone.nfcoverseapay.biz.utils.EventUtils;
import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.dexaop.DexAOPEntry;
import com.alipay.dexaop.stub.android.app.Service_onCreate__stub;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;

import java.util.HashMap;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class NFCOverSeaPayApduService extends HostApduService implements Service_onCreate__stub {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NFCOverSeaPayApduService";
    /**
     * elapsedRealtime at the start of the command being processed; every forwarded command
     * overwrites it.
     */
    private static long mOnceProcessingTime;
    /**
     * elapsedRealtime of the first forwarded command in the current exchange. It is 0 when no
     * command has been forwarded since the last deactivation.
     */
    private static long mTotalProcessingBeginTime;
    private String EVENT_ID;

    public NFCOverSeaPayApduService() {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        EVENT_ID = "1020416";
    }

    private void __onCreate_stub_private() {
        if (changeQuickRedirect != null && PatchProxy.proxy(this, changeQuickRedirect, "2", void.class).isSupported) {
            return;
        }
        super.onCreate();
    }

    /**
     * Entry point of Service_onCreate__stub. Like the subclass path in onCreate, it ends in
     * __onCreate_stub_private, which runs the platform onCreate.
     */
    public void __onCreate_stub() {
        if (changeQuickRedirect != null && PatchProxy.proxy(this, changeQuickRedirect, "1", void.class).isSupported) {
            return;
        }
        __onCreate_stub_private();
    }

    @Override
    public void onCreate() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(this, changeQuickRedirect, "3", void.class).isSupported) {
            // Subclasses skip the AOP proxy and go straight to the real onCreate
            if (getClass() != NFCOverSeaPayApduService.class) {
                __onCreate_stub_private();
                return;
            }
            // For the exact class, creation goes through DexAOPEntry with this class and this
            // instance; the platform onCreate is not called directly here.
            DexAOPEntry.android_app_Service_onCreate_proxy(NFCOverSeaPayApduService.class, this);
        }
    }

    @Override // android.nfc.cardemulation.HostApduService
    public void onDeactivated(int reason) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(Integer.valueOf(reason), this, changeQuickRedirect, "4", int.class, void.class).isSupported) {
            // Example: a first forwarded command at elapsedRealtime 5000 and deactivation at 5320
            // give 320 ms. If no command got past the readiness check, the start is 0 and 0 ms is
            // reported.
            long totalProcessingTime = mTotalProcessingBeginTime == 0 ? 0L : SystemClock.elapsedRealtime() - mTotalProcessingBeginTime;
            NFCOverSeaPayLogger.debug(TAG, "HostApduService onDeactivated, Total transaction ProcessingTime " + totalProcessingTime + "ms");
            try {
                // The SDK is told of the deactivation before the event is sent. If that call
                // throws, no deactivated event is sent and the error is only logged.
                Wul.getPaymentManager().onDeactivated(reason);
                HashMap<String, String> params = new HashMap<>();
                params.put("dealtime", String.valueOf(totalProcessingTime));
                params.put("stage", "deactivated");
                params.put("success", String.valueOf(true));
                EventUtils.sendEvent("1020416", params);
            } catch (Exception e) {
                NFCOverSeaPayLogger.error(TAG, e);
            } finally {
                // Cleared whether or not the payment manager call and the event succeed. The next
                // tap then starts a fresh total.
                mTotalProcessingBeginTime = 0L;
            }
        }
    }

    @Override // android.nfc.cardemulation.HostApduService
    public byte[] processCommandApdu(byte[] commandApdu, Bundle bundle) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{commandApdu, bundle, byte[].class, Bundle.class, byte[].class}, this, changeQuickRedirect, "5");
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        NFCOverSeaPayLogger.debug(TAG, "HostApduService processCommandApdu begin");
        // Set before the readiness check, so a tap is recorded even when it is turned away.
        NFCOverSeaPayService.setHasTaped(true);
        if (!NFCOverSeaPayService.getReadyForPayStatus()) {
            NFCOverSeaPayLogger.debug(TAG, "auth is not ready");
            HashMap<String, String> params = new HashMap<>();
            params.put("hasAuth", String.valueOf(false));
            // In this branch dealtime carries System.currentTimeMillis(), a wall-clock timestamp,
            // whereas the other events carry elapsed milliseconds.
            params.put("dealtime", String.valueOf(System.currentTimeMillis()));
            params.put("stage", "process");
            params.put("success", String.valueOf(false));
            EventUtils.sendEvent("1020416", params);
            // Returning null gives no response from this method for the command.
            return null;
        }
        NFCOverSeaPayLogger.debug(TAG, "HostApduService processCommandApdu begin");
        try {
            // Only the first forwarded command of an exchange sets the start. Later ones leave it
            // alone, so onDeactivated measures from the first.
            if (mTotalProcessingBeginTime == 0) {
                mTotalProcessingBeginTime = SystemClock.elapsedRealtime();
            }
            mOnceProcessingTime = SystemClock.elapsedRealtime();
            byte[] response = Wul.getPaymentManager().processCommandApdu(commandApdu, bundle);
            NFCOverSeaPayLogger.debug(TAG, "HostApduService processCommandApdu end mTotalProcessingBeginTime:" + mTotalProcessingBeginTime + ", mOnceProcessingTime:" + mOnceProcessingTime);
            HashMap<String, String> params = new HashMap<>();
            params.put("hasAuth", String.valueOf(true));
            // Per-command time: a command started at 5100 and finished at 5130 gives 30.
            params.put("dealtime", String.valueOf(SystemClock.elapsedRealtime() - mOnceProcessingTime));
            params.put("success", String.valueOf(true));
            params.put("stage", "process");
            EventUtils.sendEvent("1020416", params);
            return response;
        } catch (Exception e) {
            // A failing command is logged and reported with success false and the exception
            // message, which may be null, and null is returned. mTotalProcessingBeginTime stays
            // set, so the exchange total still includes this command.
            NFCOverSeaPayLogger.error(TAG, e);
            HashMap<String, String> params = new HashMap<>();
            params.put("hasAuth", String.valueOf(true));
            params.put("dealtime", String.valueOf(SystemClock.elapsedRealtime() - mOnceProcessingTime));
            params.put("stage", "process");
            params.put("success", String.valueOf(false));
            params.put("errorMsg", e.getMessage());
            EventUtils.sendEvent("1020416", params);
            return null;
        }
    }
}
