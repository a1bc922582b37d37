/*
 * Traces a policy's counters through updateTransactionCounters. It shows which completed
 * transactions use up the unlock and authentication allowances, and when the count, duration and
 * unlock checks turn false. Each policy's counter is initialized with the application before any
 * check.
 */
package com.sylatix.mpsdk.walletusabilitylayer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.mpsdk.walletusabilitylayer.manager.WulDataManager;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.TransactionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionPolicyTest {

    @Test
    public void completedTransactionsUseUpTheAllowancesUntilUnlockAndAuthAreDue() {
        // Allowances: 1 transaction before unlock, 2 before authentication, and 60 seconds since
        // the last authentication.
        TransactionPolicy policy = new TransactionPolicy(TransactionPolicy.Type.LVT).allowTransactions(true)
                .numberOfTransactionsAllowedBeforeUnlock(1).numberOfTransactionsAllowedBeforeAuth(2)
                .secondsAllowedSinceLastAuth(60);
        policy.getTransactionCounter().init(RuntimeEnvironment.getApplication());

        // Before any authentication everything is due.
        assertFalse(policy.checkTransactionCountPolicy());
        assertFalse(policy.checkTransactionDurationPolicy());
        assertFalse(policy.checkTransactionUnlockPolicy(false));
        // Passing true makes the unlock check succeed even with nothing counted.
        assertTrue(policy.checkTransactionUnlockPolicy(true));

        // A completed transaction with the third argument true restarts the counts, so all three
        // checks pass.
        TransactionPolicy.updateTransactionCounters(TransactionResult.COMPLETED, policy, true, false);
        assertTrue(policy.checkTransactionCountPolicy());
        assertTrue(policy.checkTransactionDurationPolicy());
        assertTrue(policy.checkTransactionUnlockPolicy(false));

        // Worked trace: with the fourth argument true, this is the first transaction counted
        // toward both limits. The unlock allowance of 1 is used up, while 1 of the 2 transactions
        // before authentication remains.
        TransactionPolicy.updateTransactionCounters(TransactionResult.COMPLETED, policy, false, true);
        assertTrue(policy.checkTransactionCountPolicy());
        assertFalse(policy.checkTransactionUnlockPolicy(false));

        // A transaction that did not complete is not counted.
        TransactionPolicy.updateTransactionCounters(TransactionResult.NOT_COMPLETED, policy, false, true);
        assertTrue(policy.checkTransactionCountPolicy());

        // The second counted transaction uses up the allowance of 2; three completed transactions
        // have now been recorded in the data manager.
        TransactionPolicy.updateTransactionCounters(TransactionResult.COMPLETED, policy, false, true);
        assertFalse(policy.checkTransactionCountPolicy());
        assertEquals(3, WulDataManager.getInstance().getTransactions());

        // After a reset of the counters both are due again.
        TransactionPolicy.updateTransactionCounters(TransactionResult.COMPLETED, policy, true, false);
        // Without this call the restart just above would leave the checks passing, as after the
        // first restart.
        policy.initCounters();
        assertFalse(policy.checkTransactionCountPolicy());
        assertFalse(policy.checkTransactionUnlockPolicy(false));
    }

    @Test
    public void withoutAnAllowanceEveryTransactionNeedsAuthentication() {
        // No allowance and no time window are set on this policy.
        TransactionPolicy policy = new TransactionPolicy(TransactionPolicy.Type.HVT).allowTransactions(true);
        policy.getTransactionCounter().init(RuntimeEnvironment.getApplication());

        TransactionPolicy.updateTransactionCounters(TransactionResult.COMPLETED, policy, true, false);

        // Even right after the restarting update, nothing passes without a new authentication and
        // unlock.
        assertFalse(policy.checkTransactionCountPolicy());
        assertFalse(policy.checkTransactionDurationPolicy());
        assertFalse(policy.checkTransactionUnlockPolicy(false));
    }
}
