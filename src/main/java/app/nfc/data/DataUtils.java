/*
 * Reads named columns from an Android Cursor and builds log text. newStringBuilder seeds a builder
 * with a prefix, and createLogger and appendHexString then append to that same builder rather than
 * to a copy. Each method first calls PatchProxy.proxy when 支 is set, and if the result reports
 * isSupported it returns that result and skips its own body.
 */
package app.nfc.data;

import android.database.Cursor;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

public class DataUtils {
    public static ChangeQuickRedirect 支;

    public static LogUtils createLogger(Class cls, StringBuilder sb) {
        if (支 != null) {
            // The array carries the arguments, then their parameter types, then the return type.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, sb, Class.class, StringBuilder.class, LogUtils.class}, null, 支, "0");
            if (proxy.isSupported) {
                return (LogUtils) proxy.result;
            }
        }
        // The class name is appended to sb itself: a builder holding "Tag:" and cls app.nfc.Foo
        // give the logger name "Tag:app.nfc.Foo", and sb keeps that text.
        sb.append(cls.getName());
        return LogUtils.getInstance(sb.toString());
    }

    public static String getColumnString(String str, Cursor cursor) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, cursor, String.class, Cursor.class, String.class}, null, 支, "1");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // The cursor must already be on a row, and the column index is looked up by name on every
        // call.
        return cursor.getString(cursor.getColumnIndex(str.intern()));
    }

    public static byte[] getColumnBlob(String str, Cursor cursor) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, cursor, String.class, Cursor.class, byte[].class}, null, 支, "4");
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return cursor.getBlob(cursor.getColumnIndex(str.intern()));
    }

    public static StringBuilder newStringBuilder(String str) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(str, null, 支, "3", String.class, StringBuilder.class);
            if (proxy.isSupported) {
                return (StringBuilder) proxy.result;
            }
        }
        return new StringBuilder().append(str);
    }

    public static String appendHexString(byte[] bytes, StringBuilder sb) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, sb, byte[].class, StringBuilder.class, String.class}, null, 支, "2");
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Any text already in sb comes before the hex text in the returned string.
        sb.append(Utils.fromByteArrayToHexString(bytes));
        return sb.toString();
    }
}
