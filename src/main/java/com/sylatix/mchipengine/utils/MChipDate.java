/*
 * Holds a calendar date as separate day, month and year integers, built from explicit values, a
 * raw byte array, a Date, or the current clock. It checks the date against the real calendar and
 * formats it as a six-digit YYMMDD string. Every constructor and method first consults the static
 * hot-patch hook and returns early when a patch handles the call. The fields are written only
 * during construction and read through the getters, so an instance does not change afterwards.
 */
package com.sylatix.mchipengine.utils;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Calendar;
import java.util.Date;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付")
public class MChipDate {
    // Hot-patch hook; when set, calls may be redirected to patched code.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * mYear is whatever the chosen constructor stored; isValid and toHexString both add 2000 to it
     * before use.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    public MChipDate() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // A non-null ConstructorCode means the patched constructor takes over: afterSuper
            // initialises this object and the body below is skipped.
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Calendar field numbers used here and below are 1 for YEAR, 2 for MONTH and 5 for
        // DAY_OF_MONTH.
        assignCurrentDate();
    }

    /**
     * Values are stored as given with no range check; call isValid to find out whether they form a
     * real date.
     */
    public MChipDate(int year, int month, int day) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1",
                    new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    public MChipDate(byte[] rawDate) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "3", new Object[]{rawDate});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // A null array falls back to the current date instead of failing.
        if (rawDate != null) {
            // Hex digits laid out as YYMMDD
            String dateData = onWaitingForAuthenticationTimedOut.processDsrp(rawDate).processApdu();
            // Each two-character pair is parsed in base 10, so "250314" gives year 25, month 3,
            // day 14. A string shorter than six characters throws StringIndexOutOfBoundsException,
            // and a non-digit throws NumberFormatException.
            this.mYear = Integer.parseInt(new StringBuilder().append(dateData.charAt(0)).append(dateData.charAt(1)).toString());
            this.mMonth = Integer.parseInt(new StringBuilder().append(dateData.charAt(2)).append(dateData.charAt(3)).toString());
            this.mDay = Integer.parseInt(new StringBuilder().append(dateData.charAt(4)).append(dateData.charAt(5)).toString());
            return;
        }
        assignCurrentDate();
    }

    public MChipDate(Date date) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "2", new Object[]{date});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // This stores the year counted from 2000, as the byte constructor does.
            this.mYear = calendar.get(1) - 2000;
            // Calendar months count from zero, hence the +1 to store 1 to 12.
            this.mMonth = calendar.get(2) + 1;
            this.mDay = calendar.get(5);
            return;
        }
        assignCurrentDate();
    }

    private void assignCurrentDate() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch supports this method, the fields are left for the patch to set.
        if (redirect != null && PatchProxy.proxy(this, redirect, "4", void.class).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        this.mYear = calendar.get(1);
        this.mMonth = calendar.get(2) + 1;
        this.mDay = calendar.get(5);
    }

    /**
     * Getters return the stored fields unless a patch supplies the value; isValid reads the month
     * and day fields directly but the year through getYear.
     */
    public int getDay() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.mDay;
    }

    public int getMonth() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.mMonth;
    }

    public int getYear() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.mYear;
    }

    public boolean isValid() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so the day-of-month bounds below depend only on the year
        // and month set here.
        calendar.clear();
        int year = getYear() + 2000;

        // A stored year of 0 or below makes the sum at most 2000, so it is rejected.
        if (year > 2000) {
            calendar.set(1, year);

            if (this.mMonth <= 0 || this.mMonth > 12) {
                return false;
            }

            calendar.set(2, this.mMonth - 1);

            // For stored year 24 and month 2, the year is 2024, a leap year, so lastDay is 29 and
            // a day of 30 fails.
            int lastDay = calendar.getActualMaximum(5);
            int firstDay = calendar.getActualMinimum(5);

            if (firstDay <= this.mDay && this.mDay <= lastDay) {
                return true;
            }
        }

        return false;
    }

    public String toHexString() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "9", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        int year = getYear() + 2000;
        // Stored year 5 gives 2005, which is below 2010, so a "0" prefix is added to 5, giving
        // "05". Month 3 and day 14 then make "050314".
        String formattedDate = DataUtils.newStringBuilder(year < 2010 ? "" + "0" : "").append(year % 2000).toString();
        // Months and days below 10 get a leading zero so each part is always two digits.
        formattedDate = DataUtils.newStringBuilder(getMonth() < 10 ? formattedDate + "0" : formattedDate).append
                (getMonth()).toString();
        formattedDate = DataUtils.newStringBuilder(getDay() < 10 ? formattedDate + "0" : formattedDate).append(getDay
                ()).toString();
        return formattedDate;
    }
}
