/*
 * Checks four engine decisions on small inputs. They are which key type follows from a CDCVM
 * result under a UMD generation setting, and that a wallet's PROCEED over a decline for a missing
 * CDCVM is reported as a forced CDCVM success. They also cover that the transit result depends on
 * the transaction type as well as the merchant category, and the text the engine produces for one
 * DSRP amount. Each test builds its own context, so none depends on another or on the order they
 * run in.
 */
package com.sylatix.mchipengine.a;

import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.assessment.BaseAssessmentTest;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TransactionInformationTest {

    @Test
    public void validUmdKeyOnlyAfterASuccessfulCdCvm() {
        // Under GENERATE_VALID_UMD_ON_CDCVM a failed CDCVM gives RANDOM and a forced success gives
        // UMD. ALWAYS_GENERATE_RANDOM_UMD gives RANDOM even after a real success, so that setting
        // outweighs the CDCVM result.
        assertEquals(KeyType.RANDOM, processQrcTransaction.MChipEngine(com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FAILED, UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM));
        assertEquals(KeyType.UMD, processQrcTransaction.MChipEngine(com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL, UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM));
        assertEquals(KeyType.RANDOM, processQrcTransaction.MChipEngine(com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_SUCCESSFUL, UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD));
    }

    // The wallet proceeds although the assessment declined for a missing CDCVM.
    @Test
    public void walletOverrideOfAMissingCdCvmIsForcedToSuccessful() {
        com.sylatix.mchipengine.f.a.stopContactlessTransaction context = new com.sylatix.mchipengine.f.a.stopContactlessTransaction();
        // Its only reason is MISSING_CDCVM, and the wallet's PROCEED is passed first in the call
        // below; the expected result is CDCVM_FORCED_TO_SUCCESSFUL, not a failure.
        MchipAdviceAndReasons declined = new MchipAdviceAndReasons(Advice.DECLINE, Collections.singletonList(Reason.MISSING_CDCVM));
        assertEquals(com.sylatix.mchipengine.assessment.MChipEngine.CDCVM_FORCED_TO_SUCCESSFUL,
                context.i().stopContactlessTransaction(Advice.PROCEED, declined, CvmModel.CDCVM_ALWAYS, UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CredentialsScope.DSRP));
    }

    // A purchase (9C 00) at a local transport merchant (9F15 4111) is transit; a refund there is not.
    @Test
    public void purchaseAtATransitMerchantIsTransit() throws Exception {
        com.sylatix.mchipengine.f.a.processApdu context = new com.sylatix.mchipengine.f.a.processApdu();
        com.sylatix.mchipengine.emvtags.b.e.onWaitingForAuthenticationTimedOut merchantCategory = new com.sylatix.mchipengine.emvtags.b.e.onWaitingForAuthenticationTimedOut();
        merchantCategory.processQrcTransaction(com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut.MChipEngine("4111"));
        context.setPreviousTapContext().processDsrp(merchantCategory);
        // The byte 0 goes into the same context's store as the merchant category 4111, and the
        // result reads both.
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.d(Byte.valueOf((byte) 0)));
        assertEquals(RichTransactionType.TRANSIT, context.i().processQrcTransaction().stopContactlessTransaction());
        // Only that byte changes, to 0x20, and the result drops to UNKNOWN, so the merchant
        // category alone does not make a transaction transit.
        context.setPreviousTapContext().processDsrp(new com.sylatix.mchipengine.emvtags.b.e.d(Byte.valueOf((byte) 0x20)));
        assertEquals(RichTransactionType.UNKNOWN, context.i().processQrcTransaction().stopContactlessTransaction());
    }

    // 524286 is 262143 (X, all 18 bits set) times 2: A keeps X and B counts Y's single bit, so the
    // approximate amount is exact and not doubled.
    @Test
    public void approximateAmountOfAnAllOnesXWithNoRemainderIsExact() {
        // The context comes from BaseAssessmentTest.dsrpContext with 524286 as its amount. Every
        // other DSRP field there is a constant, so only the amount shapes the expected text.
        assertEquals("7FFFE1", new processApdu(BaseAssessmentTest.dsrpContext(524286L)).MChipEngine().processApdu());
    }
}
