package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.google.firebase.messaging.RemoteMessage;

/**
 * <p>This class provides the mechanism to receive FCM events.</p>
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class WalletFcmEventReceiver extends WulBroadcastReceiver {

    /**
     * Broadcast action shared by all subclasses. WulBroadcastReceiver.register filters on it.
     */
    public static final String TAG = WalletFcmEventReceiver.class.getSimpleName();

    /**
     * <p>Initializes a new instance of the {@code WalletFcmEventReceiver} class.</p>
     */
    public WalletFcmEventReceiver() {
        super(TAG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        // Sets the Context returned by getContext() before either abstract callback runs.
        super.onReceive(context, intent);

        switch (intent.getIntExtra(WalletIntent.EVENT_ID, 0)) {
            case WalletIntent.EVENT_FCM_PAYLOAD_RECEIVED:
                Bundle bundle = intent.getBundleExtra(WalletIntent.BUNDLE);
                // The payload event must carry a Bundle under BUNDLE holding the RemoteMessage
                // under REMOTE_MESSAGE. A missing bundle throws NullPointerException here.
                onMessageReceived((RemoteMessage) bundle.getParcelable(WalletIntent.REMOTE_MESSAGE));
                break;
            case WalletIntent.EVENT_FCM_TOKEN_RECEIVED:
                // The token reuses the BUNDLE key, but as a String extra rather than a Bundle.
                onFcmTokenReceived(intent.getStringExtra(WalletIntent.BUNDLE));
                break;
        }
    }

    /**
     * <p>Called when FCM payload is received</p>
     * @param remoteMessage The received FCM payload
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    /**
     * <p>Called when FCM token is received.</p>
     * @param fcmToken The received FCM token
     */
    public abstract void onFcmTokenReceived(String fcmToken);

}
