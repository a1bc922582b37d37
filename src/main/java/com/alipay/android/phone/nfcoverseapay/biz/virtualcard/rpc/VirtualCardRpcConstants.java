/*
 * Holds eight error code strings for the virtual card RPC calls; each value is the constant's name
 * without its RPC_ERROR_ prefix.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public abstract interface VirtualCardRpcConstants
{
  /**
   * The first six codes describe outcomes of digitizing, from decline, failure and timeout to a
   * bad PAN or receipt or a need for extra authentication. The last two concern the uid: one for a
   * different uid and one for a uid not in the white list.
   */
  public static final String RPC_ERROR_NFC_DIGITIZE_DECLINED = "NFC_DIGITIZE_DECLINED";
  public static final String RPC_ERROR_NFC_DIGITIZE_FAILED = "NFC_DIGITIZE_FAILED";
  public static final String RPC_ERROR_NFC_DIGITIZE_INVALID_ELIGIBILITY_RECEIPT = "NFC_DIGITIZE_INVALID_ELIGIBILITY_RECEIPT";
  public static final String RPC_ERROR_NFC_DIGITIZE_INVALID_PAN = "NFC_DIGITIZE_INVALID_PAN";
  public static final String RPC_ERROR_NFC_DIGITIZE_REQUIRE_ADDITIONAL_AUTHENTICATION = "NFC_DIGITIZE_REQUIRE_ADDITIONAL_AUTHENTICATION";
  public static final String RPC_ERROR_NFC_DIGITIZE_TIMEOUT = "NFC_DIGITIZE_TIMEOUT";
  public static final String RPC_ERROR_NFC_UID_DIFFERENT_ERROR = "NFC_UID_DIFFERENT_ERROR";
  public static final String RPC_ERROR_NFC_UID_NOT_IN_WHITE_LIST = "NFC_UID_NOT_IN_WHITE_LIST";
}
