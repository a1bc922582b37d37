/*
 * Supplies the wallet's final advice for a transaction by returning the advice already carried in
 * the incoming AdviceAndReasons, unchanged. The transaction and terminal details passed alongside
 * are accepted but play no part in the result. The constructor only prepares a logger tagged with
 * an "SDK | " prefix, and both methods step aside when a hot patch is installed and claims the
 * call.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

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
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class AdviceResolver implements WalletAdviceManager {
    // Hot-patch hook: when set, a patch may take over any method of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the normal construction path, so it stays null when a patch's constructor
     * code takes over.
     */
    private LogUtils logger;

    public AdviceResolver() {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            // A patch supplied its own constructor code: run it and skip the normal set-up below.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(AdviceResolver.class, new StringBuilder("SDK | "));
    }

    @Override
    public Advice getFinalAssessment(AdviceAndReasons adviceAndReasons, TransactionInformation transactionInformation, TerminalInformation terminalInformation) {
        if (changeQuickRedirect != null) {
            // Arguments first, then their types, then the return type.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{adviceAndReasons, transactionInformation, terminalInformation, AdviceAndReasons.class, TransactionInformation.class, TerminalInformation.class, Advice.class}, this, changeQuickRedirect, "1");
            // When the patch handles the call, its result replaces the advice lookup entirely.
            if (proxy.isSupported) {
                return (Advice) proxy.result;
            }
        }
        // The final assessment equals the incoming advice, so for example an input advice of
        // DECLINE comes back as DECLINE; a null adviceAndReasons throws NullPointerException here.
        Advice advice = adviceAndReasons.getAdvice();
        adviceAndReasons.getReasons();
        return advice;
    }
}
