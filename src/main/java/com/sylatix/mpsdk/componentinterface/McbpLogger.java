package com.sylatix.mpsdk.componentinterface;

import com.alipay.mobile.framework.MpaasClassInfo;

/**
 *
 * <pre>
 * <b>description</b>
 *
 * The McbpLogger interface lets the host application provide its own logging.
 *
 * </pre>
 */

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public interface McbpLogger {

    /**
     * <pre>
     * <b>description</b>
     *
     * Verbose logging.
     *
     * <b>parameters</b>
     *
     * @param logMessage - the message to log
     * @param arguments  - optional arguments for the caller to pass
     *                   </pre>
     */
    void v(String logMessage, Object... arguments);

    /**
     * <pre>
     * <b>description</b>
     * Debug logging.
     *
     * <b>parameters</b>
     *
     * @param logMessage given log message
     * @param arguments  optional argument
     *                   </pre>
     */

    void d(String logMessage, Object... arguments);

    /**
     * <pre>
     * <b>description</b>
     * Informational logging.
     *
     * <b>parameters</b>
     *
     * @param logMessage given log message
     * @param arguments  optional argument
     *                   </pre>
     */

    void i(String logMessage, Object... arguments);

    /**
     * <pre>
     * <b>description</b>
     * Warning logging for non-fatal errors.
     *
     * <b>parameters</b>
     *
     * @param logMessage given log message
     * @param arguments  optional argument
     *                   </pre>
     */
    void w(String logMessage, Object... arguments);

    /**
     * <pre>
     * <b>description</b>
     * Error logging.
     *
     * <b>parameters</b>
     *
     * @param logMessage given error message
     * @param arguments  optional argument
     *                   </pre>
     */
    void e(String logMessage, Object... arguments);

    /**
     * <pre>
     * <b>description</b>
     * Error logging with an exception.
     *
     * <b>parameters</b>
     *
     * @param throwable  provided exception
     * @param logMessage given error message
     * @param arguments  optional argument
     *                   </pre>
     */
    void e(Throwable throwable, String logMessage, Object... arguments);
}
