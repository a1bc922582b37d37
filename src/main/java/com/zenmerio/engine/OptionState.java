/*
 * Holds shared static option state, the int KAlgorithm and the char optionLetter, both zero at
 * class load, beside a final lock object; the class itself changes neither.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class OptionState {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int KAlgorithm = 0;
    public static char optionLetter = 0;
}
