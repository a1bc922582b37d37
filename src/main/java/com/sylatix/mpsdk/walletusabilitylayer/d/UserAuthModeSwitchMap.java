/*
 * Declares only the shared patch redirect hook field and no other members, so the class has no
 * behaviour of its own.
 */
package com.sylatix.mpsdk.walletusabilitylayer.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class UserAuthModeSwitchMap {

    public static ChangeQuickRedirect changeQuickRedirect;
}
