/*
 * Declares the remote interface for the overseas NFC virtual card. It has five calls, each taking
 * one request object and returning one result object: apply for a token, fetch a public key, fetch
 * token update notifications, query token status and reopen the NFC service. VirtualRpcService
 * gets a proxy for it from the RpcService and sends every call through that proxy.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public abstract interface VirtualCardApplyFacade
{
  @CheckLogin
  @OperationType("alipay.oversea.front.nfc.applyNfcToken")
  public abstract ApplyNfcTokenResult applyToken(ApplyNfcTokenRequest request);

  @CheckLogin
  @OperationType("alipay.oversea.front.nfc.getPublicKey")
  public abstract GetPublicKeyResult getPublicKey(GetPublicKeyRequest request);

  @CheckLogin
  @OperationType("alipay.oversea.front.nfc.getTokenUpdatedNotification")
  public abstract GetTokenUpdatedNotificationResult getTokenNotification(GetTokenUpdatedNotificationRequest request);

  @CheckLogin
  @OperationType("alipay.oversea.front.nfc.getTokenStatus")
  public abstract GetTokenStatusResult queryTokenStatus(GetTokenStatusRequest request);

  @CheckLogin
  @OperationType("alipay.oversea.front.nfc.reopenNfcService")
  public abstract ReopenNfcServiceResult reopenNfcService(ReopenNfcServiceRequest request);
}
