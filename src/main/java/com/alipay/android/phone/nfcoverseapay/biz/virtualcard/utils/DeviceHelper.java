/*
 * Static helpers that hash strings with SHA-256, encrypt bytes with AES after ISO 7816-style
 * padding, and build random alphanumeric identifiers. encryptData is the only caller of
 * addIso7816Padding here. generateNewInstanceId builds its value from generateRandomStr, which
 * draws from one shared SecureRandom over a 62-character alphabet. The three hashing methods
 * differ in charset, output form and failure handling: calculateDeviceIdSha256 returns raw digest
 * bytes, while getDeviceFingerprint and toSHA256WithHexCode return hex text. Each method first
 * offers its call to PatchProxy and returns the proxied result when it is marked supported.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils;

import com.alipay.dexaop.DexAOPEntry;
import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DeviceHelper {

    /**
     * Alphabet of 26 upper-case letters, 26 lower-case letters and 10 digits, 62 characters in
     * all, indexed by generateRandomStr.
     */
    private static final String CHAR_SET         = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    public static final byte[]  MC_SHARED_K      = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * A single SecureRandom shared by every generateRandomStr call.
     */
    private static final Random random           = new SecureRandom();
    private static final String LOG              = "DeviceHelper";
    public static ChangeQuickRedirect 支;

    public DeviceHelper() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * Appends 0x80 and then zero bytes so the length reaches the next multiple of blockSize.
     * Padding is always added, so aligned input gains a whole block. With blockSize 16, a 5-byte
     * input becomes 16 bytes with 0x80 at index 5, and a 16-byte input becomes 32 bytes with 0x80
     * at index 16. An empty input becomes one block that starts with 0x80.
     */
    private static byte[] addIso7816Padding(byte[] b, int blockSize) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[] { b, blockSize, byte[].class, int.class, byte[].class }, null, redirect, "2");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        // blockSize - (length % blockSize) lies between 1 and blockSize for a positive blockSize,
        // so output[b.length] below is always inside the array.
        byte[] output = new byte[b.length + (blockSize - (b.length % blockSize))];
        System.arraycopy(b, 0, output, 0, b.length);
        output[b.length] = (byte) 0x80; // Add a 80 at the end
        // others are 0 be default
        return output;
    }

    /**
     * Hashes the UTF-8 bytes of the string and returns the 32-byte digest. Any exception,
     * including the NullPointerException from a null argument, is swallowed and null is returned.
     */
    public static byte[] calculateDeviceIdSha256(String serverOtpString) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(serverOtpString, null, redirect, "3", String.class,
                byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(serverOtpString.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            //no op
        }
        return null;
    }

    /**
     * Encrypts the padded data with AES in ECB mode, so the output length equals the padded
     * length: for example, 20 data bytes give 32 bytes of ciphertext. A GeneralSecurityException,
     * such as one for a key of invalid length, is logged and null is returned. A null or empty key
     * makes the SecretKeySpec constructor throw IllegalArgumentException before the try block is
     * reached.
     */
    public static byte[] encryptData(byte[] data, byte[] key) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[] { data, key, byte[].class, byte[].class, byte[].class }, null, redirect, "4");
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }

        SecretKeySpec dek = new SecretKeySpec(key, "AES");
        byte[] cryptoText;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Padding has to come first, because NoPadding rejects input that is not a multiple of
            // the 16-byte AES block.
            byte[] myPlainText = addIso7816Padding(data, 16);
            cipher.init(Cipher.ENCRYPT_MODE, dek);
            cryptoText = DexAOPEntry.javax_crypto_Cipher_doFinal_proxy(cipher, myPlainText);
            return cryptoText;
        } catch (GeneralSecurityException e) {
            VirtualCardLogger.error(LOG, "", e);
        }
        return null;
    }

    /**
     * Concatenates a 24-character random prefix, tokenRefId and an 8-character random suffix. A
     * 10-character tokenRefId therefore yields a 42-character id.
     */
    public static String generateNewInstanceId(String stableHardwareId, String tokenRefId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(
                new Object[] { stableHardwareId, tokenRefId, String.class, String.class, String.class }, null,
                redirect, "5");
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        final String prefix = generateRandomStr(24);
        return prefix + tokenRefId + generateRandomStr(8);
    }

    /**
     * Returns length characters, each picked independently and uniformly from CHAR_SET with the
     * shared SecureRandom. A length below 1 throws IllegalArgumentException instead of returning
     * an empty string.
     */
    public static String generateRandomStr(int length) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(Integer.valueOf(length), null, redirect, "6", int.class,
                String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        if (length < 1) throw new IllegalArgumentException(
            "Length must be at least 1");

        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields 0 to 61, which is always a valid index into CHAR_SET.
            sb.append(CHAR_SET.charAt(random.nextInt(CHAR_SET.length())));
        }
        return sb.toString();
    }

    /**
     * Hashes hexDeviceId as text in the platform default charset, without decoding it from hex,
     * and returns the digest as hex through Utils. If no SHA-256 provider is available, the
     * failure is logged and null is returned.
     */
    public static String getDeviceFingerprint(String hexDeviceId) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(hexDeviceId, null, redirect, "7", String.class,
                String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        byte[] buf = hexDeviceId.getBytes();
        // The buffer is exactly buf.length long, so b_.array() below returns an array whose
        // content equals buf.
        ByteBuffer b_ = ByteBuffer.wrap(new byte[buf.length]);
        b_.put(buf);

        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            VirtualCardLogger.error(LOG, "getDeviceFingerprint failed", e);
            return null;
        }

        byte[] sha_10F_2A = digest.digest(b_.array());

        return Utils.fromByteArrayToHexString(sha_10F_2A);
    }

    /**
     * Produces the same digest as calculateDeviceIdSha256 but as hex text through ByteArrayUtils.
     * Unlike getDeviceFingerprint, it always encodes the input as UTF-8, and any exception,
     * including one from a null argument, yields null.
     */
    public static String toSHA256WithHexCode(String s) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(s, null, redirect, "8", String.class, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            byte[] hashbytes = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            return ByteArrayUtils.byteArrayToHexString(hashbytes);
        } catch (Exception e) {
            //no op
        }
        return null;
    }

}
