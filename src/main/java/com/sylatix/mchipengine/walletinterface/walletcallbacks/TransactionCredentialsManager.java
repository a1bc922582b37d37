/*
 * Two credential queries answered with a boolean. One takes a transaction range and a credentials
 * scope, and the other takes only a scope. stopContactlessTransaction implements both and answers
 * false unless patched.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public interface TransactionCredentialsManager {
    boolean areUmdCredentialsSubjectToCvmFor(TransactionRange transactionRange, CredentialsScope credentialsScope);

    boolean hasValidCredentialsFor(CredentialsScope credentialsScope);
}
