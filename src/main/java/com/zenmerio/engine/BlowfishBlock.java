/*
 * Transforms one 64-bit block, held as two ints, through Feistel rounds whose round value mixes
 * four S-box lookups, and writes the result words to out[0] and out[1]. During decryption
 * processBlock changes the caller's P-array in place via reverseWords and restores it before
 * writing out, so no other thread may read that array while a decrypt runs.
 */
package com.zenmerio.engine;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class BlowfishBlock {
    public static ChangeQuickRedirect 支;

    public static void reverseWords(int[] words) {
        if (支 == null || !PatchProxy.proxy(words, null, 支, "1", int[].class, Void.TYPE).isSupported) {
            // Swaps from both ends inward: {a,b,c,d,e} takes length/2 = 2 swaps and c stays in
            // place, and an empty array is left unchanged.
            for (int i = 0; i < words.length / 2; i++) {
                int tmp = words[i];
                words[i] = words[(words.length - i) - 1];
                words[(words.length - i) - 1] = tmp;
            }
        }
    }

    // Runs the Feistel rounds over one block; when encrypt is false the P-array is
    // temporarily reversed so the same rounds decrypt.
    public static void processBlock(int left, int right, boolean encrypt, int rounds, int[] pArray, int[][] sBoxes, int[] out) {
        if (支 == null || !PatchProxy.proxy(new Object[]{Integer.valueOf(left), Integer.valueOf(right), Boolean.valueOf(encrypt), Integer.valueOf(rounds), pArray, sBoxes, out, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, int[].class, int[][].class, int[].class, Void.TYPE}, null, 支, "0").isSupported) {
            if (!encrypt) {
                reverseWords(pArray);
            }
            int round = 0;
            while (round < rounds) {
                int x = left ^ pArray[round];
                left = (((sBoxes[0][x >>> 24] + sBoxes[1][(x >>> 16) & 255]) ^ sBoxes[2][(x >>> 8) & 255]) + sBoxes[3][x & 255]) ^ right;
                round++;
                right = x;
            }
            // With 16 rounds and 18 P words, the rounds use P[0..15] and these two lines use P[16]
            // and P[17]; after reversal, decryption uses the original P[17] down to P[2], then
            // P[1] and P[0].
            int outRight = left ^ pArray[pArray.length - 2];
            int outLeft = right ^ pArray[pArray.length - 1];
            if (!encrypt) {
                reverseWords(pArray);
            }
            out[0] = outLeft;
            out[1] = outRight;
        }
    }
}
