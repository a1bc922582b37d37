/*
 * Holds one user identifier in a public field, and the no-argument constructor assigns nothing, so
 * userId stays null until a caller sets it.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.spi;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * 用户信息实体类
 * 
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class UserInfo {
    public String                    userId;
    public static ChangeQuickRedirect 支;

    /**
     * When 支 is non-null and PatchProxy.proxy returns a ConstructorCode, its afterSuper runs on
     * this instance and the constructor returns early.
     */
    public UserInfo() {
        if (支 != null) {
            ConstructorCode code = PatchProxy.proxy(支, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

}
