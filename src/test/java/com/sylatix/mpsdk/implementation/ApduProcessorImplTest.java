/*
 * Runs the APDU processor with a card provider that finds no card, checks that each command gets
 * 69 85, and has the listener count how often a transaction starts.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.interfaces.ApduListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a terminal gets back from the SDK's APDU processor. */
@RunWith(RobolectricTestRunner.class)
public class ApduProcessorImplTest {

    @Test
    public void withNoActiveCardEveryCommandIsRefused() {
        // A one-element array, so the anonymous listener can change the count.
        int[] started = {0};
        ApduListener listener = new ApduListener() {
            public void onTransactionStarted() { started[0]++; }
            public byte[] onSelectApdu(byte[] response, byte[] aid) { return response; }
            public byte[] onReadRecord(byte sfi, byte record, byte[] response) { return response; }
        };
        // Returns no card for any payment context or card manager.
        ActiveCardProvider noCard = (paymentContext, cardManager) -> null;
        ApduProcessorImpl processor = new ApduProcessorImpl(noCard, listener, null);
        byte[] selectPpse = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, 0x32, 0x50, 0x41, 0x59, 0x2E, 0x53, 0x59, 0x53, 0x2E,
                0x44, 0x44, 0x46, 0x30, 0x31, 0x00};
        assertArrayEquals(new byte[]{0x69, (byte) 0x85}, processor.processApdu(selectPpse));
        assertArrayEquals(new byte[]{0x69, (byte) 0x85}, processor.processApdu(selectPpse));
        // With no card found, each command starts the transaction again.
        assertEquals(2, started[0]);
        // Deactivation is called once the commands are done; the test only requires that it
        // returns without throwing.
        processor.processOnDeactivated();
    }
}
