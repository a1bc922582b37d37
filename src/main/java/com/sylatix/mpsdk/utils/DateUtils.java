package com.sylatix.mpsdk.utils;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Calendar;

/**
 * Compares SDK dates with today.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DateUtils {
    /**
     * True when today is past the given date, as for an expiry date that has gone by. A two-digit
     * year, as read from a YYMMDD value, counts from 2000.
     */
    public static boolean isAheadOfCurrentDate(Date date) {
        int year = date.getYear() < 100 ? 2000 + date.getYear() : date.getYear();
        Calendar today = Calendar.getInstance();
        int given = (year * 100 + date.getMonth()) * 100 + date.getDay();
        int current = (today.get(Calendar.YEAR) * 100 + today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
        return current > given;
    }
}
