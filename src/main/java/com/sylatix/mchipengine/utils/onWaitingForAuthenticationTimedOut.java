package com.sylatix.mchipengine.utils;

import com.alipay.mobile.framework.MpaasClassInfo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * A growable array of bytes, the engine's common carrier for tags, lengths, values and APDUs.
 * The appending and writing methods change this instance; the others return new ones.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class onWaitingForAuthenticationTimedOut {
    private byte[] bytes;

    private onWaitingForAuthenticationTimedOut(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of the given bytes; null gives an empty array. */
    public static onWaitingForAuthenticationTimedOut processDsrp(byte[] bytes) {
        return new onWaitingForAuthenticationTimedOut(bytes == null ? new byte[0] : bytes.clone());
    }

    /** One byte. */
    public static onWaitingForAuthenticationTimedOut processQrcTransaction(byte value) {
        return new onWaitingForAuthenticationTimedOut(new byte[]{value});
    }

    /** The given number of zero bytes. */
    public static onWaitingForAuthenticationTimedOut processQrcTransaction(int length) {
        return new onWaitingForAuthenticationTimedOut(new byte[length]);
    }

    /** Parses hexadecimal text of either case; an odd length gets a leading zero. */
    public static onWaitingForAuthenticationTimedOut MChipEngine(String hex) {
        String text = hex.length() % 2 == 0 ? hex : "0" + hex;
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int high = Character.digit(text.charAt(i * 2), 16);
            int low = Character.digit(text.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return new onWaitingForAuthenticationTimedOut(out);
    }

    /** Two bytes, most significant first. */
    public static onWaitingForAuthenticationTimedOut MChipEngine(char value) {
        return new onWaitingForAuthenticationTimedOut(new byte[]{(byte) (value >> 8), (byte) value});
    }

    public static onWaitingForAuthenticationTimedOut processApdu(onWaitingForAuthenticationTimedOut other) {
        return processDsrp(other.bytes);
    }

    /** The first length bytes, padded with zeros when the array is shorter. */
    public static onWaitingForAuthenticationTimedOut stopContactlessTransaction(byte[] bytes, int length) {
        return new onWaitingForAuthenticationTimedOut(Arrays.copyOf(bytes, length));
    }

    public final byte[] processQrcTransaction() {
        return this.bytes.clone();
    }

    /** Upper-case hexadecimal text. */
    public final String processApdu() {
        StringBuilder sb = new StringBuilder(this.bytes.length * 2);
        for (byte b : this.bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /** The bytes read as ASCII text. */
    public final String MChipEngine() {
        return new String(this.bytes, StandardCharsets.US_ASCII);
    }

    public final String stopContactlessTransaction() {
        return Base64.getEncoder().encodeToString(this.bytes);
    }

    public final int processDsrp() {
        return this.bytes.length;
    }

    /** Sets the length: zeros are added on the left, or the leftmost bytes are dropped. */
    public final onWaitingForAuthenticationTimedOut processDsrp(int length) {
        byte[] out = new byte[length];
        int copy = Math.min(length, this.bytes.length);
        System.arraycopy(this.bytes, this.bytes.length - copy, out, length - copy, copy);
        this.bytes = out;
        return this;
    }

    /** The bytes from start up to, not including, end. */
    public final onWaitingForAuthenticationTimedOut processApdu(int start, int end) {
        return new onWaitingForAuthenticationTimedOut(Arrays.copyOfRange(this.bytes, start, end));
    }

    public final byte MChipEngine(int index) {
        return this.bytes[index];
    }

    public final void MChipEngine(int index, byte value) {
        this.bytes[index] = value;
    }

    public final onWaitingForAuthenticationTimedOut MChipEngine(byte[] tail) {
        byte[] out = Arrays.copyOf(this.bytes, this.bytes.length + tail.length);
        System.arraycopy(tail, 0, out, this.bytes.length, tail.length);
        this.bytes = out;
        return this;
    }

    /** Writes data over the bytes from offset on. */
    public final void processApdu(int offset, byte[] data) {
        System.arraycopy(data, 0, this.bytes, offset, data.length);
    }

    public final void processQrcTransaction(int offset, byte[] source, int sourceOffset, int length) {
        System.arraycopy(source, sourceOffset, this.bytes, offset, length);
    }

    /** Appends a status word. */
    public final onWaitingForAuthenticationTimedOut processQrcTransaction(char statusWord) {
        return MChipEngine(new byte[]{(byte) (statusWord >> 8), (byte) statusWord});
    }

    public final boolean onWaitingForAuthenticationTimedOut() {
        for (byte b : this.bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof onWaitingForAuthenticationTimedOut && Arrays.equals(this.bytes, ((onWaitingForAuthenticationTimedOut) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return processApdu();
    }
}
