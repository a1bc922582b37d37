/*
 * Forwards debug, info, warn and error messages to NFCOverSeaPayLogger, passing the caller's
 * logger and tag arguments through unchanged. Callers in this package pass their class name as
 * logger and the message text as tag. Each method first offers its call to PatchProxy and skips
 * forwarding when the proxy reports the call as supported. buildTag formats a logger and tag pair
 * as bracketed text.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils;

import com.alipay.android.phone.nfcoverseapay.utils.NFCOverSeaPayLogger;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

/**
 * Virtaul Card Logger
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class VirtualCardLogger {

    private static final String APP = "NFCOsPay_VirtualCard";

    public static ChangeQuickRedirect 支;

    public VirtualCardLogger() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * For example, buildTag("Keys", "saved") gives "[Keys,saved]", and a null argument appears as
     * the text null.
     */
    private static String buildTag(String logger, String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[] { logger, tag, String.class, String.class, String.class }, null, redirect, "1");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return "[" + logger + "," + tag + "]";
    }

    /**
     * The tag argument carries the message itself, for example "saved dek key" from KeysHelpers.
     */
    public static void debug(String logger, String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(new Object[] { logger, tag, String.class, String.class, void.class }, null,
                redirect, "2").isSupported) {
                return;
            }
        }
        NFCOverSeaPayLogger.debug(logger, tag);
    }

    /**
     * Use this overload when there is no exception to attach.
     */
    public static void error(String logger, String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(new Object[] { logger, tag, String.class, String.class, void.class }, null,
                redirect, "3").isSupported) {
                return;
            }
        }
        NFCOverSeaPayLogger.error(logger, tag);
    }

    /**
     * Hands the Throwable to NFCOverSeaPayLogger along with the message. DeviceHelper.encryptData
     * calls it with an empty tag.
     */
    public static void error(String logger, String tag, Throwable t) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(
                new Object[] { logger, tag, t, String.class, String.class, Throwable.class, void.class }, null,
                redirect, "4").isSupported) {
                return;
            }
        }
        NFCOverSeaPayLogger.error(logger, tag, t);
    }

    public static void info(String logger, String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(new Object[] { logger, tag, String.class, String.class, void.class }, null,
                redirect, "5").isSupported) {
                return;
            }
        }
        NFCOverSeaPayLogger.info(logger, tag);
    }

    public static void warn(String logger, String tag) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            if (PatchProxy.proxy(new Object[] { logger, tag, String.class, String.class, void.class }, null,
                redirect, "6").isSupported) {
                return;
            }
        }
        NFCOverSeaPayLogger.warn(logger, tag);
    }
}
