package com.alipay.android.phone.nfcoverseapay.biz;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class BuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final static boolean DEBUG = false;
    public final static String APPLICATION_ID = "com.alipay.android.phone.nfcoverseapay.biz";
    public final static String BUILD_TYPE = "release";
    public final static String VERSION_NAME = "2.0.0";
    public final static String BUNDLE_VERSION = "1.0.0.240610194713";
    public final static String BUNDLE_NAME = "android-phone-product_nfcOverSeaPay";

    public final static int VERSION_CODE = 200;

    public BuildConfig() {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }
}
