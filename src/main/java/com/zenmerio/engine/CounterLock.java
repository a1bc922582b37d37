/*
 * A shared static int counter, zero at class load, sits beside a final lock object; this class
 * neither synchronizes on lock nor updates counter.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class CounterLock {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int counter;
}
