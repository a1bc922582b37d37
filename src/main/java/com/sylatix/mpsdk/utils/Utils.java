package com.sylatix.mpsdk.utils;

import android.util.Base64;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.util.Arrays;

/**
 * Hex and Base64 conversions, clearing of sensitive buffers, and the PAN held at the start of a
 * digitized card id.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class Utils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Uppercase hex, two digits a byte; null gives an empty string.
     */
    public static String fromByteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Either case is read; an odd number of digits is read as if a leading 0 were there, so "840"
     * gives 08 40. Null gives an empty array; a character that is not a hex digit throws.
     */
    public static byte[] fromHexStringToByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    public static byte[] decodeBase64(byte[] base64) {
        return Base64.decode(base64, Base64.NO_WRAP);
    }

    /**
     * Zeroes the array in place; null is ignored.
     */
    public static void clearByteArray(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    /**
     * The big-endian short at offset and offset + 1.
     */
    public static short readShort(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
    }

    /**
     * The PAN is the first 19 characters of the digitized card id, padded with F.
     */
    public static String retrieveDevicePanFromDigitizedCardId(String digitizedCardId) {
        return digitizedCardId.substring(0, 19).replace("F", "");
    }

    public static String getLastFourDigitOfDevicePan(String digitizedCardId) {
        String pan = retrieveDevicePanFromDigitizedCardId(digitizedCardId);
        return pan.substring(pan.length() - 4);
    }
}
