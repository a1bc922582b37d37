/*
 * Stand-in for the host app's NFC helper: reads the device's NFC state from Android.
 * checkNFCStatus answers {"support": {"NFC", "HCE"}, "available": {"NFC"}} as booleans.
 */
package com.alibaba.ariver.commonability.nfc.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;

import com.alibaba.fastjson.JSONObject;

public class NfcBizService {
    public static JSONObject checkNFCStatus(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        JSONObject support = new JSONObject();
        support.put("NFC", pm.hasSystemFeature(PackageManager.FEATURE_NFC));
        support.put("HCE", pm.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION));
        JSONObject available = new JSONObject();
        available.put("NFC", adapter != null && adapter.isEnabled());
        JSONObject status = new JSONObject();
        status.put("support", support);
        status.put("available", available);
        return status;
    }

    /** Whether the service is the default payment service for the AID. */
    public static boolean isDefaultZenmeRioApp(String serviceClass, String aid, Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            return false;
        }
        return CardEmulation.getInstance(adapter)
                .isDefaultServiceForAid(new ComponentName(activity, serviceClass), aid);
    }
}
