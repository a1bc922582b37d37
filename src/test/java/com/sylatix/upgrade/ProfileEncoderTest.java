/*
 * Builds profile graphs out of dynamic proxies, stores them with ProfileEncoder and reads them
 * back. One test reads through SdkCoreDigitizedCardProfileImpl.build alone and checks values from
 * each module. Another continues through DigitizedCardParser and DigitizedCardJson with a real
 * McbpCryptoEngine and checks the resulting card. A third writes an unrelated serialized object
 * and expects build to refuse it. Asserted values come from the proxy defaults in profile unless
 * the test's map overrides them by getter name.
 */
package com.sylatix.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidkeystore.AndroidKeyStoreProvider;

import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngine;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;
import com.sylatix.upgrade.card.DigitizedCardParser;
import com.sylatix.upgrade.codec.encoder.ProfileEncoder;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The separate-module upgrade stores a profile as a serialized SdkCore copy, and
 * SdkCoreDigitizedCardProfileImpl.build reads it back through ProfileObjectInputStream; the 2.0
 * structure step parses what it reads into the SDK's card.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEncoderTest {

    /**
     * A profile whose every getter answers from its name: the given value, else bytes of the name, 7,
     * true, nested profiles.
     */
    private static Object profile(Class<?> type, Map<String, Object> values) {
        // Nested profiles are created lazily, one per call, so the graph is only as deep as the
        // encoder walks it. The values map is shared by every level, so an override answers for
        // that getter name anywhere in the graph.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            if (values.containsKey(method.getName())) {
                return values.get(method.getName());
            } else if (returned == byte[].class) {
                return method.getName().getBytes();
            } else if (returned == int.class) {
                return 7;
            } else if (returned == boolean.class) {
                // Only getters starting with getPin answer true, so equals answers false.
                return method.getName().startsWith("getPin");
            } else if (returned == byte.class) {
                return (byte) 2;
            } else if (returned == String.class) {
                return "card-1";
            } else if (returned == String[].class) {
                return new String[]{"CDCVM"};
            } else if (returned.isArray()) {
                Object array = Array.newInstance(returned.getComponentType(), 1);
                Array.set(array, 0, profile(returned.getComponentType(), values));
                return array;
            }
            // Any other return type must be an interface, since Proxy implements only interfaces;
            // a class or an unhandled primitive type fails here.
            return profile(returned, values);
        });
    }

    @Test
    public void storedProfileReadsBackWithAllModules() {
        // With an empty map, every value comes from the defaults above.
        processQrcTransaction source = (processQrcTransaction) profile(processQrcTransaction.class, new HashMap<>());

        SdkCoreDigitizedCardProfileImpl read = SdkCoreDigitizedCardProfileImpl.build(new ProfileEncoder(source).encode());

        assertEquals("card-1", read.getDigitizedCardId());
        assertEquals(7, read.getMaximumPinTry());
        // Each expected byte array is the name of the getter that produced it, reached through
        // nested profiles and one-element arrays.
        assertArrayEquals("getRecordValue".getBytes(),
                read.getMppLiteModule().getContactlessPaymentData().getRecords()[0].getRecordValue());
        assertArrayEquals("getDq".getBytes(),
                read.getMppLiteModule().getContactlessPaymentData().getIccPrivateKeyCrtComponents().getDq());
        assertArrayEquals("getPan".getBytes(), read.getMppLiteModule().getRemotePaymentData().getPan());
        // getPinPreEntryAllowed starts with getPin, so its default is true.
        assertTrue(read.getBusinessLogicModule().getMagstripeCvmIssuerOptions().getPinPreEntryAllowed());
    }

    @Test
    public void twoZeroStepReadsTheStoredProfileAsTheSdksCard() throws Exception {
        // The AndroidKeyStore provider must be installed before the factory builds the engine.
        AndroidKeyStoreProvider.install();
        McbpCryptoEngine crypto = (McbpCryptoEngine) new McbpCryptoEngineFactory().getCryptoEngine(
                RuntimeEnvironment.getApplication(), (method, error) -> fail(method + ": " + error));
        Map<String, Object> values = new HashMap<>();
        values.put("getDigitizedCardId", "5413330089010434FFF0001");
        // A single byte, 0x2D, which the parsed card reports as the int 45.
        values.put("getCdol1RelatedDataLength", new byte[]{0x2D});
        // Each CRT component is 16 bytes of 0xC1, replacing the name-bytes default for these
        // getters at every depth.
        for (String part : new String[]{"getP", "getQ", "getDp", "getDq", "getU"}) {
            byte[] value = new byte[16];
            Arrays.fill(value, (byte) 0xC1);
            values.put(part, value);
        }
        byte[] stored = new ProfileEncoder((processQrcTransaction) profile(processQrcTransaction.class, values)).encode();

        // As DatabaseUpgrade.serializeCard reads a stored profile: the old-profile reader, then the parser.
        byte[] content = new DigitizedCardJson().getContent(
                DigitizedCardParser.parse(SdkCoreDigitizedCardProfileImpl.build(stored), crypto));

        DigitizedCard card = new DigitizedCardJson().getCard(content);
        assertEquals(ProfileVersion.V1, card.getVersion());
        // The expected PAN is the card id's first 16 digits packed two per byte, so eight bytes.
        assertArrayEquals(Hex.decodeHex("5413330089010434"), card.getPan());
        assertEquals(0x2D, card.getContactlessPaymentData().getCdol1RelatedDataLength());
        assertArrayEquals("getRecordValue".getBytes(), card.getContactlessPaymentData().getRecords().get(0).getRecordValue());
        assertArrayEquals("getTrack2Equivalent".getBytes(), card.getDsrpData().getTrack2EquivalentData());
        // initIccKey must accept the components after their trip through storage, parser and JSON,
        // and return 32.
        assertEquals(32, crypto.initIccKey(card.getContactlessPaymentData().getIccPrivateKeyCrtComponents()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherStoredClassesAreRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream, which flushes the serialized bytes before
        // toByteArray reads them.
        try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
            output.writeObject(new java.util.ArrayList<String>());
        }
        SdkCoreDigitizedCardProfileImpl.build(bytes.toByteArray());
    }
}
