/*
 * Keeps two per-name integer counters, transactions since the last unlock and since the last
 * successful authentication, in the shared preferences exposed by WulPreferences. The key for each
 * counter is a fixed prefix plus the cleaned name. init must run first because it initialises
 * WulPreferences, and on first use it seeds both counters to -1. Reads return 0 when a key is
 * absent.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.exception.IllegalWalletConfigurationException;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulPreferences;

import java.util.Locale;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay",Product = "NFC海外支付",ExportJarName = "unknown", Level="product")
@SuppressLint("CommitPrefEdits")
public class TransactionCounter {

    private static final String UNLOCK_COUNTER_NAME = "TRANSACTIONS_SINCE_UNLOCK_";
    private static final String AUTH_COUNTER_NAME = "TRANSACTION_SINCE_AUTH_";

    private String mUnlockCounterName;
    private String mAuthCounterName;


    public TransactionCounter(final String name) {
        String cleanName = name;
        if (cleanName != null && cleanName.length() > 0) {
            // Strips every character that is not a word character, then uppercases the rest. For
            // example, "my-card 1" becomes "MYCARD1", which gives the key
            // TRANSACTIONS_SINCE_UNLOCK_MYCARD1.
            cleanName = name.replaceAll("[^\\w\\d_]", "").toUpperCase(
                    Locale.getDefault());
        }
        // A null name, or one left empty after cleaning such as "--", is rejected.
        if (cleanName == null || cleanName.length() == 0) {
            throw new IllegalWalletConfigurationException(
                    "TransactionCounter tags can only contain alphanumeric or underscore characters");
        }
        mUnlockCounterName = UNLOCK_COUNTER_NAME + cleanName;
        mAuthCounterName = AUTH_COUNTER_NAME + cleanName;

    }


    public int getNumberOfTransactionsSinceLastSuccessfulAuth() {
        return WulPreferences.getSharedPreferences().getInt(mAuthCounterName, 0);
    }


    public int getNumberOfTransactionsSinceLastUnlock() {
        return WulPreferences.getSharedPreferences().getInt(mUnlockCounterName, 0);
    }


    @SuppressLint("ApplySharedPref")
    public void incrementNumberOfTransactionSinceLastSuccessfulAuth() {
        // Reads the current value, adds one and writes it back with commit, which blocks until the
        // value is stored. A counter seeded at -1 reads 0 after its first increment.
        WulPreferences.getSharedPreferences().edit().putInt(mAuthCounterName, getNumberOfTransactionsSinceLastSuccessfulAuth() + 1).commit();
    }


    @SuppressLint("ApplySharedPref")
    public void incrementNumberOfTransactionSinceLastUnlock() {
        WulPreferences.getSharedPreferences().edit().putInt(mUnlockCounterName, getNumberOfTransactionsSinceLastUnlock() + 1).commit();
    }


    /**
     * Initializes the transaction counters at -1
     */
    @SuppressLint("ApplySharedPref")
    public void init(final Context context) {
        // Initializes SharedPreferences
        WulPreferences.initialize(context);
        final SharedPreferences prefs = WulPreferences.getSharedPreferences();
        WLog.d(this, "Counter: " + mUnlockCounterName + " / " + mAuthCounterName);

        // Only the unlock key is tested, yet both keys are seeded together. If the unlock key
        // already exists, neither counter is touched.
        if (!prefs.contains(mUnlockCounterName)) {
            prefs.edit().putInt(mUnlockCounterName, -1).putInt(mAuthCounterName, -1).commit();
        }

    }


    @SuppressLint("ApplySharedPref")
    public void resetNumberOfTransactionSinceLastSuccessfulAuth(int counter) {
        // Overwrites the authentication counter with the given value, so callers choose the
        // restart point, for example 0 or -1.
        WulPreferences.getSharedPreferences().edit().putInt(mAuthCounterName, counter).commit();
    }


    @SuppressLint("ApplySharedPref")
    public void resetNumberOfTransactionSinceLastUnlock(int counter) {
        WulPreferences.getSharedPreferences().edit().putInt(mUnlockCounterName, counter).commit();
    }
}
