/*
 * Unchecked exception for a DsrpTransaction that lacks required values; its message embeds the
 * transaction's toString() output.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.DsrpTransaction;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IllegalRemoteTransactionException extends RuntimeException {
   public IllegalRemoteTransactionException(DsrpTransaction transaction) {
      // A null transaction fails here with NullPointerException before the exception is built.
      super("DsrpTransaction missing mandatory values: " + transaction.toString());
   }
}
