package com.sylatix.mchipengine.utils;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.List;

/**
 * Binary number helpers and the encoding of data object lists.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public enum MChipEngine {
    ;

    /** Reads the bytes as an unsigned big-endian number; more than eight bytes do not fit. */
    public static long MChipEngine(byte[] bytes) throws com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction {
        if (bytes.length > 8) {
            throw new com.sylatix.mchipengine.emvtags.d.stopContactlessTransaction("Too many bytes for a number: " + bytes.length);
        }
        long result = 0;
        for (byte b : bytes) {
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }

    /** The four bytes of the number, most significant first. */
    public static byte[] MChipEngine(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Reads up to four bytes as an unsigned big-endian number. */
    public static int stopContactlessTransaction(byte[] bytes) {
        int result = 0;
        for (byte b : bytes) {
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }

    /** Whether the bit at the given position, 0 being the lowest, is set. */
    public static boolean processQrcTransaction(byte value, int bit) {
        return ((value >> bit) & 1) == 1;
    }

    /** Eight binary digits per byte, e.g. 15 00 gives "0001010100000000". */
    public static String processDsrp(onWaitingForAuthenticationTimedOut bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes.processQrcTransaction()) {
            for (int bit = 7; bit >= 0; bit--) {
                sb.append(((b >> bit) & 1) == 1 ? '1' : '0');
            }
        }
        return sb.toString();
    }

    /** The same digits with a space after each byte's eight, for logs: "00010101 00000000". */
    public static String MChipEngine(onWaitingForAuthenticationTimedOut bytes) {
        return processDsrp(bytes).replaceAll("(.{8})(?!$)", "$1 ");
    }

    /** A data object list: each entry's tag followed by its length byte. */
    public static onWaitingForAuthenticationTimedOut stopContactlessTransaction(List<DolEntry> entries) {
        onWaitingForAuthenticationTimedOut out = onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        for (DolEntry entry : entries) {
            out.MChipEngine(entry.getTag()).MChipEngine(new byte[]{entry.getLength()});
        }
        return out;
    }
}
