/*
 * Read-only contract that bundles terminal details, transaction details, a transaction id as raw
 * bytes and an array of TransactionOutcome values, so one log entry can report several outcomes.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Level = "product", ExportJarName = "unknown", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public interface ContactlessLog {
    TerminalInformation getTerminalInformation();

    byte[] getTransactionId();

    TransactionInformation getTransactionInformation();

    TransactionOutcome[] getTransactionOutcome();
}
