package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.CallSuper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Base for receivers on the in-process LocalBroadcastManager, so only broadcasts sent within this
 * process reach them. The tag each subclass passes becomes the only action it accepts.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class WulBroadcastReceiver extends BroadcastReceiver {

    /**
     * Action string for the IntentFilter, fixed at construction.
     */
    private String mTag;

    /**
     * Null until the first broadcast arrives, then the Context of the most recent one.
     */
    private Context mContext;

    /**
     * <p>Initializes a new instance of the {@code WulBroadcastReceiver} class.</p>
     *
     * @param tag The tag
     */
    public WulBroadcastReceiver(String tag) {
        mTag = tag;
    }

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        // Overrides must call this before using getContext().
        mContext = context;
    }

    /**
     * Gets the {@code Context} instance.
     * @return The {@code Context}
     */
    public Context getContext() {
        // Returns null if no broadcast has been received yet.
        return mContext;
    }

    /**
     * <p>Registers this receiver.</p>
     *
     * @param context The Context
     */
    public final void register(Context context) {
        // Accepts only intents whose action equals the tag.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(mTag));
    }

    /**
     * <p>Unregisters this receiver.</p>
     *
     * @param context The Context
     */
    public final void unregister(Context context) {
        // Removes this same instance. The Context argument only selects the LocalBroadcastManager
        // instance.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
