/*
 * Keeps the wallet layer's settings in one private SharedPreferences file, held by a single
 * instance for the whole process. initialize builds that instance from the application context,
 * and both getInstance and getSharedPreferences hand it out, so they depend on initialize having
 * run first. Each typed getter and setter stores its value under the enum name of a PrefKey, and
 * every write commits before it returns. Lists are stored as JSON array text and objects as Base64
 * of their Java serialization, and both go through the string accessors.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alipay.mobile.framework.MpaasClassInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The wallet layer's one preferences store: a SharedPreferences file of the application, opened
 * by initialize() (Wul.init, TransactionCounter.init). Keyed values use PrefKey; the transaction
 * counters use their own names through getSharedPreferences().
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
@SuppressLint("ApplySharedPref")
public final class WulPreferences {

    /**
     * The file name is shared, so every instance opens the same stored data, and values survive a
     * second initialize.
     */
    private static final String PREFERENCES_NAME = "wul_preferences";
    private static WulPreferences instance;
    private final SharedPreferences preferences;

    public enum PrefKey {
        TRANSACTIONS,
        TRANSACTION_TIME_SINCE_AUTH,
        DEVICE_FINGERPRINT,
        PAYMENT_APP_INSTANCE_ID,
        PAYMENT_APP_PROVIDER_ID,
        HAS_WALLET_PIN,
        CARDS_WITH_PIN,
        CARD_PIN_TASK_IDS,
        WALLET_PIN_TASK_ID,
        DIGITIZING_CARDS,
        CARD_DEFAULT_CONTACTLESS,
        CARD_DEFAULT_REMOTE
    }

    private WulPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call replaces the instance with a new one on the same file; the instance holds only the
     * preferences, not the context passed in.
     */
    public static synchronized void initialize(Context context) {
        instance = new WulPreferences(context);
    }

    public static WulPreferences getInstance() {
        return instance;
    }

    /**
     * This dereferences instance directly, so it throws NullPointerException before initialize has
     * run, whereas getInstance returns null in that case.
     */
    public static SharedPreferences getSharedPreferences() {
        return instance.preferences;
    }

    /**
     * A missing key reads as false, 0, 0L or null in the getters below, so this is the only way to
     * tell a stored default from no value at all.
     */
    public boolean contains(PrefKey key) {
        return preferences.contains(key.name());
    }

    public boolean getBoolean(PrefKey key) {
        return preferences.getBoolean(key.name(), false);
    }

    public void putBoolean(PrefKey key, boolean value) {
        // commit writes synchronously and returns only after the write, which is why the class
        // suppresses the ApplySharedPref lint; every put and remove below follows the same
        // pattern.
        preferences.edit().putBoolean(key.name(), value).commit();
    }

    public int getInt(PrefKey key) {
        return preferences.getInt(key.name(), 0);
    }

    public void putInt(PrefKey key, int value) {
        preferences.edit().putInt(key.name(), value).commit();
    }

    /**
     * This is synchronized on this instance so two increments cannot both read the same old value.
     * A missing key counts from 0, so the first call stores 1, and a stored Integer.MAX_VALUE
     * wraps to Integer.MIN_VALUE.
     */
    public synchronized void increment(PrefKey key) {
        putInt(key, getInt(key) + 1);
    }

    public long getLong(PrefKey key) {
        return preferences.getLong(key.name(), 0L);
    }

    public void putLong(PrefKey key, long value) {
        preferences.edit().putLong(key.name(), value).commit();
    }

    public String getString(PrefKey key) {
        return preferences.getString(key.name(), null);
    }

    public void putString(PrefKey key, String value) {
        preferences.edit().putString(key.name(), value).commit();
    }

    /**
     * @return the stored list, or an empty list when none is stored.
     */
    public ArrayList<String> getStringList(PrefKey key) {
        ArrayList<String> list = new ArrayList<>();
        String json = getString(key);
        if (json != null) {
            try {
                // Any text that is not a JSON array, or an element that cannot be read, becomes
                // the IllegalStateException below, so a damaged entry fails loudly instead of
                // reading as an empty list.
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Stored list " + key.name() + " is unreadable", e);
            }
        }
        return list;
    }

    public void putStringList(PrefKey key, ArrayList<String> list) {
        // For example, a list of "a" and "b" is stored as the text ["a","b"], and getStringList
        // reads it back in the same order.
        putString(key, new JSONArray(list).toString());
    }

    /**
     * @return the stored object, or null when none is stored.
     */
    public Object getObject(PrefKey key) {
        String encoded = getString(key);
        if (encoded == null) {
            return null;
        }
        // This reverses putObject: it decodes Base64 without line breaks, then deserializes. The
        // stored class must still be loadable, or ClassNotFoundException turns into
        // IllegalStateException.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Stored object " + key.name() + " is unreadable", e);
        }
    }

    public void putObject(PrefKey key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("Object for " + key.name() + " cannot be stored", e);
        }
        // The object stream is closed by the try block before toByteArray, and closing flushes its
        // buffered bytes; reading the array inside the block could lose the tail.
        putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    public void remove(PrefKey key) {
        preferences.edit().remove(key.name()).commit();
    }

    public void clear() {
        // This clears every key in the file, including values written directly through
        // getSharedPreferences().
        preferences.edit().clear().commit();
    }
}
