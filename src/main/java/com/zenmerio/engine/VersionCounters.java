/*
 * Holds static majorVersion and minorVersion ints, both zero at load, beside a final lock object;
 * the class declares no methods that read or change them.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class VersionCounters {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int majorVersion = 0;
    public static int minorVersion = 0;
}
