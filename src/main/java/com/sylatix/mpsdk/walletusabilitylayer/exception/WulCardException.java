/*
 * Unchecked exception for a card that cannot be used, with every message prefixed by "Invalid
 * card: ".
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class WulCardException extends RuntimeException {
   /**
    * Reason strings meant for the constructor, e.g. passing CARD_IS_NOT_ACTIVE gives the message
    * "Invalid card: Card is not active".
    */
   public static final String CARD_IS_NOT_ACTIVE = "Card is not active";
   public static final String CONTACTLESS_TRANSACTION_NOT_SUPPORTED_BY_CARD = "Card does not support contactless transaction";
   public static final String NO_CARD_AVAILABLE_FOR_TRANSACTION = "No card available for transaction";
   public static final String NO_TOKENS_AVAILABLE_FOR_TRANSACTION = "No tokens available for transaction";

   public WulCardException(String reason) {
      super("Invalid card: " + reason);
   }
}
