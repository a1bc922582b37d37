/*
 * Static helpers that convert between numbers and byte data. One turns the byte array it is given
 * into a long by parsing a decimal string. The other packs a long into BCD bytes. Both first let
 * the patch hook in 支 supply the result, and run their own body only when it declines.
 */
package com.sylatix.mchipengine.utils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public enum processDsrp {
    /**
     * No constants are declared, so the enum has no instances and only holds static members.
     */
    ;

    /**
     * The patch hook is null unless set from outside. Each method checks it first and passes its
     * own id string, "1" or "2".
     */
    public static ChangeQuickRedirect 支;

    public static long MChipEngine(byte[] pdol) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(pdol, null, 支, "1", byte[].class, long.class);
            if (proxy.isSupported) {
                return ((Long) proxy.result).longValue();
            }
        }
        // Long.parseLong throws NumberFormatException if the produced string is not a decimal
        // number that fits in a long.
        return Long.parseLong(onWaitingForAuthenticationTimedOut.processDsrp(pdol).processApdu());
    }

    /**
     * Packs the decimal digits of the value as BCD, two digits per byte, most significant first.
     */
    public static byte[] processApdu(long val) {
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(Long.valueOf(val), null, 支, "2", long.class, byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        long longValue = val;
        int size = 0;
        // Counting digits by repeated division gives 0 for a val of 0, so zero yields an empty
        // array.
        while (longValue != 0) {
            longValue /= 10;
            size++;
        }
        int dataLen = 0;
        // dataLen is size divided by two, rounded up, so 5 digits need 3 bytes.
        if (size % 2 == 0) {
            dataLen = size / 2;
        } else {
            dataLen = (size + 1) / 2;
        }
        byte[] output = new byte[dataLen];
        for (int i = 0; i < size; i++) {
            byte converted = (byte) (val % 10);
            int dataIdx = i / 2;
            if (i % 2 == 0) {
                output[dataIdx] = converted;
            } else {
                // Odd positions go into the high nibble above the digit already stored, so digits
                // 5 then 4 make 0x45.
                output[dataIdx] = (byte) ((byte) (converted << 4) | output[dataIdx]);
            }
            val /= 10;
        }
        // Digits were stored least significant first, so reversing the bytes puts the most
        // significant pair first. For 12345 the loop builds 45 23 01 and this turns it into 01 23
        // 45, with the odd digit count leaving a zero high nibble.
        for (int i2 = 0; i2 < dataLen / 2; i2++) {
            byte temp = output[i2];
            output[i2] = output[(dataLen - i2) - 1];
            output[(dataLen - i2) - 1] = temp;
        }
        return output;
    }
}
