package com.sylatix.mpsdk.utils.bytes;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte sequence that the SDK hands around, read and written as hex text.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ByteArray {
    private final byte[] mBytes;

    private ByteArray(byte[] bytes) {
        this.mBytes = bytes;
    }

    /**
     * A copy of the given bytes; null gives an empty array.
     */
    public static ByteArray of(byte[] bytes) {
        return new ByteArray(bytes == null ? new byte[0] : Arrays.copyOf(bytes, bytes.length));
    }

    /**
     * The bytes that the hex text stands for (see Utils.fromHexStringToByteArray).
     */
    public static ByteArray of(String hex) {
        return new ByteArray(Utils.fromHexStringToByteArray(hex));
    }

    public static ByteArray of(byte value) {
        return new ByteArray(new byte[]{value});
    }

    /**
     * The two bytes of the char, high byte first: '\u6985' gives 69 85.
     */
    public static ByteArray of(char value) {
        return new ByteArray(new byte[]{(byte) (value >> 8), (byte) value});
    }

    /**
     * A zero-filled array of the given length.
     */
    public static ByteArray get(int length) {
        return new ByteArray(new byte[length]);
    }

    public byte[] getBytes() {
        return mBytes;
    }

    public int getLength() {
        return mBytes.length;
    }

    public void fill(byte value) {
        Arrays.fill(mBytes, value);
    }

    /**
     * Copies the bytes in, starting at the offset.
     */
    public void setBytes(int offset, byte[] bytes) {
        System.arraycopy(bytes, 0, mBytes, offset, bytes.length);
    }

    public boolean isEqual(ByteArray other) {
        return other != null && Arrays.equals(mBytes, other.mBytes);
    }

    public String toUtf8String() {
        return new String(mBytes, StandardCharsets.UTF_8);
    }

    public String toHexString() {
        return Utils.fromByteArrayToHexString(mBytes);
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
