/*
 * Keeps one process-wide AsyncLogger and exposes it as the shared McbpLogger. getInstance returns
 * that same object unless a patch answers, and setInstance never replaces it but hands the new
 * logger to it, so references obtained earlier keep working.
 */
package com.sylatix.mpsdk.utils.log;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public class McbpLoggerInstance {
    public static ChangeQuickRedirect instantRunRedirect;
    /**
     * Created when this class loads and never reassigned.
     */
    private static AsyncLogger asyncLogger = new AsyncLogger();

    public McbpLoggerInstance() {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    public static McbpLogger getInstance() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(null, instantRunRedirect, "2", McbpLogger.class);
            if (proxyResult.isSupported) {
                return (McbpLogger) proxyResult.result;
            }
        }
        return asyncLogger;
    }

    public static void setInstance(McbpLogger logger) {
        // Returns early only when a hook is installed and reports the call as handled; in every
        // other case the given logger, null included, is passed on to the AsyncLogger.
        if (!(instantRunRedirect == null || !PatchProxy.proxy(logger, null, instantRunRedirect, "3", McbpLogger.class, void.class).isSupported)) {
            return;
        }
        asyncLogger.setMcbpLogger(logger);
    }
}
