/*
 * Builds cards through ContactlessProcessorTest.card, with a reflective handler standing in for
 * the card's database, and checks three things. An active card answers a select through
 * ApduProcessorImpl with 9000, and once suspended it refuses with 69 85 and aborts with
 * CARD_ERROR. A profile without its gpoResponse has no contactless support. A key prefetched for
 * one card is not given to a second card.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mchipengine.f.d.ContactlessProcessorTest;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The SDK's card: it hands a terminal's commands to its EMV engine while it is active and has a valid profile. */
@RunWith(RobolectricTestRunner.class)
public class McbpCardImplTest {

    /**
     * Installs the key store provider and makes the SDK's transaction crypto; any error it reports
     * fails the test.
     */
    private static TransactionCrypto crypto() {
        AndroidKeyStoreProvider.install();
        return new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(), (method, error) -> fail(method + ": " + error))
                .getTransactionCrypto();
    }

    @Test
    public void activeCardAnswersTheTerminalThroughItsEngine() {
        // The card state the handler returns. The test changes it between commands, and the card
        // sees the new value at its next lookup.
        int[] state = {CardState.ACTIVATED.getValue()};
        List<Object> aborted = new ArrayList<>();
        // The card's state row, as the local database (which cannot load its hidden SQL here) keeps it.
        McbpCardImpl card = ContactlessProcessorTest.card(ContactlessProcessorTest.profileJson(), crypto(),
                (proxy, method, args) -> method.getName().equals("getCardStateByCardId") ? state[0] : null, aborted);
        byte[] selectPpse = Utils.fromHexStringToByteArray("00A404000E325041592E5359532E444446303100");
        ApduProcessorImpl processor = new ApduProcessorImpl((paymentContext, cardManager) -> card, null, null);

        byte[] response = processor.processApdu(selectPpse);
        assertEquals("9000", Utils.fromByteArrayToHexString(response).substring(response.length * 2 - 4));
        // The first 18 bytes of the answer must match a fixed prefix.
        assertArrayEquals(Utils.fromHexStringToByteArray("6F23840E325041592E5359532E4444463031"), Arrays.copyOf(response, 18));

        // Suspending the card between commands makes the next answer 69 85 and records exactly one
        // abort, with CARD_ERROR.
        state[0] = CardState.SUSPENDED.getValue();
        assertArrayEquals(new byte[]{0x69, (byte) 0x85}, processor.processApdu(selectPpse));
        assertEquals(Collections.singletonList(AbortReason.CARD_ERROR), aborted);
    }

    @Test
    public void aProfileThatLacksAPartGivesACardWithoutContactless() {
        // Removes the gpoResponse value from the profile JSON, leaving that field empty.
        String noGpoResponse = ContactlessProcessorTest.profileJson().replace("770A82021980940408010100", "");
        McbpCardImpl card = ContactlessProcessorTest.card(noGpoResponse, crypto(), (proxy, method, args) -> null, new ArrayList<>());
        assertFalse(card.isContactlessSupported());
    }

    // A key that one card prefetched is never served to another card.
    @Test
    public void aPrefetchedKeyStaysWithItsCard() throws Exception {
        TransactionCrypto crypto = crypto();
        // Both cards share one crypto engine. Only their handlers differ, giving a stored key with
        // ATC 1 or ATC 2.
        McbpCardImpl first = ContactlessProcessorTest.card(ContactlessProcessorTest.profileJson(), crypto, credentialOfAtc(1), new ArrayList<>());
        McbpCardImpl second = ContactlessProcessorTest.card(ContactlessProcessorTest.profileJson(), crypto, credentialOfAtc(2), new ArrayList<>());
        first.prefetchSingleUseKey();
        // Waits for every key loader thread, so the prefetch has finished before the second card
        // is asked for its key.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof McbpCardImpl.KeyLoaderThread) {
                thread.join();
            }
        }
        // The second card gets the key from its own handler, ATC 2, not the one the first card
        // prefetched.
        assertEquals(2, second.getActiveSingleUseKey().getAtc());
    }

    /**
     * A handler that reports credential id "1" and returns a serialized getP1 with the given ATC
     * and every other field null.
     */
    private static InvocationHandler credentialOfAtc(int atc) {
        byte[] credential = getP1.toJson(new getP1("1", null, null, null, null, null, null, null, null, atc, null));
        return (proxy, method, args) -> method.getName().equals("getFirstTransactionCredentialIdForCardIdWithStatus") ? "1"
                : method.getName().equals("getTransactionCredentialForCardId") ? credential : null;
    }
}
