/*
 * Keeps a byte container whose single bits record outcomes of a card transaction. The container is
 * seeded from another container, then changed only by setting or clearing one bit, or by ANDing
 * the whole container with a mask. Each public indicator method sets fixed bits through the
 * private processQrcTransaction(byteIndex, bitIndex, isSet). The methods that take a verification
 * result route it through the private MChipEngine dispatcher. processQrcTransaction() hands out
 * the live container, so callers holding it see every later change, and each method defers to
 * PatchProxy when the static redirect is set and reports the call supported.
 */
package com.sylatix.mchipengine.emvtags.b.b;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processApdu extends processQrcTransaction<onWaitingForAuthenticationTimedOut> {
    /**
     * While non-null, each constructor and method offers its call to PatchProxy before running its
     * own body.
     */
    public static ChangeQuickRedirect 支;
    /**
     * Holds the value 6 from which the container is created; nothing else reads it.
     */
    private int processApdu_2;

    public processApdu(onWaitingForAuthenticationTimedOut cdCvmResult) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{cdCvmResult});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.processApdu_2 = 6;
        // From here on MChipEngine_2 holds an onWaitingForAuthenticationTimedOut, which every cast
        // below relies on. Byte 3 of cdCvmResult is copied into byte 1, and the next step keeps
        // only the two lowest bits of that byte, e.g. 0x47 & 0x03 = 0x03. That clears bit 6, so
        // onTransactionComplete() starts out false.
        MChipEngine_2 = onWaitingForAuthenticationTimedOut.processQrcTransaction(this.processApdu_2);
        ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(1, cdCvmResult.MChipEngine(3));
        ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(1, (byte) (((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(1) & 3));
        d("CVR initialize %s", "[CardVerificationResultsModel=" + MChipEngine_2 + " bits=" + com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2) + "]");
    }

    /**
     * Reports whether bit 6 of byte 1 is set, through initCommandHandlers().
     */
    public final boolean onTransactionComplete() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        return initCommandHandlers();
    }

    public final void MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "1", void.class).isSupported) {
            return;
        }
        // Sets bit 7 of byte 0 only; processApdu() sets this same bit and also bit 5.
        processQrcTransaction(0, 7, true);
        d("CVR indicateAacReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void onTransactionProcessingFinished() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "10", void.class).isSupported) {
            return;
        }
        // Sets bits 0 and 1 of byte 5, so byte 5 gains 0x03 and its other bits stay as they were.
        processQrcTransaction(5, 0, true);
        processQrcTransaction(5, 1, true);
        d("CVR indicateQrcTransaction, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "14", void.class).isSupported) {
            return;
        }
        // Sets bit 0 of byte 3 (0x01); onWaitingForAuthenticationTimedOut() clears that same bit.
        processQrcTransaction(3, 0, true);
        d("CVR indicateTerminalErroneouslyConsiderOfflinePinOk, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void processApdu() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "12", void.class).isSupported) {
            return;
        }
        // Sets bits 7 and 5 of byte 0, e.g. 0x00 becomes 0xA0.
        processQrcTransaction(0, 7, true);
        processQrcTransaction(0, 5, true);
        d("CVR indicateArqcReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void onNotReceivedApduWithinTimeLimit() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "5", void.class).isSupported) {
            return;
        }
        // Sets bit 3 of byte 5 (0x08); onWaitingForAuthenticationTimedOut() clears it again.
        processQrcTransaction(5, 3, true);
        d("CVR indicateCvmRequiredNotSatisfied, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void MChipEngine(boolean isDomestic) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(Boolean.valueOf(isDomestic), this, redirect, "3", boolean.class, void.class).isSupported) {
            return;
        }
        // Each branch sets only its own bit of byte 3, bit 1 for true and bit 2 for false. Neither
        // branch clears the other bit, so calls with both values leave both bits set.
        if (isDomestic) {
            processQrcTransaction(3, 1, true);
        } else {
            processQrcTransaction(3, 2, true);
        }
        d("CVR indicateIsDomestic, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    /**
     * Clears bit 0 of byte 3 with mask -2 (0xFE) and bit 3 of byte 5 with mask -9 (0xF7). For
     * example, byte 5 at 0x0B becomes 0x03, which undoes onNotReceivedApduWithinTimeLimit(). All
     * other bits are left as they are.
     */
    public final void onWaitingForAuthenticationTimedOut() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "11", void.class).isSupported) {
            return;
        }
        ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(3, (byte) (((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(3) & -2));
        ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(5, (byte) (((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(5) & -9));
        d("CVR setFlagsForApproval, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void processDsrp(com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cdCvmResult, this, redirect, "15",
                com.sylatix.mchipengine.assessment.MChipEngine.class, void.class).isSupported) {
            return;
        }
        // Only CDCVM_BLOCKED adds a step here, setting bit 5 of byte 3. Every value, BLOCKED
        // included, then goes to the private dispatcher, which does nothing more for BLOCKED. A
        // null result throws NullPointerException at this switch.
        switch (cdCvmResult) {
            case CDCVM_BLOCKED:
                setPreviousTapContext();
                break;
        }
        MChipEngine(cdCvmResult);
    }

    public final void stopContactlessTransaction(com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cdCvmResult, this, redirect, "22",
                com.sylatix.mchipengine.assessment.MChipEngine.class, void.class).isSupported) {
            return;
        }
        // Differs from processDsrp(result) only for CDCVM_BLOCKED, which here sets bit 3 of byte 3
        // instead of bit 5; a null result throws NullPointerException here as well.
        switch (cdCvmResult) {
            case CDCVM_BLOCKED:
                processQrcTransaction(3, 3, true);
                d("CVR indicateCdCvmTryLimitExceeded, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
                break;
        }
        MChipEngine(cdCvmResult);
    }

    private void MChipEngine(com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cdCvmResult, this, redirect, "2",
                com.sylatix.mchipengine.assessment.MChipEngine.class, void.class).isSupported) {
            return;
        }
        // SUCCESSFUL sets bits 2 and 0 of byte 0. FAILED sets bit 2 of byte 0 and bit 4 of byte 3.
        // NOT_SUPPORTED and NOT_PERFORMED set bit 5 of byte 3. FORCED_TO_SUCCESSFUL sets bit 2 of
        // byte 0 only, and any other value, BLOCKED included, changes nothing.
        switch (cdCvmResult) {
            case CDCVM_SUCCESSFUL:
                onTransactionIncidentAsync();
                return;
            case CDCVM_FAILED:
                onTransactionErrorAsync();
                return;
            case CDCVM_NOT_SUPPORTED:
            case CDCVM_NOT_PERFORMED:
                setPreviousTapContext();
                return;
            case CDCVM_FORCED_TO_SUCCESSFUL:
                onTransactionCompleteAsync();
                return;
            default:
                return;
        }
    }

    public final void processApdu(com.sylatix.mchipengine.assessment.MChipEngine cdCvmResult) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(cdCvmResult, this, redirect, "13",
                com.sylatix.mchipengine.assessment.MChipEngine.class, void.class).isSupported) {
            return;
        }
        // Has the same effect as processDsrp(result), including its BLOCKED step.
        processDsrp(cdCvmResult);
    }

    public final void processDsrp(onWaitingForAuthenticationTimedOut aipTag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(aipTag, this, redirect, "16", onWaitingForAuthenticationTimedOut.class,
                void.class).isSupported) {
            return;
        }
        // The loop bound comes from the CVR container's processDsrp(), and aipTag is read at the
        // same indices. For example, a CVR byte of 0x83 with a mask byte of 0x0F becomes 0x03.
        // Because this is an AND, it can only clear bits and never set them.
        for (int i = 0; i < ((onWaitingForAuthenticationTimedOut) MChipEngine_2).processDsrp(); i++) {
            ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(i, (byte) (aipTag.MChipEngine(i) & ((onWaitingForAuthenticationTimedOut) MChipEngine_2).MChipEngine(i)));
        }
        d("CVR applyMaskAnd, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final void stopContactlessTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "21", void.class).isSupported) {
            return;
        }
        // Sets bit 6 of byte 1, the bit that onTransactionComplete() tests.
        processQrcTransaction(1, 6, true);
        d("CVR indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    public final onWaitingForAuthenticationTimedOut processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "17", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        // Returns the field itself, so writes made through this reference change the bits this
        // object reports.
        return MChipEngine_2;
    }

    public final void processQrcTransaction(boolean consentByPass) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null
                && PatchProxy.proxy(Boolean.valueOf(consentByPass), this, redirect, "19", boolean.class, void.class).isSupported) {
            return;
        }
        d("CVR bef indicateConsentByPass, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
        // Sets bit 7 of byte 1 when consentByPass is true and clears it when false, so this is the
        // one public method that can also clear a bit.
        processQrcTransaction(1, 7, consentByPass);
        d("CVR indicateConsentByPass, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    @Override
    public final String toString() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "23", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Fixed label that leaves out the bits; the calls to d are given the bit text separately.
        return "CardVerificationResultsModel";
    }

    private boolean initCommandHandlers() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Mask 64 is 1 << 6. The constructor clears this bit, and stopContactlessTransaction()
        // sets it.
        return (MChipEngine_2.MChipEngine(1) & 64) != 0;
    }

    private void onTransactionIncidentAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "9", void.class).isSupported) {
            return;
        }
        // Sets bit 2 of byte 0 first and then bit 0, giving 0x05 in byte 0 when both were clear.
        processQrcTransaction(0, 2, true);
        d("CVR indicateCdCvmPerformed, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
        processQrcTransaction(0, 0, true);
        d("CVR indicateCdCvmPerformedAndSuccess, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    private void onTransactionErrorAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "8", void.class).isSupported) {
            return;
        }
        // Sets the same bit 2 of byte 0 as the success path, plus bit 4 of byte 3, which no other
        // method here sets.
        processQrcTransaction(0, 2, true);
        processQrcTransaction(3, 4, true);
        d("CVR indicateCdCvmPerformedAndFailed, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    private void onTransactionCompleteAsync() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "7", void.class).isSupported) {
            return;
        }
        // Sets only bit 2 of byte 0, without the bit 0 that onTransactionIncidentAsync() adds.
        processQrcTransaction(0, 2, true);
        d("CVR indicateCdCvmPerformedAndForcedToSuccessful, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    private void setPreviousTapContext() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "20", void.class).isSupported) {
            return;
        }
        // Sets bit 5 of byte 3; used for NOT_SUPPORTED and NOT_PERFORMED, and by
        // processDsrp(result) for BLOCKED.
        processQrcTransaction(3, 5, true);
        d("CVR indicateCdCvmNotPerformed, new cvr=%s", com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(MChipEngine_2));
    }

    // Sets or clears one bit of the given CVR byte.
    private void processQrcTransaction(int byteIndex, int bitIndex, boolean isSet) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            // Slots 0 to 2 hold the three arguments, slots 3 to 5 their types, and slot 6 the void
            // return type.
            Object[] params = new Object[7];
            params[0] = byteIndex;
            params[3] = int.class;
            params[1] = bitIndex;
            params[4] = int.class;
            params[2] = isSet;
            params[5] = boolean.class;
            params[6] = void.class;
            if (PatchProxy.proxy(params, this, redirect, "18").isSupported) {
                return;
            }
        }
        byte targetByte = MChipEngine_2.MChipEngine(byteIndex);
        // bitIndex must be in the range 0 to 7. A larger mask such as 1 << 8 = 256 is lost in the
        // byte cast, so neither setting nor clearing changes the byte.
        int mask = 1 << bitIndex;
        // Example: with byte 0x05, setting bit 7 gives 0x85, which is (byte) -123, and clearing
        // bit 0 gives 0x04.
        targetByte = isSet ? (byte) (targetByte | mask) : (byte) (targetByte & (~mask));
        // The change only takes effect through this write, because targetByte is a local
        // primitive.
        MChipEngine_2.MChipEngine(byteIndex, targetByte);
    }
}
