/*
 * Supplies fixed retry settings: a retry count of 3 and the interval list {2, 3, 5}. Both are set
 * when the object is built, and the getters return them unchanged unless a patch installed in the
 * static redirect field answers instead.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay" ,Level="product", ExportJarName="unknown", Product="NFC海外支付")
public class CommunicationRetryParametersImpl
  implements CommunicationRetryParametersProvider
{
  public static ChangeQuickRedirect 支;
  /**
   * The field initializer sets this before the constructor body runs, so it is 3 even on the
   * patched path that returns early, while retryIntervals stays null there.
   */
  private int retryCount = 3;
  private int[] retryIntervals;
  private LogUtils logger;

  public CommunicationRetryParametersImpl()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null)
      {
        code.afterSuper(this);
        return;
      }
    }
    // Three entries, the same number as retryCount.
    this.retryIntervals = new int[] { 2, 3, 5 };
    this.logger = DataUtils.createLogger(CommunicationRetryParametersImpl.class, new StringBuilder("SDK | "));
  }

  @Override
  public int getRetryCount()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", int.class);
      if (result.isSupported) {
        return (Integer) result.result;
      }
    }
    return this.retryCount;
  }

  @Override
  public int[] getRetryIntervals()
  {
    ChangeQuickRedirect redirect = 支;
    if (redirect != null)
    {
      PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", int[].class);
      if (result.isSupported) {
        return (int[]) result.result;
      }
    }
    // Returns the field array itself, so a caller that writes into it changes what later calls
    // return.
    return this.retryIntervals;
  }
}
