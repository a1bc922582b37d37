/*
 * Wraps VirtualCardApplyFacade so callers pass plain strings instead of request objects. The
 * constructor looks up the RpcService, keeps a proxy for the facade and sets its timeout. Each
 * call method then builds a request, copies its arguments into it and sends it through that proxy,
 * returning the proxy's result, or null when no proxy was obtained. setUidToHerders sets request
 * headers on the same proxy's invoke context. Every method first offers the call to quickRedirect
 * and returns early when a patch handles it.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc;

import android.os.Build;
import android.text.TextUtils;

import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.DeviceInfo;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ReopenNfcServiceResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.VirtualCardLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.HashMap;

@MpaasClassInfo(BundleName="android-phone-product_nfcOverSeaPay", ExportJarName="unknown", Level="product", Product="NFC海外支付")
public class VirtualRpcService
{
  public static final String LOG_TAG = "VirtualRpcService";
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Proxy for the remote facade. It stays null when the constructor finds no RpcService, and then
   * every call method returns null instead of sending.
   */
  private VirtualCardApplyFacade applyFacade;

  public VirtualRpcService()
  {
    // hot-patch dispatch: a patch may replace the constructor body
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      // When a patch supplies a constructor body, it runs through afterSuper and the lookup below
      // is skipped.
      ConstructorCode constructorCode = PatchProxy.proxy(redirect, "0");
      if (constructorCode != null)
      {
        constructorCode.afterSuper(this);
        return;
      }
    }
    RpcService rpcService = (RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    if (rpcService != null)
    {
      this.applyFacade = ((VirtualCardApplyFacade)rpcService.getRpcProxy(VirtualCardApplyFacade.class));
      // init must run after applyFacade is assigned, because it configures the invoke context of
      // that proxy.
      init(rpcService);
      return;
    }
    VirtualCardLogger.error("VirtualRpcService", "not found rpcService");
  }

  /**
   * Describes this phone in applyToken requests. A new object is built on each call, with the
   * brand and OS release read from Build and the other four fields fixed.
   */
  private DeviceInfo getDeviceInfo()
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      // As in the other methods, a patch that reports isSupported supplies the result, and the
      // normal body is skipped.
      PatchProxyResult patchResult = PatchProxy.proxy(this, redirect, "2", DeviceInfo.class);
      if (patchResult.isSupported)
        return (DeviceInfo)patchResult.result;
    }
    DeviceInfo deviceInfo = new DeviceInfo();
    deviceInfo.setDeviceName(Build.BRAND);
    deviceInfo.setOsName("ANDROID");
    deviceInfo.setFormFactor("PHONE");
    deviceInfo.setOsVersion(Build.VERSION.RELEASE);
    deviceInfo.setNfcCapable("true");
    deviceInfo.setStorageTechnology("DEVICE_MEMORY_PROTECTED_TPM");
    return deviceInfo;
  }

  private void init(RpcService rpcService)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if ((redirect != null) && (PatchProxy.proxy(rpcService, this, redirect, "5", RpcService.class, void.class).isSupported))
      return;
    // Sets a 30000 ms (30 second) timeout on the invoke context of the facade proxy, which all
    // five calls use.
    rpcService.getRpcInvokeContext(this.applyFacade).setTimeout(30000L);
  }

  /**
   * Argument order matters: the first argument becomes the request's userId, and the others map by
   * name. Device info is added here, so callers never supply it.
   */
  public ApplyNfcTokenResult applyToken(String reserved, String rgk, String deviceFingerprint, String paymentAppInstanceId, String publicKeyFingerprint, String paymentAppId, String consumerLanguage)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      // arguments first, then their types, then the return type
      Object[] patchArgs = new Object[] { reserved, rgk, deviceFingerprint, paymentAppInstanceId, publicKeyFingerprint, paymentAppId, consumerLanguage, String.class, String.class, String.class, String.class, String.class, String.class, String.class, ApplyNfcTokenResult.class };
      PatchProxyResult patchResult = PatchProxy.proxy(patchArgs, this, redirect, "1");
      if (patchResult.isSupported)
        return (ApplyNfcTokenResult)patchResult.result;
    }
    ApplyNfcTokenRequest request = new ApplyNfcTokenRequest();
    request.setConsumerLanguage(consumerLanguage);
    request.setDeviceFingerprint(deviceFingerprint);
    request.setDeviceInfo(getDeviceInfo());
    request.setRgk(rgk);
    request.setPaymentAppId(paymentAppId);
    request.setPublicKeyFingerprint(publicKeyFingerprint);
    request.setPaymentAppInstanceId(paymentAppInstanceId);
    request.setUserId(reserved);
    // Reading the field into a local lets the null check and the call use the same reference.
    VirtualCardApplyFacade facade = this.applyFacade;
    // A null here means no proxy was obtained at construction and the request was never sent; it
    // is not a server answer.
    if (facade == null)
      return null;
    return facade.applyToken(request);
  }

  /**
   * Sends only its one argument, as userId, and returns the server's answer as received.
   */
  public GetPublicKeyResult getPublicKey(String reserved)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      PatchProxyResult patchResult = PatchProxy.proxy(reserved, this, redirect, "3", String.class, GetPublicKeyResult.class);
      if (patchResult.isSupported)
        return (GetPublicKeyResult)patchResult.result;
    }
    GetPublicKeyRequest request = new GetPublicKeyRequest();
    request.setUserId(reserved);
    VirtualCardApplyFacade facade = this.applyFacade;
    if (facade == null)
      return null;
    return facade.getPublicKey(request);
  }

  /**
   * Takes the payment app instance id first and the userId second, the reverse of applyToken's
   * order.
   */
  public GetTokenUpdatedNotificationResult getTokenNotification(String paymentAppInstanceId, String reserved)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      Object[] patchArgs = new Object[] { paymentAppInstanceId, reserved, String.class, String.class, GetTokenUpdatedNotificationResult.class };
      PatchProxyResult patchResult = PatchProxy.proxy(patchArgs, this, redirect, "4");
      if (patchResult.isSupported)
        return (GetTokenUpdatedNotificationResult)patchResult.result;
    }
    GetTokenUpdatedNotificationRequest request = new GetTokenUpdatedNotificationRequest();
    request.setPaymentAppInstanceId(paymentAppInstanceId);
    request.setUserId(reserved);
    VirtualCardApplyFacade facade = this.applyFacade;
    if (facade == null)
      return null;
    return facade.getTokenNotification(request);
  }

  /**
   * Like getPublicKey, this method and reopenNfcService send a request that holds only the userId.
   * They differ only in which facade method, and so which remote operation, they call.
   */
  public GetTokenStatusResult queryTokenStatus(String reserved)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      PatchProxyResult patchResult = PatchProxy.proxy(reserved, this, redirect, "6", String.class, GetTokenStatusResult.class);
      if (patchResult.isSupported)
        return (GetTokenStatusResult)patchResult.result;
    }
    GetTokenStatusRequest request = new GetTokenStatusRequest();
    request.setUserId(reserved);
    VirtualCardApplyFacade facade = this.applyFacade;
    if (facade == null)
      return null;
    return facade.queryTokenStatus(request);
  }

  public ReopenNfcServiceResult reopenNfcService(String reserved)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if (redirect != null)
    {
      PatchProxyResult patchResult = PatchProxy.proxy(reserved, this, redirect, "7", String.class, ReopenNfcServiceResult.class);
      if (patchResult.isSupported)
        return (ReopenNfcServiceResult)patchResult.result;
    }
    ReopenNfcServiceRequest request = new ReopenNfcServiceRequest();
    request.setUserId(reserved);
    VirtualCardApplyFacade facade = this.applyFacade;
    if (facade == null)
      return null;
    return facade.reopenNfcService(request);
  }

  /**
   * Sets one request header on the facade proxy's invoke context from a slice of the uid. A uid
   * that is null, empty or three characters or fewer is ignored, and the headers are left as they
   * were.
   */
  public void setUidToHerders(String uid)
  {
    ChangeQuickRedirect redirect = quickRedirect;
    if ((redirect != null) && (PatchProxy.proxy(uid, this, redirect, "8", String.class, void.class).isSupported))
      return;
    if ((!TextUtils.isEmpty(uid)) && (uid.length() > 3))
    {
      // The map passed to setRequestHeaders holds only this one entry.
      RpcInvokeContext rpcInvokeContext = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcInvokeContext(this.applyFacade);
      HashMap headers = new HashMap();
      // the two characters before the last one of the uid
      headers.put("x-mgs-ldc-uid", uid.substring(uid.length() - 3, uid.length() - 1));
      rpcInvokeContext.setRequestHeaders(headers);
    }
  }
}
