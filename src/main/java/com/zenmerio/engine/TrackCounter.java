/*
 * Holds a single static trackId, zero at class load, beside a final lock object; the class has no
 * methods of its own.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TrackCounter {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int trackId = 0;
}
