/*
 * Static helpers for the NFC payment bundle: getConfigStr reads a string setting from the
 * framework's ConfigService and falls back to a default, and sendEvent builds one AntEvent tagged
 * with biz type "nfc" and sends it. The constructor and both methods first offer the call to
 * PatchProxy when patchRedirect is set, and return the proxy's result if it reports the call as
 * supported.
 */
package com.alipay.android.phone.nfcoverseapay.biz.utils;

import android.text.TextUtils;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class EventUtils {
    private static final String TAG = "EventUtils";

    /**
     * Null unless assigned elsewhere; while it is null, every method skips the proxy check and
     * runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public EventUtils() {
        if (patchRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(patchRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Returns defVal when the service cannot be found, when the stored value is null or empty, or
     * when the lookup throws; otherwise it returns the stored value. For example, a key stored as
     * "" yields defVal, not "".
     */
    public static String getConfigStr(String key, String defVal) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defVal, String.class, String.class, String.class}, null, patchRedirect, "1");
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Set before the try so that an exception falls through to returning the default.
        String result = defVal;
        try {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            if (configService == null) {
                NFCOverSeaPayLogger.error(TAG, "configService is null, default value:" + defVal);
                return defVal;
            }
            String value = configService.getConfig(key);
            if (TextUtils.isEmpty(value)) {
                NFCOverSeaPayLogger.error(TAG, "configService " + " value null");
                return defVal;
            }
            result = value;
            NFCOverSeaPayLogger.debug(TAG, "getConfigStr key:" + key + " val:" + value);
        } catch (Exception e) {
            NFCOverSeaPayLogger.error(TAG, "getConfigStr error:" + e.getMessage());
        }
        return result;
    }

    /**
     * Pairs with an empty key or an empty value are dropped, so a map of {"a":"1","b":""} sends
     * only a=1. The map is iterated directly, so param must not be null.
     */
    public static void sendEvent(String eventId, Map<String, String> param) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{eventId, param, String.class, Map.class, void.class}, null, patchRedirect, "2");
            if (proxyResult.isSupported) {
                return;
            }
        }
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID(eventId);
        builder.setBizType("nfc");
        builder.setLoggerLevel(2);
        for (String key : param.keySet()) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(param.get(key))) {
                builder.addExtParam(key, param.get(key));
            }
        }
        builder.build().send();
    }
}
