/*
 * Implements the engine logger interface by dropping debug, error, verbose and warning calls and
 * passing info calls, with their format arguments, to one shared log.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mpsdk.utils.log.LogUtils;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Product = "NFC海外支付", Level = "product")
public final class Iso7816 implements MChipLogger {

    /**
     * Static, so every instance writes through the same logger, which is fetched once when the
     * class loads.
     */
    private static LogUtils logUtils = LogUtils.getInstance("MChip");

    @Override
    public final void d(String s, Object... aobj) {

    }

    @Override
    public final void e(String s, Object... aobj) {

    }

    @Override
    public final void e(Throwable throwable, String s, Object... aobj) {

    }

    // Only info-level messages are forwarded to the SDK log
    @Override
    public final void i(String s, Object... aobj) {
        logUtils.infoLog(s, aobj);
    }

    @Override
    public final void v(String s, Object... aobj) {

    }

    @Override
    public final void w(String s, Object... aobj) {

    }
}
