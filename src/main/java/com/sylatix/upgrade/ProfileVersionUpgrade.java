/*
 * Fills a static character table and key value in initCharTable, and holds a ProfileVersion for
 * its ProfileUpgrade role.
 */
package com.sylatix.upgrade;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;

import java.nio.ByteBuffer;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "")
public final class ProfileVersionUpgrade implements ProfileUpgrade {
    private static long keyValue;
    private static char[] decodedChars;
    private ProfileVersion profileVersion;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Unpacks the static character table from its byte form and sets the key value.
    public static void initCharTable() {
        try {
            // An installed patch redirect may handle the call under index "3"; the body runs only
            // when none is set or the patch reports it unsupported.
            if (changeQuickRedirect == null || !PatchProxy.proxy(null, changeQuickRedirect, "3", void.class).isSupported) {
                char[] cArr = new char[3918];
                // ByteBuffer defaults to big-endian, so each byte pair becomes one char, and 3918
                // chars are copied.
                ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 3918);
                decodedChars = cArr;
                keyValue = -6252204176368468667L;
            }
        } catch (Throwable th) {
            // Any failure, including the checked encoding exception from getBytes, goes to
            // rethrow$, and what it returns is thrown.
            throw rethrow$(th);
        }
    }
}
