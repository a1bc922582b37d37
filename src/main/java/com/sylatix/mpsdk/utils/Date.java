/*
 * Holds a calendar date as three plain integers: year, month counted from 1, and day of month. It
 * can be built from today's date, from explicit values, or from a six-character digit string.
 * isValid checks the stored values against a real calendar and treats an all-zero date as a valid
 * placeholder, while the getters and setters read and write the fields directly. Every constructor
 * and method first offers the call to the static patch redirect and uses the patch's result when
 * the patch handles it.
 */
package com.sylatix.mpsdk.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import flexjson.JSON;

import java.util.Calendar;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class Date {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int mYear;
    private int mMonth;
    private int mDay;

    public Date() {
        if (changeQuickRedirect != null) {
            ConstructorCode existingConstructor = PatchProxy.proxy(changeQuickRedirect, "0");
            if (existingConstructor != null) {
                existingConstructor.afterSuper(this);
                return;
            }
        }
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH and 5 is DAY_OF_MONTH. Adding 1
        // stores January as 1, so 5 March 2024 gives 2024, 3, 5.
        Calendar calendar = Calendar.getInstance();
        this.mYear = calendar.get(1);
        this.mMonth = calendar.get(2) + 1;
        this.mDay = calendar.get(5);
    }

    public Date(int year, int month, int day) {
        if (changeQuickRedirect != null) {
            ConstructorCode existingConstructor = PatchProxy.proxy(changeQuickRedirect, "1", new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
            if (existingConstructor != null) {
                existingConstructor.afterSuper(this);
                return;
            }
        }
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }

    public Date(String date) {
        if (changeQuickRedirect != null) {
            ConstructorCode existingConstructor = PatchProxy.proxy(changeQuickRedirect, "2", new Object[]{date});
            if (existingConstructor != null) {
                existingConstructor.afterSuper(this);
                return;
            }
        }
        // A non-null string is read as three two-digit pairs from its first six characters, so
        // "240305" gives year 24, month 3, day 5. Characters after the sixth are ignored. A
        // shorter string makes charAt throw, and a non-digit pair makes parseInt throw
        // NumberFormatException.
        if (date != null) {
            this.mYear = Integer.parseInt("" + date.charAt(0) + date.charAt(1));
            this.mMonth = Integer.parseInt("" + date.charAt(2) + date.charAt(3));
            this.mDay = Integer.parseInt("" + date.charAt(4) + date.charAt(5));
            return;
        }
        // A null string falls back to today's date, the same as the no-argument constructor.
        Calendar calendar = Calendar.getInstance();
        this.mYear = calendar.get(1);
        this.mMonth = calendar.get(2) + 1;
        this.mDay = calendar.get(5);
    }

    /**
     * Excluded from flexjson serialization, so this computed check is not written out as a
     * property next to year, month and day.
     */
    @JSON(
            include = false
    )
    public boolean isValid() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "6", Boolean.TYPE);
            if (proxyResult.isSupported) {
                return (Boolean)proxyResult.result;
            }
        }

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's fields. Without it, today's day of month would stay
        // set, and a 31 carried into February would let the lenient calendar roll the month
        // forward before the maximum is computed.
        calendar.clear();
        // An all-zero date returns true before the year check could reject it.
        if (this.mYear == 0 && this.mMonth == 0 && this.mDay == 0) {
            return true;
        } else if (this.getYear() <= 2000) {
            return false;
        } else {
            calendar.set(1, this.getYear());
            // The month must be 1 to 12 and is set zero-based. The day must then lie within that
            // month's real range: 29 passes for February 2024 (maximum 29) but fails for February
            // 2023 (maximum 28).
            if (this.mMonth > 0 && this.mMonth <= 12) {
                calendar.set(2, this.mMonth - 1);
                int max = calendar.getActualMaximum(5);
                int min = calendar.getActualMinimum(5);
                return min <= this.mDay && this.mDay <= max;
            } else {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "10", String.class);
            if (proxyResult.isSupported) {
                return (String)proxyResult.result;
            }
        }

        // Fields print in year, day, month order, for example Date{Year=2024, Day=5, Month=3}.
        final StringBuilder sb = new StringBuilder("Date{")
                .append("Year=").append(mYear)
                .append(", Day=").append(mDay)
                .append(", Month=").append(mMonth)
                .append('}');
        return sb.toString();
    }

    public int getYear() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "5", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            }
        }

        return this.mYear;
    }

    public void setYear(int year) {
        // When the patch handles the call, the assignment is skipped. All three setters store any
        // value without validation.
        if (changeQuickRedirect != null && PatchProxy.proxy(Integer.valueOf(year), this, changeQuickRedirect, "9", Integer.TYPE, Void.TYPE).isSupported) {
            return;
        }

        this.mYear = year;
    }

    public int getMonth() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "4", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            }
        }

        return this.mMonth;
    }

    public void setMonth(int month) {
        if (changeQuickRedirect != null && PatchProxy.proxy(Integer.valueOf(month), this, changeQuickRedirect, "8", Integer.TYPE, Void.TYPE).isSupported) {
            return;
        }

        this.mMonth = month;
    }

    public int getDay() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", Integer.TYPE);
            if (proxyResult.isSupported) {
                return (Integer)proxyResult.result;
            }
        }

        return this.mDay;
    }

    public void setDay(int day) {
        if (changeQuickRedirect != null && PatchProxy.proxy(Integer.valueOf(day), this, changeQuickRedirect, "7", Integer.TYPE, Void.TYPE).isSupported) {
            return;
        }

        this.mDay = day;
    }
}
