/*
 * Checks the byte conversions in Utils and ByteArray, and the flexjson setup that writes byte
 * arrays as hex and drops nulls. Holder gives the JSON round trip one byte array and one string to
 * work on.
 */
package com.sylatix.mpsdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

/** The hex, Base64 and JSON forms in which keys, cryptograms and profiles travel and are stored. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Public fields, so flexjson can read and set them directly.
     */
    public static class Holder {
        public byte[] sessionCode;
        public String version;
    }

    @Test
    public void hexRoundTripsOnEvenAndOddInput() {
        // Hex input is read in either case, and output is upper case.
        assertArrayEquals(new byte[]{0x0A, 0x1B, (byte) 0xFF}, ByteArray.of("0a1BfF").getBytes());
        assertEquals("0A1BFF", ByteArray.of(new byte[]{0x0A, 0x1B, (byte) 0xFF}).toHexString());
        // A country code written as Integer.toString(840, 16) has three digits.
        assertArrayEquals(new byte[]{0x03, 0x48}, ByteArray.of(Integer.toString(840, 16)).getBytes());
        // Worked case: 840 is 0x348, three digits, so a zero is put in front, giving bytes 03 48
        // and text 0348.
        assertEquals("0348", ByteArray.of("348").toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexRejectsOtherCharacters() {
        // A non-hex character is rejected with an exception, not skipped.
        Utils.fromHexStringToByteArray("0G");
    }

    @Test
    public void base64DecodesOddAndEvenLengths() {
        // Five bytes encode with one padding character and four with two; the bytes FB FF 00
        // encode as +/8A, which covers both non-alphanumeric Base64 characters.
        byte[] odd = {1, 2, 3, 4, 5};
        byte[] even = {(byte) 0xFB, (byte) 0xFF, 0, 7};
        assertArrayEquals(odd, Utils.decodeBase64(Base64.encode(odd, Base64.NO_WRAP)));
        assertArrayEquals(even, Utils.decodeBase64(Base64.encode(even, Base64.NO_WRAP)));
    }

    @Test
    public void jsonWritesBytesAsHexAndLeavesNullsOut() {
        Holder holder = new Holder();
        holder.sessionCode = new byte[]{0x12, (byte) 0xAB};
        // sessionCode is named for inclusion and the class property is excluded. The null version
        // field is dropped by the transformer registered for void, the type flexjson uses for
        // nulls.
        String json = new JSONSerializer().exclude("*.class").include("sessionCode")
                .transform(new NativeByteArrayTransformer(), byte[].class)
                .transform(new SuppressNullTransformer(), void.class)
                .serialize(holder);
        assertEquals("{\"sessionCode\":\"12AB\"}", json);
        assertFalse(json.contains("version"));
        // The object factory bound to the sessionCode path turns the hex string back into bytes,
        // and version stays null because it was never written.
        Holder read = new JSONDeserializer<Holder>().use(new NativeByteArrayObjectFactory(), "sessionCode")
                .deserialize(json, Holder.class);
        assertArrayEquals(holder.sessionCode, read.sessionCode);
        assertNull(read.version);
    }
}
