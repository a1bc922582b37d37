/*
 * Relays Firebase Cloud Messaging callbacks into the app as in-process local broadcasts, so other
 * components do not subclass the messaging service themselves. Both callbacks send an Intent whose
 * action is WalletFcmEventReceiver.TAG, and they are told apart by the integer "event_id" extra.
 * An incoming message becomes event 5000 with the RemoteMessage wrapped in a Bundle. A refreshed
 * token becomes event 6000 with the raw token string. Each method first checks
 * changeQuickRedirect, and when PatchProxy reports the call as supported, the method returns
 * without running its own body.
 */
package com.sylatix.mpsdk.walletusabilitylayer.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletFcmEventReceiver;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class WulFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "WulFirebaseMessagingService";
    public static ChangeQuickRedirect changeQuickRedirect;

    public WulFirebaseMessagingService() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The redirect id "1" with the RemoteMessage and void types must match this method's
        // signature for PatchProxy to replace it.
        if (redirect != null && PatchProxy.proxy(remoteMessage, this, redirect, "1", RemoteMessage.class, void.class).isSupported) {
            return;
        }
        WLog.d(TAG, "onMessageReceived, from: " + remoteMessage.getFrom());
        WLog.d(TAG, "onMessageReceived, data: " + remoteMessage.getData());
        // Receivers registered with LocalBroadcastManager for this action get the event. The
        // broadcast never leaves the app process.
        Intent intent = new Intent(WalletFcmEventReceiver.TAG);
        Bundle bundle = new Bundle();
        // RemoteMessage is Parcelable, so it is nested in a Bundle under "remote_message" and the
        // Bundle is placed under the "bundle" extra.
        bundle.putParcelable("remote_message", remoteMessage);
        intent.putExtra("bundle", bundle);
        intent.putExtra("event_id", 5000);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(token, this, redirect, "2", String.class, void.class).isSupported) {
            return;
        }
        WLog.d(TAG, "Refreshed token: " + token);
        Intent intent = new Intent(WalletFcmEventReceiver.TAG);
        intent.putExtra("event_id", 6000);
        // Here the "bundle" extra holds a String, not a Bundle, so a receiver must check event_id
        // (6000 against 5000) before choosing how to read it.
        intent.putExtra("bundle", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
