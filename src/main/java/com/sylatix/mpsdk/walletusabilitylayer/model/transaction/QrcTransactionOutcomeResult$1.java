/*
 * Builds a lookup table that turns each QrcTransactionOutcome.Result constant into a small case
 * number for a switch statement. The table is filled once, when the class is initialised, and is
 * read through its public static array. The array is indexed by the constant's ordinal and holds
 * case numbers 1 to 7 in the order written below. Any slot that is never assigned keeps the
 * default value 0, which matches no case.
 */
package com.sylatix.mpsdk.walletusabilitylayer.model.transaction;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;

/**
 * Lookup table mapping each QrcTransactionOutcome result to its switch index.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class QrcTransactionOutcomeResult$1 {
    /** Hot-patch redirect installed by the instant-run framework. */
    public static ChangeQuickRedirect 支;
    /**
     * Has one slot per ordinal for seven Result constants. For example, if ERROR_INVALID_INPUT had
     * ordinal 2, slot 2 would hold 3.
     */
    public static final int[] $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result;

    static {
        // The returned array is discarded; the call only makes sure the enum class is loaded and
        // initialised before its ordinals are read.
        QrcTransactionOutcome.Result.values();
        $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result = new int[7];
        try {
            // Each assignment has its own try, so a constant that is missing at run time leaves
            // only its slot at 0 while the other slots are still filled.
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.ERROR_INVALID_INPUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.ERROR_UNEXPECTED_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.ERROR_WRONG_STATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.INTERNAL_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last case number, and it matches the array length of seven.
            $SwitchMap$com$mastercard$mpsdk$componentinterface$QrcTransactionOutcome$Result[QrcTransactionOutcome.Result.DECLINED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
