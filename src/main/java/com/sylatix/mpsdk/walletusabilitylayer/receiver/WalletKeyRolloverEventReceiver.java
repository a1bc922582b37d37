package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * This class provides the mechanism to receive key rollover related events
 *
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public abstract class WalletKeyRolloverEventReceiver extends WulBroadcastReceiver {

    /**
     * Broadcast action shared by all subclasses, equal to this abstract class's simple name.
     */
    public static final String TAG = WalletKeyRolloverEventReceiver.class.getSimpleName();

    /**
     * <p>Initializes a new instance of the {@code WalletKeyRolloverEventReceiver} class.</p>
     */
    public WalletKeyRolloverEventReceiver() {
        super(TAG);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CallSuper
    public final void onReceive(Context context, Intent intent) {
        // Sets the Context before the callbacks so that they can use getContext().
        super.onReceive(context, intent);

        // onReceive is final, so subclasses only see the two callbacks. Any other id, including a
        // missing one read as 0, is dropped.
        switch (intent.getIntExtra(WalletIntent.EVENT_ID, 0)) {
            case WalletIntent.EVENT_TRANSACTIONS_SUSPENDED:
                onTransactionsSuspended();
                break;
            case WalletIntent.EVENT_TRANSACTIONS_RESUMED:
                onTransactionsResumed();
                break;
        }
    }

    /**
     * <p>Called when transactions are suspended.</p>
     */
    public abstract void onTransactionsSuspended();

    /**
     * <p>Called when transactions are resumed.</p>
     */
    public abstract void onTransactionsResumed();
}
