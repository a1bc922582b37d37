/*
 * Declares a logging contract of six methods, each taking a format string with varargs arguments;
 * one e overload also takes a Throwable, which callers pass with caught exceptions.
 */
package com.sylatix.mchipengine;

import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface MChipLogger {
    void d(String format, Object... args);

    void e(String format, Object... args);

    void e(Throwable throwable, String format, Object... args);

    void i(String format, Object... args);

    void v(String format, Object... args);

    void w(String format, Object... args);
}
