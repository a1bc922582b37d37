/*
 * Implements McbpLogger by formatting each message with String.format and appending it, after a
 * date-time stamp and the tag from setTag, as one line of debugInfo.log in an mpsdk-logs folder
 * under the app's files directory. The constructor prepares that folder. Each level method
 * resolves the text, using a fixed placeholder when the message is null or empty, looks up the
 * caller's stack details and hands the text to processFileLog. On API 23 and later nothing is
 * written unless both external-storage permissions are granted. A static flag lets only the first
 * I/O error be printed, across all instances.
 */
package com.sylatix.mpsdk.walletusabilitylayer.log;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.McbpLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.IllegalFormatException;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class WulMcbpLogger implements McbpLogger {
    /**
     * When this is set, each method first offers its call to PatchProxy; if the proxy reports
     * support, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gates both folder creation in the constructor and the write in processFileLog.
     */
    private static boolean FILE_LOG = true;
    private static final String NULL_MESSAGE = "Log message is empty/null";
    /**
     * Static, so it is shared by every instance; once a write or close error sets it, later errors
     * are no longer printed, though writes are still attempted.
     */
    private static boolean WRITE_PERMISSION_DENIED = false;
    private Context mApplicationContext;
    /**
     * Written after the timestamp on every line; until setTag is called it is null, and
     * Writer.append then writes the text "null".
     */
    private String mTag;
    private File mLogFolder = null;
    private static final String FILE_NAME = "debugInfo";

    public WulMcbpLogger(Context applicationContext) {
        if (changeQuickRedirect != null) {
            // When the proxy takes over construction, afterSuper runs and this body returns early,
            // so mApplicationContext and mLogFolder stay null.
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{applicationContext});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.mApplicationContext = applicationContext;
        // The folder is assigned whenever file logging is on; otherwise mLogFolder
        // stays null. An already existing folder counts as success.
        if (FILE_LOG) {
            // Resolves to <app files dir>/mpsdk-logs, in app-internal storage.
            this.mLogFolder = new File(this.mApplicationContext.getFilesDir(), "mpsdk-logs");
            // A failed mkdirs is only printed; mLogFolder stays assigned, so a later FileWriter on
            // a missing folder throws an IOException that processFileLog catches.
            if (!this.mLogFolder.exists() && !this.mLogFolder.mkdirs()) {
                System.out.println("Unable to create the log folder");
                return;
            }
            return;
        }
        // Reached only when FILE_LOG is false.
        System.out.println("SD Card not available for read and write");
    }

    private static String getCallerMethodInfo(String methodName) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(methodName, null, changeQuickRedirect, "4", String.class, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        long id = Thread.currentThread().getId();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String callerInfo = "";
        for (int i = 0; i < stackTrace.length; i++) {
            if (stackTrace[i].getMethodName().equals(methodName)) {
                // the frame after the logging method is its caller
                StackTraceElement caller = stackTrace[i + 1];
                String className = caller.getClassName();
                // lastIndexOf returns -1 when there is no dot, so +1 keeps the whole name;
                // "com.a.B" becomes "B".
                String simpleClassName = className.substring(className.lastIndexOf(".") + 1);
                callerInfo = String.valueOf(id) + ":" + simpleClassName + ":" + caller.getMethodName() + ":" + caller.getLineNumber();
            }
        }
        return callerInfo;
    }

    private boolean isExternalStorageWritable() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect, "6", Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
        }
        // True only for the mounted state, meaning external storage can be read and written.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Opens the file in append mode on every call, writes one line and closes it, so no writer is
     * held between calls.
     */
    private void processFileLog(String message) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(message, this, changeQuickRedirect, "7", String.class, Void.TYPE).isSupported) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Any result other than 0 (PackageManager.PERMISSION_GRANTED) drops the message
                // silently, with nothing printed.
                if (DexAOPEntry.android_content_Context_checkSelfPermission_proxy(this.mApplicationContext, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    return;
                }
                if (DexAOPEntry.android_content_Context_checkSelfPermission_proxy(this.mApplicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    return;
                }
            }
            if (FILE_LOG) {
                File file = new File(this.mLogFolder, "debugInfo.log");
                BufferedWriter bufferedWriter = null;
                try {
                    // Append mode keeps earlier lines; FileWriter creates the file if it is
                    // absent, but not its folder.
                    bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                    // The line reads "<localized date-time> <tag>:<message>", for example "…
                    // PAY:card added".
                    bufferedWriter.append(DateFormat.getDateTimeInstance().format(Long.valueOf(System.currentTimeMillis()))).append(" ").append(this.mTag).append(":").append(message);
                    bufferedWriter.newLine();
                    // Closing flushes the buffered text, so if close fails the line may not reach
                    // the file.
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException e) {
                            if (!WRITE_PERMISSION_DENIED) {
                                System.out.println("Error in logging: " + e.getMessage());
                                WRITE_PERMISSION_DENIED = true;
                            }
                        }
                    }
                } catch (IOException writeException) {
                    if (!WRITE_PERMISSION_DENIED) {
                        System.out.println("Error in logging: " + writeException.getMessage());
                        WRITE_PERMISSION_DENIED = true;
                    }
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException closeException) {
                            if (!WRITE_PERMISSION_DENIED) {
                                System.out.println("Error in logging: " + closeException.getMessage());
                                WRITE_PERMISSION_DENIED = true;
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException closeException) {
                            if (!WRITE_PERMISSION_DENIED) {
                                System.out.println("Error in logging: " + closeException.getMessage());
                                WRITE_PERMISSION_DENIED = true;
                            }
                        }
                    }
                    throw throwable;
                }
            }
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void d(String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "1").isSupported) {
            try {
                if (TextUtils.isEmpty(message)) {
                    // A null or empty message is still recorded, as the placeholder text.
                    getCallerMethodInfo("d");
                    processFileLog(NULL_MESSAGE);
                    return;
                }
                // Format errors thrown here are caught below and only printed. The e, v and w
                // levels let them reach the caller.
                String format = String.format(message, args);
                // Integer division counts started blocks of 1000 characters: a 2500-character
                // result gives 2, so the loop looks up caller info 3 times, while the text is
                // still written once in full.
                int length = format.length() / 1000;
                for (int i = 0; i <= length; i++) {
                    getCallerMethodInfo("d");
                }
                processFileLog(format);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void e(String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "2").isSupported) {
            String logMessage = NULL_MESSAGE;
            if (TextUtils.isEmpty(message)) {
                getCallerMethodInfo("e");
            } else {
                logMessage = String.format(message, args);
                getCallerMethodInfo("e");
            }
            processFileLog(logMessage);
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void e(Throwable throwable, String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{throwable, message, args, Throwable.class, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "3").isSupported) {
            if (throwable != null) {
                getCallerMethodInfo("e");
                processFileLog(throwable.getMessage());
            }
            String logMessage = NULL_MESSAGE;
            if (TextUtils.isEmpty(message)) {
                getCallerMethodInfo("e");
            } else {
                logMessage = String.format(message, args);
                getCallerMethodInfo("e");
            }
            processFileLog(logMessage);
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void i(String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "5").isSupported) {
            String logMessage = NULL_MESSAGE;
            if (TextUtils.isEmpty(message)) {
                getCallerMethodInfo("i");
            } else {
                try {
                    logMessage = String.format(message, args);
                } catch (IllegalFormatException formatException) {
                    logMessage = message;
                }
                getCallerMethodInfo("i");
            }
            processFileLog(logMessage);
        }
    }

    /**
     * Affects only lines written afterwards by this instance.
     */
    public void setTag(String tag) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(tag, this, changeQuickRedirect, "8", String.class, Void.TYPE).isSupported) {
            this.mTag = tag;
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void v(String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "9").isSupported) {
            String logMessage = NULL_MESSAGE;
            if (TextUtils.isEmpty(message)) {
                getCallerMethodInfo("v");
            } else {
                logMessage = String.format(message, args);
                getCallerMethodInfo("v");
            }
            processFileLog(logMessage);
        }
    }

    @Override // com.sylatix.mpsdk.componentinterface.McbpLogger
    public void w(String message, Object... args) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{message, args, String.class, Object[].class, Void.TYPE}, this, changeQuickRedirect, "10").isSupported) {
            String logMessage = NULL_MESSAGE;
            if (TextUtils.isEmpty(message)) {
                getCallerMethodInfo("w");
            } else {
                logMessage = String.format(message, args);
                getCallerMethodInfo("w");
            }
            processFileLog(logMessage);
        }
    }
}
