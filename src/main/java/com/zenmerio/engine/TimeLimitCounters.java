/*
 * Holds static hours, minutes and seconds ints, all zero at load, beside a final lock object; the
 * class has no methods, so nothing here bounds or updates them.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TimeLimitCounters {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int hours = 0;
    public static int minutes = 0;
    public static int seconds = 0;
}
