/*
 * Checks that a registered WalletKeyRolloverEventReceiver dispatches broadcasts on its TAG action
 * to onTransactionsSuspended or onTransactionsResumed according to the EVENT_ID extra. It also
 * checks that other actions are ignored and that nothing is heard after unregister.
 */
package com.sylatix.mpsdk.walletusabilitylayer.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletKeyRolloverEventReceiverTest {

    @Test
    public void rolloverBroadcastsReachOnlyTheRegisteredReceiverByEventId() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        WalletKeyRolloverEventReceiver receiver = new WalletKeyRolloverEventReceiver() {
            @Override
            public void onTransactionsSuspended() {
                events.add("suspended");
            }

            @Override
            public void onTransactionsResumed() {
                events.add("resumed");
            }
        };
        // register must come first, since LocalBroadcastManager picks matching receivers at the
        // time of each send.
        receiver.register(context);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(new Intent(WalletKeyRolloverEventReceiver.TAG)
                .putExtra(WalletIntent.EVENT_ID, WalletIntent.EVENT_TRANSACTIONS_SUSPENDED));
        // The same event id under a different action must not reach the receiver, so only two
        // entries are expected.
        manager.sendBroadcast(new Intent("OtherAction")
                .putExtra(WalletIntent.EVENT_ID, WalletIntent.EVENT_TRANSACTIONS_RESUMED));
        manager.sendBroadcast(new Intent(WalletKeyRolloverEventReceiver.TAG)
                .putExtra(WalletIntent.EVENT_ID, WalletIntent.EVENT_TRANSACTIONS_RESUMED));
        // The queued deliveries run here on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("suspended", "resumed"), events);

        // After unregister the suspend broadcast finds no receiver, so the count stays at 2; the
        // idle call below ensures it would have arrived if the receiver were still registered.
        receiver.unregister(context);
        manager.sendBroadcast(new Intent(WalletKeyRolloverEventReceiver.TAG)
                .putExtra(WalletIntent.EVENT_ID, WalletIntent.EVENT_TRANSACTIONS_SUSPENDED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }
}
