/*
 * Stand-in for the host app's AOP framework (com.alipay.dexaop). Each proxy passes the call
 * straight on: to the target's __..._stub method, or to the framework call it wraps.
 */
package com.alipay.dexaop;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.alipay.dexaop.stub.android.app.Service_onCreate__stub;
import com.alipay.dexaop.stub.android.content.BroadcastReceiver_onReceive_androidcontentContext;
import com.alipay.dexaop.stub.android.os.AsyncTask_doInBackground_Ar;
import com.alipay.dexaop.stub.java.lang.Runnable_run__stub;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;

/**
 * Each proxy makes the wrapped call or calls the target's stub method directly, with no
 * interception, and the hooks for Runnable creation and Timer construction do nothing, so code
 * built for the real framework runs as if no aspect were registered. A target that does not
 * implement the matching stub interface makes its proxy throw ClassCastException.
 */
public final class DexAOPEntry {
    private DexAOPEntry() {
    }

    public static void java_lang_Runnable_run_proxy(Class<?> type, Runnable target) {
        ((Runnable_run__stub) target).__run_stub();
    }

    public static void java_lang_Runnable_newInstance_Created(Runnable created) {
    }

    public static void threadStartProxy(Thread thread) {
        thread.start();
    }

    public static void android_app_Service_onCreate_proxy(Class<?> type, Service target) {
        ((Service_onCreate__stub) target).__onCreate_stub();
    }

    public static void android_content_BroadcastReceiver_onReceive_proxy(Class<?> type, BroadcastReceiver target,
                                                                          Context context, Intent intent) {
        ((BroadcastReceiver_onReceive_androidcontentContext.androidcontentIntent_stub) target)
                .__onReceive_stub(context, intent);
    }

    public static Object android_os_AsyncTask_doInBackground_proxy(Class<?> type, AsyncTask<?, ?, ?> target,
                                                                   Object[] params) {
        return ((AsyncTask_doInBackground_Ar.java_lang_Object_stub) target).__doInBackground_stub(params);
    }

    @SuppressWarnings("unchecked")
    public static <P> void asyncTaskExecuteOnExecutorProxy(AsyncTask<P, ?, ?> task, Executor executor, P[] params) {
        task.executeOnExecutor(executor, params);
    }

    public static SharedPreferences android_content_Context_getSharedPreferences_ANTSP_proxy(Context context,
                                                                                           String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static int android_content_Context_checkSelfPermission_proxy(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void android_app_Activity_startActivityForResult_proxy(Activity activity, Intent intent,
                                                                        int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static byte[] javax_crypto_Cipher_doFinal_proxy(Cipher cipher, byte[] input)
            throws IllegalBlockSizeException, BadPaddingException {
        return cipher.doFinal(input);
    }

    public static byte[] javax_crypto_Mac_doFinal_proxy(Mac mac, byte[] input) {
        return mac.doFinal(input);
    }

    public static void java_util_Timer_init_proxy(Timer timer) {
    }

    public static void timerScheduleAtFixedRateProxy(Timer timer, TimerTask task, long delay, long period) {
        timer.scheduleAtFixedRate(task, delay, period);
    }
}
