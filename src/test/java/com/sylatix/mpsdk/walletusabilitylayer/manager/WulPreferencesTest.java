/*
 * Exercises the WulPreferences singleton over Robolectric's application: typed getters and
 * setters, increment on an absent key, string lists, stored objects, remove and clear. It then
 * checks that WulDataManager keeps the payment instance id in the same store as a hex string.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences.PrefKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class WulPreferencesTest {

    private WulPreferences preferences;

    @Before
    public void setUp() {
        // initialize runs before getInstance in every test.
        WulPreferences.initialize(RuntimeEnvironment.getApplication());
        preferences = WulPreferences.getInstance();
    }

    @Test
    public void storesTypedValuesListsAndObjectsUntilRemovedOrCleared() {
        assertFalse(preferences.contains(PrefKey.DIGITIZING_CARDS));
        // The key is absent, so two increments yielding 2 show that increment counts from 0.
        preferences.increment(PrefKey.DIGITIZING_CARDS);
        preferences.increment(PrefKey.DIGITIZING_CARDS);
        assertEquals(2, preferences.getInt(PrefKey.DIGITIZING_CARDS));
        // A negative long reads back unchanged.
        preferences.putLong(PrefKey.TRANSACTION_TIME_SINCE_AUTH, -1L);
        assertEquals(-1L, preferences.getLong(PrefKey.TRANSACTION_TIME_SINCE_AUTH));
        preferences.putBoolean(PrefKey.HAS_WALLET_PIN, true);
        assertTrue(preferences.getBoolean(PrefKey.HAS_WALLET_PIN));

        // An absent list key reads as an empty list, not null.
        assertTrue(preferences.getStringList(PrefKey.CARDS_WITH_PIN).isEmpty());
        preferences.putStringList(PrefKey.CARDS_WITH_PIN, new ArrayList<>(Arrays.asList("card1", "card2")));
        assertEquals(Arrays.asList("card1", "card2"), preferences.getStringList(PrefKey.CARDS_WITH_PIN));

        HashMap<String, String> tasks = new HashMap<>();
        tasks.put("card1", "task1");
        // The HashMap stored through putObject reads back equal to the original.
        preferences.putObject(PrefKey.CARD_PIN_TASK_IDS, tasks);
        assertEquals(tasks, preferences.getObject(PrefKey.CARD_PIN_TASK_IDS));

        preferences.remove(PrefKey.HAS_WALLET_PIN);
        assertFalse(preferences.contains(PrefKey.HAS_WALLET_PIN));
        // clear drops every remaining key, and getObject then answers null.
        preferences.clear();
        assertFalse(preferences.contains(PrefKey.DIGITIZING_CARDS));
        assertNull(preferences.getObject(PrefKey.CARD_PIN_TASK_IDS));
    }

    @Test
    public void walletDataManagerKeepsIdsAsHexAndDropsThemOnNull() {
        WulDataManager dataManager = WulDataManager.getInstance();
        // The bytes 0x01 and 0xAB are stored as the hex string "01AB"; upper-casing first leaves
        // the letter case of the stored hex unchecked.
        dataManager.setPaymentInstanceId(new byte[]{0x01, (byte) 0xAB});

        assertEquals("01AB", preferences.getString(PrefKey.PAYMENT_APP_INSTANCE_ID).toUpperCase());
        assertArrayEquals(new byte[]{0x01, (byte) 0xAB}, dataManager.getPaymentInstanceId());
        // Setting null leaves the getter answering null.
        dataManager.setPaymentInstanceId(null);
        assertNull(dataManager.getPaymentInstanceId());
    }
}
