/*
 * Holds one advice value together with the reasons behind it and returns both unchanged through
 * the AdviceAndReasons getters.
 */
package com.sylatix.mchipengine.assessment;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;

import java.util.List;

/**
 * Advice and reasons.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public class MchipAdviceAndReasons implements AdviceAndReasons {
    /**
     * Advice.
     */
    private Advice mAdvice;
    /**
     * Reasons.
     */
    private List<Reason> mReasons;

    /**
     * Creates the MchipAdviceAndReasons object.
     * 
     * @param advice
     *            Advice
     * @param reasons
     *            Advice reasons
     */
    public MchipAdviceAndReasons(Advice advice, List<Reason> reasons) {
        mAdvice = advice;
        // The list reference is stored as given, so later changes the caller makes to it show
        // through getReasons; null is accepted without a check.
        mReasons = reasons;
    }

    @Override
    public Advice getAdvice() {
        return mAdvice;
    }

    @Override
    public List<Reason> getReasons() {
        return mReasons;
    }

    @Override
    public String toString() {
        // Converting this object to text writes its advice and reasons to the debug log as a side
        // effect, split over three log calls. The returned string is fixed and never contains
        // either value.
        MChipLogger logger = com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        logger.d("Assessment result: ");
        logger.d("[Advice=%s", mAdvice);
        logger.d("Reasons=%s]", mReasons);
        return "MchipAdviceAndReasons";
    }
}
