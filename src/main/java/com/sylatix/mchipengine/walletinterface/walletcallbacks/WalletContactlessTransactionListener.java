/*
 * Callbacks for the outcome of a contactless transaction. An abort carries an AbortReason and an
 * Exception, completion carries a ContactlessLog, and an incident reports only an Exception.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface WalletContactlessTransactionListener {
    void onContactlessTransactionAbort(AbortReason abortReason, Exception exception);

    void onContactlessTransactionCompleted(ContactlessLog contactlessLog);

    void onContactlessTransactionIncident(Exception exception);
}
