/*
 * Checked exception for HTTP failures that carries a numeric error code alongside its message and
 * optional cause. The overridden getters return the fields set here rather than the superclass
 * values.
 */
package com.sylatix.mpsdk.walletusabilitylayer.exception;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class HttpCommunicationException extends Exception {
   public static final int GENERAL_HTTP_ERROR_CODE = 101;
   private Throwable cause = null;
   /**
    * Defaults to GENERAL_HTTP_ERROR_CODE (101); only the (int, String) constructor replaces it, so
    * the other two always report 101.
    */
   private int errorCode = 101;
   private String errorMessage = null;

   public HttpCommunicationException(String errorMessage) {
      super(errorMessage);
      this.errorMessage = errorMessage;
   }

   public HttpCommunicationException(int errorCode, String errorMessage) {
      super(errorMessage);
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   public HttpCommunicationException(String errorMessage, Throwable cause) {
      super(errorMessage, cause);
      this.cause = cause;
      this.errorMessage = errorMessage;
   }

   @Override
   public final Throwable getCause() {
      return this.cause;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   @Override
   public final String getMessage() {
      return this.errorMessage;
   }
}
