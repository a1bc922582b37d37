/*
 * Supplies the wallet's final advice for a transaction by handing the decision to the CDCVM status
 * provider. getFinalAssessment takes the advice and reasons recommended by the engine and looks up
 * the policy that WulDataManager holds for the transaction information. It then returns whatever
 * the provider's evaluateAdvice decides, logging both the recommended and the final advice.
 */
package com.sylatix.mpsdk.walletusabilitylayer.manager;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.walletusabilitylayer.log.WLog;

/**
 * <code>AdviceEvaluator</code> lets the wallet's CDCVM status provider decide the final advice,
 * using the policy that applies to the transaction.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,ExportJarName = "unknown" ,Level = "product" ,Product = "NFC海外支付")
public final class AdviceEvaluator implements WalletAdviceManager {
    public static ChangeQuickRedirect instantRunRedirect;

    public AdviceEvaluator() {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(redirectEntities, "0");
            if (constructorCode != null) {
                constructorCode.afterSuper(this);
                return;
            }
        }
    }

    /**
     * terminalInformation plays no part in the decision. Only adviceAndReasons and the policy
     * derived from the transaction reach evaluateAdvice.
     */
    @Override
    public final Advice getFinalAssessment(final AdviceAndReasons adviceAndReasons, final TransactionInformation transactionInformation, final TerminalInformation terminalInformation) {
        ChangeQuickRedirect redirectEntities = instantRunRedirect;
        if (redirectEntities != null) {
            Object[] paramsLists = {adviceAndReasons, transactionInformation, terminalInformation,
                    AdviceAndReasons.class, TransactionInformation.class, TerminalInformation.class, Advice.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(paramsLists, this, redirectEntities, "1");
            if (proxyResult.isSupported) {
                return (Advice) proxyResult.result;
            }
        }
        // adviceAndReasons and its advice must be non-null, because name() is called on the advice
        // before evaluation.
        WLog.d(this, "**** getFinalAssessment recommendedAdvice=" + adviceAndReasons.getAdvice().name());
        // The policy is looked up for each transaction, so each assessment can apply different
        // rules. The provider's result is returned unchanged.
        final Advice evaluateAdvice = WulInstanceManager.getInstance().getWalletCdCvmStatusProvider().evaluateAdvice(adviceAndReasons, WulDataManager.getInstance().getPolicy(transactionInformation));
        // evaluateAdvice must return a non-null advice, or this name() call fails before the
        // result is returned.
        WLog.d(this, "#### getFinalAssessment finalAdvice=" + evaluateAdvice.name());
        return evaluateAdvice;
    }
}
