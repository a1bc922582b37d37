/*
 * Checks credential replenishment policies against fake cards, and checks that single-use keys and
 * transaction logs come back unchanged after being serialized and read back.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** Credentials of a card: when to replenish them, and how keys and logs are stored. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    /**
     * A dynamic proxy for Card that answers only getNumberOfAvailableCredentials. Every other
     * method returns null, which fails on unboxing for any method with a primitive return type.
     */
    private static Card cardWith(int availableCredentials) {
        return (Card) Proxy.newProxyInstance(Card.class.getClassLoader(), new Class[]{Card.class},
                (proxy, method, args) -> method.getName().equals("getNumberOfAvailableCredentials") ? availableCredentials : null);
    }

    @Test
    public void replenishmentPolicies() {
        CredentialsReplenishmentPolicyThreshold threshold = new CredentialsReplenishmentPolicyThreshold();
        // The default threshold requests new credentials at 2 available but not at 3.
        assertTrue(threshold.shouldRequestNewCredentials(cardWith(2)));
        assertFalse(threshold.shouldRequestNewCredentials(cardWith(3)));
        // With a threshold of 5, a card holding 4 requests new credentials.
        assertTrue(new CredentialsReplenishmentPolicyThreshold(5).shouldRequestNewCredentials(cardWith(4)));
        // The always policy requests new credentials even with 10 available.
        assertTrue(new CredentialsReplenishmentPolicyAlways().shouldRequestNewCredentials(cardWith(10)));
    }

    @Test
    public void singleUseKeyReadsBackAsStored() {
        // Eleven values, two of them null. The byte 6 is passed in but not checked on read-back.
        SingleUseKey key = new getP1("card01000000", new byte[]{1, 2}, new byte[]{3}, null, new byte[]{4, 5}, null,
                new byte[]{6}, new byte[]{7}, new byte[]{8, 9}, 42, new byte[]{(byte) 0xAB});
        SingleUseKey read = getP1.fromJson(getP1.toJson(key));
        assertEquals("card01000000", read.getId());
        assertEquals(42, read.getAtc());
        assertArrayEquals(new byte[]{1, 2}, read.getInfo());
        assertArrayEquals(new byte[]{3}, read.getSukContactlessUmd());
        // Nulls stay null after the JSON round trip rather than becoming empty arrays.
        assertNull(read.getSukRemotePaymentUmd());
        assertArrayEquals(new byte[]{4, 5}, read.getSessionKeyContactlessMd());
        assertNull(read.getSessionKeyRemotePaymentMd());
        assertArrayEquals(new byte[]{7}, read.getSessionKeyRemotePaymentUmd());
        assertArrayEquals(new byte[]{8, 9}, read.getIdn());
        assertArrayEquals(new byte[]{(byte) 0xAB}, read.getHash());
    }

    @Test
    public void transactionLogReadsBackAsStored() {
        TransactionLog log = new TransactionLogImpl("card01", new byte[]{0x11, 0x22}, 1L, 12345L, 978, (byte) 6, new byte[]{0x33});
        // The 1L argument is not checked on read-back.
        TransactionLog read = TransactionLogImpl.fromValue(TransactionLogImpl.serialize(log));
        assertEquals("card01", read.getCardId());
        assertArrayEquals(new byte[]{0x11, 0x22}, read.getUnpredictableNumber());
        assertEquals(12345L, read.getAmount());
        assertEquals(978, read.getCurrencyCode());
        assertEquals((byte) 6, read.getCryptogramFormat());
        assertArrayEquals(new byte[]{0x33}, read.getTransactionId());
    }
}
