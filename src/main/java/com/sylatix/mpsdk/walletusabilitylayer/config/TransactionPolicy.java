package com.sylatix.mpsdk.walletusabilitylayer.config;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.TransactionResult;

import java.util.concurrent.TimeUnit;

/**
 * The rules for one kind of transaction (LVT, HVT, TRANSIT or UNKNOWN): whether it is allowed, and
 * how many transactions, and for how many seconds after the last successful authentication, it may
 * go on without a new unlock or authentication. Each number is an allowance: 0 allows none, and
 * Integer.MAX_VALUE is unlimited. The counters live in the policy's TransactionCounter; -1 there
 * means that an unlock or authentication is due before the next transaction.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TransactionPolicy {

    public enum Type {
        LVT,
        HVT,
        TRANSIT,
        UNKNOWN
    }

    private final Type mType;
    private final TransactionCounter mTransactionCounter;
    private boolean mAllowTransactions;
    private boolean mDeferred;
    private int mNumberOfTransactionsAllowedBeforeUnlock;
    private int mNumberOfTransactionsAllowedBeforeAuth;
    private int mSecondsAllowedSinceLastAuth;

    public TransactionPolicy(final Type type) {
        mType = type;
        mTransactionCounter = new TransactionCounter(type.name());
    }

    public TransactionPolicy allowTransactions(final boolean allowTransactions) {
        mAllowTransactions = allowTransactions;
        return this;
    }

    public TransactionPolicy numberOfTransactionsAllowedBeforeUnlock(final int count) {
        mNumberOfTransactionsAllowedBeforeUnlock = count;
        return this;
    }

    public TransactionPolicy numberOfTransactionsAllowedBeforeAuth(final int count) {
        mNumberOfTransactionsAllowedBeforeAuth = count;
        return this;
    }

    public TransactionPolicy secondsAllowedSinceLastAuth(final int seconds) {
        mSecondsAllowedSinceLastAuth = seconds;
        return this;
    }

    /**
     * Takes over the rules of another policy; this policy keeps its own type and counters.
     */
    public TransactionPolicy copyOf(final TransactionPolicy policy) {
        mAllowTransactions = policy.mAllowTransactions;
        mDeferred = policy.mDeferred;
        mNumberOfTransactionsAllowedBeforeUnlock = policy.mNumberOfTransactionsAllowedBeforeUnlock;
        mNumberOfTransactionsAllowedBeforeAuth = policy.mNumberOfTransactionsAllowedBeforeAuth;
        mSecondsAllowedSinceLastAuth = policy.mSecondsAllowedSinceLastAuth;
        return this;
    }

    public Type getType() {
        return mType;
    }

    public TransactionCounter getTransactionCounter() {
        return mTransactionCounter;
    }

    public boolean areTransactionsAllowed() {
        return mAllowTransactions;
    }

    public boolean isDeferToMastercard() {
        return mDeferred;
    }

    public int getNumberOfTransactionsAllowedBeforeUnlock() {
        return mNumberOfTransactionsAllowedBeforeUnlock;
    }

    public int getNumberOfTransactionsAllowedBeforeAuth() {
        return mNumberOfTransactionsAllowedBeforeAuth;
    }

    public int getSecondsAllowedSinceLastAuth() {
        return mSecondsAllowedSinceLastAuth;
    }

    public boolean isUnlockCountPolicySet() {
        return mNumberOfTransactionsAllowedBeforeUnlock != 0;
    }

    /**
     * Sets both counters to -1, so the next transaction needs an unlock and an authentication.
     */
    public void initCounters() {
        mTransactionCounter.resetNumberOfTransactionSinceLastUnlock(-1);
        mTransactionCounter.resetNumberOfTransactionSinceLastSuccessfulAuth(-1);
    }

    /**
     * @return true when the device is unlocked or fewer transactions than allowed were made
     * since it was last unlocked.
     */
    public boolean checkTransactionUnlockPolicy(final boolean deviceUnlocked) {
        int sinceUnlock = mTransactionCounter.getNumberOfTransactionsSinceLastUnlock();
        return deviceUnlocked || (sinceUnlock >= 0 && sinceUnlock < mNumberOfTransactionsAllowedBeforeUnlock);
    }

    /**
     * @return true when fewer transactions than allowed were made since the last successful
     * authentication.
     */
    public boolean checkTransactionCountPolicy() {
        int sinceAuth = mTransactionCounter.getNumberOfTransactionsSinceLastSuccessfulAuth();
        return sinceAuth >= 0 && sinceAuth < mNumberOfTransactionsAllowedBeforeAuth;
    }

    /**
     * @return true when the last successful authentication is fewer seconds ago than allowed.
     */
    public boolean checkTransactionDurationPolicy() {
        int seconds = WulDataManager.getInstance().getSecondsSinceLastSuccessfulAuth(TimeUnit.SECONDS);
        return seconds >= 0 && seconds < mSecondsAllowedSinceLastAuth;
    }

    /**
     * Counts a completed transaction: an authentication made for it restarts the auth count and
     * time, a transaction made on an unlocked device restarts the unlock count, and otherwise the
     * count goes up unless it is -1 (due).
     */
    public static void updateTransactionCounters(final TransactionResult result, final TransactionPolicy policy,
                                                 final boolean authPerformedByUser, final boolean screenLocked) {
        if (result != TransactionResult.COMPLETED) {
            return;
        }
        WulDataManager.getInstance().incrementTransactions();
        TransactionCounter counter = policy.getTransactionCounter();
        if (authPerformedByUser) {
            counter.resetNumberOfTransactionSinceLastSuccessfulAuth(0);
            WulDataManager.getInstance().updateTimeOfLastSuccessfulAuth();
        } else if (counter.getNumberOfTransactionsSinceLastSuccessfulAuth() >= 0) {
            counter.incrementNumberOfTransactionSinceLastSuccessfulAuth();
        }
        if (!screenLocked) {
            counter.resetNumberOfTransactionSinceLastUnlock(0);
        } else if (counter.getNumberOfTransactionsSinceLastUnlock() >= 0) {
            counter.incrementNumberOfTransactionSinceLastUnlock();
        }
    }

    @Override
    public String toString() {
        return "TransactionPolicy{type=" + mType
                + " allowTransactions=" + mAllowTransactions
                + " defer=" + mDeferred
                + " transactionsBeforeUnlock=" + mNumberOfTransactionsAllowedBeforeUnlock
                + " transactionsBeforeAuth=" + mNumberOfTransactionsAllowedBeforeAuth
                + " secondsSinceLastAuth=" + mSecondsAllowedSinceLastAuth + "}";
    }
}
