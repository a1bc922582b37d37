package com.sylatix.mpsdksample.androidcryptoengine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class R
{
  // Hot-patch hook; when set, calls may be served by a patch instead
  public static ChangeQuickRedirect changeQuickRedirect;

  public R()
  {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (redirect != null) {
      ConstructorCode code = PatchProxy.proxy(redirect, "0");
      if (code != null) {
        code.afterSuper(this);
        return;
      }
    }
  }

  @MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
  public static final class string
  {
    public static final int app_name = 1552089088;
    public static ChangeQuickRedirect changeQuickRedirect;

    public string()
    {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      if (redirect != null) {
        ConstructorCode code = PatchProxy.proxy(redirect, "0");
        if (code != null) {
          code.afterSuper(this);
          return;
        }
      }
    }
  }
}
