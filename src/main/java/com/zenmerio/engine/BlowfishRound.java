/*
 * Computes one Feistel round value from the four S-boxes in MChipEngine.ChipEngineTables and
 * reverses int arrays in place. The static lock, rounds, size and count fields are never read or
 * written by this class.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class BlowfishRound {
    public static ChangeQuickRedirect 支;
    public static final Object lock = new Object();
    public static int rounds = 0;
    public static int size = 0;
    public static int count = 0;

    public static void reverseWords(int[] words) {
        if (支 == null || !PatchProxy.proxy(words, null, 支, "2", int[].class, Void.TYPE).isSupported) {
            // Swaps words[i] with words[length-1-i] across the first half, so the middle word of
            // an odd-length array stays put; this matches BlowfishBlock.reverseWords.
            for (int i = 0; i < words.length / 2; i++) {
                int tmp = words[i];
                words[i] = words[(words.length - i) - 1];
                words[(words.length - i) - 1] = tmp;
            }
        }
    }

    // Blowfish F function: ((S0 + S1) ^ S2) + S3
    public static int tableRound(int i) {
        Integer num;
        if (支 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(Integer.valueOf(i), null, 支, "1", Integer.TYPE, Integer.TYPE);
            if (proxy.isSupported) {
                num = (Integer) proxy.result;
                return num.intValue();
            }
        }
        int[][] sBoxes = MChipEngine.ChipEngineTables.sBoxes;
        // Each byte of i picks one entry: i = 0x01020304 reads sBoxes[0][1], sBoxes[1][2],
        // sBoxes[2][3] and sBoxes[3][4], and the additions wrap modulo 2^32.
        num = Integer.valueOf(((sBoxes[0][i >>> 24] + sBoxes[1][(i >>> 16) & 255]) ^ sBoxes[2][(i >>> 8) & 255]) + sBoxes[3][i & 255]);
        return num.intValue();
    }
}
