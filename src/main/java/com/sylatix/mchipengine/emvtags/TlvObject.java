package com.sylatix.mchipengine.emvtags;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * One BER-TLV data object: a tag of one or more bytes, a length in short or long form, and a
 * value, which for a constructed object is the concatenation of its children.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TlvObject {
    private final onWaitingForAuthenticationTimedOut tag;
    private final onWaitingForAuthenticationTimedOut value;

    public TlvObject(onWaitingForAuthenticationTimedOut tag, onWaitingForAuthenticationTimedOut value) {
        byte[] tagBytes = tag.processQrcTransaction();
        if (tagLength(tagBytes, 0) != tagBytes.length) {
            throw new com.sylatix.mchipengine.emvtags.d.processQrcTransaction("Invalid tag: " + tag.processApdu());
        }
        this.tag = onWaitingForAuthenticationTimedOut.processApdu(tag);
        this.value = value == null ? onWaitingForAuthenticationTimedOut.processQrcTransaction(0) : onWaitingForAuthenticationTimedOut.processApdu(value);
    }

    /** A constructed object whose value holds the children in order. */
    public TlvObject(onWaitingForAuthenticationTimedOut tag, Collection<TlvObject> children) {
        this(tag, concat(children.toArray(new TlvObject[0])));
    }

    public TlvObject(onWaitingForAuthenticationTimedOut tag, TlvObject[] children) {
        this(tag, concat(children));
    }

    private static onWaitingForAuthenticationTimedOut concat(TlvObject[] children) {
        onWaitingForAuthenticationTimedOut out = onWaitingForAuthenticationTimedOut.processQrcTransaction(0);
        for (TlvObject child : children) {
            out.MChipEngine(child.getBytes().processQrcTransaction());
        }
        return out;
    }

    public final onWaitingForAuthenticationTimedOut getTag() {
        return this.tag;
    }

    public final onWaitingForAuthenticationTimedOut getValue() {
        return this.value;
    }

    /** The encoded length field: one byte below 128, else 81, 82 or 83 and the length. */
    public final onWaitingForAuthenticationTimedOut getLength() {
        int length = this.value.processDsrp();
        if (length < 0x80) {
            return onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) length);
        }
        int size = length <= 0xFF ? 1 : length <= 0xFFFF ? 2 : 3;
        onWaitingForAuthenticationTimedOut out = onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) (0x80 | size));
        for (int i = size - 1; i >= 0; i--) {
            out.MChipEngine(new byte[]{(byte) (length >> (8 * i))});
        }
        return out;
    }

    /** Tag, length and value. */
    public final onWaitingForAuthenticationTimedOut getBytes() {
        return onWaitingForAuthenticationTimedOut.processApdu(this.tag)
                .MChipEngine(getLength().processQrcTransaction())
                .MChipEngine(this.value.processQrcTransaction());
    }

    /** Parses the one object at the start of data; bytes after it are ignored. */
    public static TlvObject parseBytes(byte[] data) {
        if (data == null) {
            throw new com.sylatix.mchipengine.emvtags.d.onTransactionComplete("Null input: data");
        }
        int[] end = new int[1];
        return parse(data, 0, end);
    }

    /** Parses the objects from offset to the end of data, keyed by tag in their order. */
    public static LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> parseMultipleTlvsFromBytes(byte[] data, int offset) {
        if (data == null) {
            throw new com.sylatix.mchipengine.emvtags.d.onTransactionComplete("Null input: data");
        }
        LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> result = new LinkedHashMap<>();
        int[] end = new int[]{offset};
        while (end[0] < data.length) {
            TlvObject tlv = parse(data, end[0], end);
            result.put(tlv.getTag(), tlv);
        }
        return result;
    }

    public static LinkedHashMap<onWaitingForAuthenticationTimedOut, TlvObject> parseMultipleTlvsFromBytes(onWaitingForAuthenticationTimedOut data, int offset) {
        return parseMultipleTlvsFromBytes(data.processQrcTransaction(), offset);
    }

    private static TlvObject parse(byte[] data, int offset, int[] end) {
        int tagLength = tagLength(data, offset);
        if (tagLength < 0) {
            throw new com.sylatix.mchipengine.emvtags.d.processQrcTransaction("Incomplete tag at " + offset);
        }
        int position = offset + tagLength;
        if (position >= data.length) {
            throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("No length after tag at " + offset);
        }
        int length = data[position++] & 0xFF;
        if (length > 0x80) {
            int size = length & 0x7F;
            if (size > 3 || position + size > data.length) {
                throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("Invalid length field at " + offset);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                length = (length << 8) | (data[position++] & 0xFF);
            }
        } else if (length == 0x80) {
            throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("Indefinite length at " + offset);
        }
        if (position + length > data.length) {
            throw new com.sylatix.mchipengine.emvtags.d.MChipEngine("Length " + length + " runs past the data at " + offset);
        }
        byte[] tag = new byte[tagLength];
        System.arraycopy(data, offset, tag, 0, tagLength);
        byte[] value = new byte[length];
        System.arraycopy(data, position, value, 0, length);
        end[0] = position + length;
        return new TlvObject(onWaitingForAuthenticationTimedOut.processDsrp(tag), onWaitingForAuthenticationTimedOut.processDsrp(value));
    }

    /**
     * The byte count of the tag at offset: one byte, or, when its low five bits are all set, the
     * bytes up to the first one with the high bit clear. -1 when data ends before the tag does.
     */
    private static int tagLength(byte[] data, int offset) {
        if (offset >= data.length) {
            return -1;
        }
        int position = offset;
        if ((data[position] & 0x1F) == 0x1F) {
            do {
                position++;
                if (position >= data.length) {
                    return -1;
                }
            } while ((data[position] & 0x80) != 0);
        }
        return position + 1 - offset;
    }

    @Override
    public String toString() {
        return getBytes().processApdu();
    }
}
