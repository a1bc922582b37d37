/*
 * Hands out one tagged logging helper per component name, cached in a static map so repeated
 * requests for the same name share one instance. Each helper precomputes three prefixes from the
 * fixed version string and its name: a plain tag, plus begin and end markers. The level methods
 * pass their arguments to the PatchProxy hook when one is installed.
 */
package com.sylatix.mpsdk.utils.log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;

import java.util.HashMap;
import java.util.Map;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class LogUtils {
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Captured once during class initialization, so the reference never changes; when unpatched it
     * is the single AsyncLogger, whose delegate McbpLoggerInstance.setInstance updates in place,
     * so later logger swaps still reach it.
     */
    private static McbpLogger sLogger = McbpLoggerInstance.getInstance();
    /**
     * Guarded by the LogUtils class lock in getInstance; a HashMap also accepts a null key, so
     * getInstance(null) caches one helper whose tags contain the text null.
     */
    private static Map<String, LogUtils> sLogUtilsMap = new HashMap<>();
    private String BEGIN_TAG;
    private String END_TAG;
    private String TAG;
    private String VERSION_NAME;

    public LogUtils(String name) {
        if (instantRunRedirect != null) {
            // When the hook returns ConstructorCode, its replacement runs and the return skips the
            // tag setup below, leaving all four strings null.
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1", new Object[]{name});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.VERSION_NAME = "3.4.1";
        // Example: name "Card" gives "MPSDK 3.4.1 | Card | BEGIN | "; END_TAG puts END in that
        // position, and TAG leaves the marker out entirely.
        this.BEGIN_TAG = "MPSDK " + this.VERSION_NAME + " | " + name + " | BEGIN | ";
        this.END_TAG = "MPSDK " + this.VERSION_NAME + " | " + name + " | END | ";
        this.TAG = "MPSDK " + this.VERSION_NAME + " | " + name + " | ";
    }

    public static LogUtils getInstance(String name) {
        if (instantRunRedirect != null) {
            // Id "7" with the String parameter type lets a patch supply the helper instead; its
            // result is cast and returned without a null check.
            PatchProxyResult proxyResult = PatchProxy.proxy(name, null, instantRunRedirect, "7", String.class, LogUtils.class);
            if (proxyResult.isSupported) {
                return (LogUtils) proxyResult.result;
            }
        }
        LogUtils result;
        // Lookup and insertion happen under one class-wide lock, so two threads asking for a new
        // name at the same time cannot each create a helper and overwrite the other's map entry.
        synchronized (LogUtils.class) {
            result = sLogUtilsMap.get(name);
            if (result == null) {
                // Entries are never removed, so the map grows by one helper per distinct name for
                // the life of the process; calling the public constructor directly bypasses this
                // cache.
                result = new LogUtils(name);
                sLogUtilsMap.put(name, result);
            }
        }
        return result;
    }

    public void beginLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            // As in every level method here, the hook receives the values, then their types, then
            // void, under an id of its own (2 to 10, skipping 7, which getInstance uses).
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "2").isSupported;
        }
    }

    public void debugLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "3").isSupported;
        }
    }

    public void endLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "4").isSupported;
        }
    }

    public void errorLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "5").isSupported;
        }
    }

    public void errorLog(Throwable throwable, String message, Object... args) {
        if (instantRunRedirect != null) {
            // The Throwable overload puts the throwable first in both the value part and the type
            // part of the array.
            boolean isSupported = PatchProxy.proxy(new Object[]{throwable, message, args, Throwable.class, String.class, Object[].class, void.class}, this, instantRunRedirect, "6").isSupported;
        }
    }

    public void infoLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "8").isSupported;
        }
    }

    public void verboseLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "9").isSupported;
        }
    }

    public void warningLog(String message, Object... args) {
        if (instantRunRedirect != null) {
            boolean isSupported = PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, void.class}, this, instantRunRedirect, "10").isSupported;
        }
    }
}
