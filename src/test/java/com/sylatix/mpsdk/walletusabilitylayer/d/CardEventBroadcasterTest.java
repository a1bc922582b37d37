/*
 * Checks that CardEventBroadcaster, with a wallet configuration and a one-card card manager
 * installed on the WulInstanceManager singleton, turns a provisioning success and two PIN failures
 * into local broadcasts. Collaborators are dynamic proxies built by answering, which return a
 * fixed value per method name. Two listeners hear the same broadcasts: a plain receiver on
 * WalletCardManagerEventReceiver.TAG records each event_id, and a WalletCardManagerEventReceiver
 * subclass records which PIN callback fired for which card id. Both lists fill only once the main
 * looper is idled, because LocalBroadcastManager delivers asynchronously.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.config.UserAuthMode;
import com.sylatix.mpsdk.walletusabilitylayer.config.WalletConfiguration;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulInstanceManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.receiver.WalletCardManagerEventReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardEventBroadcasterTest {

    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, java.util.Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (proxy, method, args) -> answers.get(method.getName()));
    }

    @Test
    public void provisionedCardMatchingTheBundlesConfigurationIsReportedAsProvisionedAndItsPinFailuresWithTheCard() {
        Application application = RuntimeEnvironment.getApplication();
        // The HVT policy allows transactions, and the LVT, TRANSIT and UNKNOWN policies are each
        // built from it by copyOf.
        TransactionPolicy hvt = new TransactionPolicy(TransactionPolicy.Type.HVT).allowTransactions(true);
        WalletConfiguration configuration = new WalletConfiguration.Builder(application)
                .withCryptoEngine(answering(McbpCryptoServices.class, Collections.emptyMap()))
                .withUserAuthMode(UserAuthMode.CUSTOM).withCvmModel(CvmModel.CDCVM_ALWAYS)
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.LVT).copyOf(hvt)).withPolicy(hvt)
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.TRANSIT).copyOf(hvt))
                .withPolicy(new TransactionPolicy(TransactionPolicy.Type.UNKNOWN).copyOf(hvt)).build();
        // The card's CDCVM model matches the configuration's CvmModel.CDCVM_ALWAYS, and its id is
        // the id passed to the broadcaster below.
        Card card = answering(Card.class, java.util.Map.of("getCardId", "card1",
                "getCdCvmModel", CardCvmModel.CDCVM_ALWAYS, "isContactlessSupported", true,
                "getCardholderValidator", CardholderValidator.LOCALLY_VERIFIED_CDCVM));
        CardManager cardManager = answering(CardManager.class, java.util.Map.of("getAllCards", List.of(card)));
        // Both singletons are set before the broadcaster is created and called.
        WulInstanceManager.getInstance().setWalletConfiguration(configuration);
        WulInstanceManager.getInstance().setMcbp(answering(Mcbp.class, java.util.Map.of("getCardManager", cardManager)));
        List<Integer> events = new ArrayList<>();
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra would be recorded as 0, the default.
                events.add(intent.getIntExtra("event_id", 0));
            }
        }, new IntentFilter(WalletCardManagerEventReceiver.TAG));

        List<String> failedPinCards = new ArrayList<>();
        // This receiver registers itself with the application and records a "change" or "set"
        // entry per PIN failure callback; List.add returns true, which is what each override hands
        // back.
        new WalletCardManagerEventReceiver() {
            @Override
            public boolean onChangeCardPinFailed(WulCard card, int pinTriesRemaining, String errorCode, String errorMessage, Exception e) {
                return failedPinCards.add("change " + card.getCardId());
            }

            @Override
            public boolean onSetCardPinFailed(WulCard card, int pinTriesRemaining, String errorCode, String errorMessage, Exception e) {
                return failedPinCards.add("set " + card.getCardId());
            }
        }.register(application);

        CardEventBroadcaster broadcaster = new CardEventBroadcaster(application);
        broadcaster.onProvisionSucceeded("card1");
        // The card's PIN failures reach the receiver with the card
        broadcaster.onChangeCardPinFailed("card1", 2, "INCORRECT_MOBILE_PIN", null, null);
        broadcaster.onSetCardPinFailed("card1", 2, "INCORRECT_MOBILE_PIN", null, null);
        // sendBroadcast only queues delivery on the main looper; idle runs the queued deliveries,
        // and without it both lists would still be empty at the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // One id is recorded per broadcast caught on the TAG action, in delivery order.
        assertEquals(List.of(100, 190, 210), events);
        // The WulCard handed to each callback carries the id card1, and change comes before set,
        // as in the calls above.
        assertEquals(List.of("change card1", "set card1"), failedPinCards);
    }
}
