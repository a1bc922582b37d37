/*
 * Checks how DefaultCdCvmManager turns the engine's advice into a final advice and a PolicyResult.
 * The inputs are a transaction policy, the user's authentication state and the device lock state.
 * Each evaluateAdvice call sets the result that getPolicyResult reports next, so the two are read
 * as a pair.
 */
package com.sylatix.mpsdk.walletusabilitylayer.cdcvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mpsdk.walletusabilitylayer.config.TransactionPolicy;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.PolicyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultCdCvmManagerTest {

    /**
     * Builds a fixed AdviceAndReasons; the reasons list is a fixed-size view over the varargs
     * array.
     */
    private static AdviceAndReasons advice(Advice advice, Reason... reasons) {
        return new AdviceAndReasons() {
            @Override
            public Advice getAdvice() {
                return advice;
            }

            @Override
            public List<Reason> getReasons() {
                return Arrays.asList(reasons);
            }
        };
    }

    @Test
    public void customWalletAsksForAuthenticationUntilTheUserHasAuthenticated() {
        Application application = RuntimeEnvironment.getApplication();
        TransactionPolicy policy = new TransactionPolicy(TransactionPolicy.Type.HVT).allowTransactions(true);
        // The policy's counter is initialized with the application before any advice is evaluated
        // against it.
        policy.getTransactionCounter().init(application);
        DefaultCdCvmManager manager = new DefaultCdCvmManager(application);

        // Before any authentication, a TRY_AGAIN for a missing CDCVM stays TRY_AGAIN and asks for
        // authentication.
        assertEquals(Advice.TRY_AGAIN, manager.evaluateAdvice(advice(Advice.TRY_AGAIN, Reason.MISSING_CDCVM), policy));
        assertEquals(PolicyResult.AUTHENTICATION_REQUIRED, manager.getPolicyResult());

        manager.userHasAuthenticated();
        assertTrue(manager.isCompatible());
        // After userHasAuthenticated, a PROCEED passes through with no further requirement.
        assertEquals(Advice.PROCEED, manager.evaluateAdvice(advice(Advice.PROCEED), policy));
        assertEquals(PolicyResult.NONE, manager.getPolicyResult());

        // Clearing the status undoes the authentication. With the keyguard reporting locked, even
        // a PROCEED becomes TRY_AGAIN and needs both unlock and authentication.
        manager.clearAuthenticationStatus();
        assertFalse(manager.isCdCvmSuccessful(null));
        shadowOf((KeyguardManager) application.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceLocked(true);
        assertEquals(Advice.TRY_AGAIN, manager.evaluateAdvice(advice(Advice.PROCEED), policy));
        assertEquals(PolicyResult.UNLOCK_AND_AUTHENTICATION_REQUIRED, manager.getPolicyResult());
    }

    @Test
    public void policiesThatRefuseOrLackCredentialsDecline() {
        DefaultCdCvmManager manager = new DefaultCdCvmManager(RuntimeEnvironment.getApplication());
        TransactionPolicy refusing = new TransactionPolicy(TransactionPolicy.Type.LVT);
        refusing.getTransactionCounter().init(RuntimeEnvironment.getApplication());

        // A policy never given allowTransactions(true) turns a PROCEED into DECLINE with
        // TRANSACTIONS_NOT_ALLOWED.
        assertEquals(Advice.DECLINE, manager.evaluateAdvice(advice(Advice.PROCEED), refusing));
        assertEquals(PolicyResult.TRANSACTIONS_NOT_ALLOWED, manager.getPolicyResult());
        // Even with the policy now allowing transactions, a CREDENTIALS_NOT_AVAILABLE reason still
        // declines.
        assertEquals(Advice.DECLINE, manager.evaluateAdvice(
                advice(Advice.PROCEED, Reason.CREDENTIALS_NOT_AVAILABLE), refusing.allowTransactions(true)));
    }
}
