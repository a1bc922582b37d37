/*
 * A single callback that takes an advice with its reasons, plus transaction and terminal
 * information, and returns one Advice as the final assessment.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface WalletAdviceManager {
    /**
     * The earlier advice and its reasons arrive as one object, and implementations may return any
     * Advice value.
     */
    Advice getFinalAssessment(AdviceAndReasons adviceAndReasons, TransactionInformation transactionInformation, TerminalInformation terminalInformation);
}
