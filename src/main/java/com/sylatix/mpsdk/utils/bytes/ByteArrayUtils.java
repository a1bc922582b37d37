/*
 * Static helpers for byte arrays: copying, hex conversion, zeroing, joining, random filling, and
 * reading a big-endian unsigned value. Every method, and the constructor, first checks the shared
 * changeQuickRedirect hook. If the proxy reports the call as supported, its result is returned and
 * the local body is skipped. Each method passes its own fixed string key to the proxy, together
 * with its parameter and return types.
 */
package com.sylatix.mpsdk.utils.bytes;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ByteArrayUtils {
    private static final String HEX_PREFIX = "0x";
    // Hot-patch hook; when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect changeQuickRedirect;

    public ByteArrayUtils() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Returns a new array of the same length with the same contents, so later changes to either
     * array do not affect the other. A null input gives null.
     */
    public static byte[] arrayCopy(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "1", byte[].class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        if (bytes == null) {
            return null;
        }
        byte[] copy = new byte[bytes.length];
        System.arraycopy(bytes, 0, copy, 0, bytes.length);
        return copy;
    }

    public static byte[] byteArrayFromHexString(String str) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(str, null, redirect, "2", String.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // Null, empty or a bare "0x" all give a zero-length array rather than reaching the
        // converter.
        if (str == null || str.isEmpty() || str.equals(HEX_PREFIX)) {
            return new byte[0];
        }
        // Strips only a lowercase "0x" prefix; the remaining digits are passed on to
        // Utils.fromHexStringToByteArray.
        if (str.startsWith(HEX_PREFIX)) {
            str = str.substring(2);
        }
        int length = str.length() % 2;
        return Utils.fromHexStringToByteArray(str);
    }

    public static String byteArrayToHexString(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "3", byte[].class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Upper-cases with a fixed locale, so the result does not depend on the device's default
        // locale.
        return new String(Utils.fromByteArrayToHexString(bytes)).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Zeroes the caller's array in place and returns nothing; a null array is ignored.
     */
    public static void clearByteArray(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(bytes, null, redirect, "4", byte[].class, void.class).isSupported) {
            return;
        }
        if (bytes == null) {
            return;
        }
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = 0;
        }
    }

    public static byte[] concatenateArrays(List<byte[]> list) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(list, null, redirect, "5", List.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The first pass sums the part lengths to size the result exactly. The second pass copies
        // each part in list order at a running offset. For example, parts of lengths 2 and 3 give
        // a 5-byte array, with the second part starting at index 2. An empty list gives an empty
        // array.
        int i = 0;
        for (byte[] part : list) {
            i += part.length;
        }
        byte[] combined = new byte[i];
        int offset = 0;
        for (byte[] part : list) {
            System.arraycopy(part, 0, combined, offset, part.length);
            offset += part.length;
        }
        return combined;
    }

    public static byte[] getRandomByteArray(int i) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(Integer.valueOf(i), null, redirect, "6", int.class, byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // The requested length is used as is for the new array. If the SHA1PRNG algorithm is
        // unavailable, the default SecureRandom fills the array instead.
        byte[] bytes = new byte[i];
        try {
            Random instance = SecureRandom.getInstance("SHA1PRNG");
            // One byte is drawn and discarded before the requested bytes are filled.
            instance.nextBytes(new byte[1]);
            instance.nextBytes(bytes);
        } catch (NoSuchAlgorithmException e) {
            new SecureRandom().nextBytes(bytes);
        }
        return bytes;
    }

    public static long longFromByteArray(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "7", byte[].class, long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
        }
        int intValue;
        // Reads at most the first four bytes as an unsigned big-endian value; any further bytes
        // are ignored. Null or empty input throws IllegalArgumentException.
        if (bytes != null && bytes.length > 0) {
            if (bytes.length >= 4) {
                // The top byte is widened with 255L, so a set high bit stays positive. For
                // example, {0xFF,0,0,0} gives 4278190080, not a negative number.
                return (((bytes[0] & 255L) << 24) | ((long) ((bytes[1] & 255) << 16)) | ((long) ((bytes[2] & 255) << 8)) | ((long) (bytes[3] & 255)));
            }
            if (bytes.length == 3) {
                intValue = ((bytes[0] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[2] & 255);
            } else {
                // Two bytes combine high byte first, so {0x01,0x02} gives 258. A single byte gives
                // 0 to 255.
                intValue = bytes.length == 2 ? ((bytes[1] & 255) | ((bytes[0] & 255) << 8)) : bytes[0] & 255;
            }
            return (long) intValue;
        }
        throw new IllegalArgumentException("Null or empty input");
    }

    public static String tryParseToHexString(byte[] bytes) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(bytes, null, redirect, "8", byte[].class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        // Unlike byteArrayToHexString, a null input returns null here instead of being passed on
        // for conversion.
        if (bytes != null) {
            return ByteArray.of(bytes).toHexString();
        }
        return null;
    }

}
