/*
 * Holds shared static QRC field state, zero at class load: four ints for amounts, currency code
 * and country code, a fieldIndex, and the chars merchantLocationFormat and length. It has no
 * methods.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class QrcFieldState {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int amountStandard = 0;
    public static int amountSimplified = 0;
    public static int currencyCode = 0;
    public static int countryCode = 0;
    public static int fieldIndex = 0;
    public static char merchantLocationFormat = 0;
    public static char length = 0;
}
