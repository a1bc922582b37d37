package com.sylatix.mpsdk.walletusabilitylayer;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName="unknown", BundleName="android-phone-product_nfcOverSeaPay", Level="product", Product="NFC海外支付")
public final class R
{
  public static ChangeQuickRedirect 支;
  
  public R()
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
  }
  
  @MpaasClassInfo(ExportJarName="unknown", BundleName="android-phone-product_nfcOverSeaPay", Level="product", Product="NFC海外支付")
  public static final class string
  {
    public static final int app_name = 1552089088;
    public static final int set_custom_auth_is_done_onuser_auth_custom = 1552089091;
    public static final int set_pin_is_done_on_wallet_pin_or_card_pin_user_auth = 1552089092;
    public static final int wul_wrong_card_cdcvm_configuration = 1552089093;
    public static final int wul_wrong_card_holder_validator_configuration = 1552089094;
    public static final int wul_wrong_card_profile_configuration = 1552089095;
    public static ChangeQuickRedirect 支;
    
    public string()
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
    }
  }
}
