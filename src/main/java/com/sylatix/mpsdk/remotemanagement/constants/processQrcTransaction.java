/*
 * Holds three string constants, a payment app name and the digits one and zero as text, set in a
 * static initializer.
 */
package com.sylatix.mpsdk.remotemanagement.constants;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class processQrcTransaction {
    public static String PAYMENT_APP;
    public static ChangeQuickRedirect patchRedirect;
    public static String VALUE_ONE;
    public static String VALUE_ZERO;

    static {
        // VALUE_ONE and VALUE_ZERO are the strings "1" and "0", not numbers, so they must be
        // compared with equals against text values, not with == against ints.
        VALUE_ONE = "1";
        PAYMENT_APP = "paymentapp";
        VALUE_ZERO = "0";
    }

    public processQrcTransaction() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
