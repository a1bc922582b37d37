/*
 * Converts between java.util.Date and ISO-8601-style timestamp strings, and checks whether a
 * timestamp still lies ahead of the current time. getFormattedDate writes with one shared
 * formatter in the first pattern. parseDate tries the three patterns in order, in UTC, and
 * isBefore builds on parseDate to compare the result with the system clock. Each method first lets
 * the static patch redirect answer the call.
 */
package com.sylatix.mpsdk.utils;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String DATE_TIME_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ";
    private static final String DATE_TIME_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String DATE_TIME_FORMAT_3 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Order matters here, because parseDate returns the result of the first pattern that parses.
     */
    private static final String[] DATE_TIME_FORMATS = {
            DATE_TIME_FORMAT_1,
            DATE_TIME_FORMAT_2,
            DATE_TIME_FORMAT_3
    };

    /**
     * Shared by all callers and created once in the static block with Locale.ENGLISH and the JVM
     * default time zone. SimpleDateFormat keeps internal state, so its use in getFormattedDate is
     * synchronized on TimeUtils.class.
     */
    private static final SimpleDateFormat DEFAULT_DATE_FORMAT;

    private static LogUtils sLogUtils = DataUtils.createLogger(TimeUtils.class, new StringBuilder("MPSDK-UTILS | "));

    public TimeUtils() {
        if (changeQuickRedirect != null) {
            ConstructorCode existingConstructor = PatchProxy.proxy(changeQuickRedirect, "1");
            if (existingConstructor != null) {
                existingConstructor.afterSuper(this);
                return;
            }
        }
    }

    public static String getFormattedDate(java.util.Date date) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy((Object) date, null, changeQuickRedirect, "2", java.util.Date.class, String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }

        synchronized (TimeUtils.class) {
            String format = null;

            // A null date yields null rather than a string.
            if (date != null) {
                format = DEFAULT_DATE_FORMAT.format(date);
            }

            return format;
        }
    }

    static {
        DEFAULT_DATE_FORMAT = new SimpleDateFormat(DATE_TIME_FORMAT_1, Locale.ENGLISH);
    }

    public static boolean isBefore(String dateStr) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy((Object) dateStr, null, changeQuickRedirect, "3", String.class, Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }

        boolean result = false;

        // Null or empty input returns false, and so does a string that no pattern can parse.
        if (dateStr != null && dateStr.length() != 0) {
            try {
                java.util.Date expiryDate = parseDate(dateStr);

                java.util.Date now = new java.util.Date(System.currentTimeMillis());
                // Returns true when now is at or before the parsed moment, so
                // "2099-01-01T00:00:00Z" gives true and "2000-01-01T00:00:00Z" gives false.
                if (now.compareTo(expiryDate) <= 0) {
                    result = true;
                }
            } catch (ParseException e) {
                e.getMessage();
                McbpLoggerInstance.getInstance();
                e.getMessage();
            }
        }

        return result;
    }

    public static java.util.Date parseDate(String date) throws ParseException {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy((Object) date, null, changeQuickRedirect, "4", String.class, java.util.Date.class);
            if (proxyResult.isSupported) {
                return (java.util.Date) proxyResult.result;
            }
        }

        // A new formatter is created on each call, so parsing needs no lock. Setting UTC makes the
        // literal 'Z' suffix in patterns two and three read as UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        ParseException parseException = null;
        String[] dateTimeFormats = DATE_TIME_FORMATS;
        for (String format : dateTimeFormats) {
            dateFormat.applyPattern(format);

            try {
                return dateFormat.parse(date);
            } catch (ParseException e) {
                parseException = e;
            }
        }

        // Reached only when all three patterns fail, and rethrows the exception from the last
        // pattern tried.
        throw parseException;
    }
}
