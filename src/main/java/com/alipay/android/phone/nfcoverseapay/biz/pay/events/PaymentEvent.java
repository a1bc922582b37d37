/*
 * Builds the JSON strings that PaymentAndAuthReceiver passes to PaymentEventCallback. Each factory
 * fills a fresh JSONObject with an "event" name and returns its toString(). Only authStart adds
 * fields: the current wall-clock time as start and the given timeout. Each method first lets
 * PatchProxy supply the result instead.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay.events;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import org.json.JSONException;
import org.json.JSONObject;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class PaymentEvent {
    public static ChangeQuickRedirect 支;

    public PaymentEvent() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public static final String onAuthExpired() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, 支, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // putOpt with a non-null key and a string value does not throw, so the empty catch
            // only satisfies the checked exception; the result is always {"event":"authExpired"}.
            jsonObject.putOpt("event", "authExpired");
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public static final String onAuthRequired() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, 支, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("event", "authRequired");
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public static final String onAuthStart(long timeout) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(Long.valueOf(timeout), null, 支, "3", Long.TYPE, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("event", "authStart");
            // start is taken when the string is built. With start 1000 and timeout 30, the result
            // is {"event":"authStart","start":1000,"timeout":30}, since JSONObject keeps insertion
            // order.
            jsonObject.putOpt("start", System.currentTimeMillis());
            jsonObject.putOpt("timeout", timeout);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public static final String onContactlessTransactionStarted() {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, 支, "4", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Same shape as the auth events, differing only in the event name.
            jsonObject.putOpt("event", "contactlessTransactionStarted");
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }
}
