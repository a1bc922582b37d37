package com.sylatix.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylatix.mpsdk.card.profile.SdkCoreDigitizedCardProfileImpl;
import com.sylatix.upgrade.codec.encoder.ProfileEncoder;
import com.sylatix.upgrade.d.e.c.e.processQrcTransaction;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The separate-module upgrade stores a profile as a serialized SdkCore copy, and
 * SdkCoreDigitizedCardProfileImpl.build reads it back through ProfileObjectInputStream.
 */
public class ProfileEncoderTest {

    /** A profile whose every getter answers from its name: bytes of the name, 7, true, nested profiles. */
    private static Object profile(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            if (returned == byte[].class) {
                return method.getName().getBytes();
            } else if (returned == int.class) {
                return 7;
            } else if (returned == boolean.class) {
                return method.getName().startsWith("getPin");
            } else if (returned == byte.class) {
                return (byte) 2;
            } else if (returned == String.class) {
                return "card-1";
            } else if (returned == String[].class) {
                return new String[]{"CDCVM"};
            } else if (returned.isArray()) {
                Object array = Array.newInstance(returned.getComponentType(), 1);
                Array.set(array, 0, profile(returned.getComponentType()));
                return array;
            }
            return profile(returned);
        });
    }

    @Test
    public void storedProfileReadsBackWithAllModules() {
        processQrcTransaction source = (processQrcTransaction) profile(processQrcTransaction.class);

        SdkCoreDigitizedCardProfileImpl read = SdkCoreDigitizedCardProfileImpl.build(new ProfileEncoder(source).encode());

        assertEquals("card-1", read.getDigitizedCardId());
        assertEquals(7, read.getMaximumPinTry());
        assertArrayEquals("getRecordValue".getBytes(),
                read.getMppLiteModule().getContactlessPaymentData().getRecords()[0].getRecordValue());
        assertArrayEquals("getDq".getBytes(),
                read.getMppLiteModule().getContactlessPaymentData().getIccPrivateKeyCrtComponents().getDq());
        assertArrayEquals("getPan".getBytes(), read.getMppLiteModule().getRemotePaymentData().getPan());
        assertTrue(read.getBusinessLogicModule().getMagstripeCvmIssuerOptions().getPinPreEntryAllowed());
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherStoredClassesAreRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream output = new ObjectOutputStream(bytes)) {
            output.writeObject(new java.util.ArrayList<String>());
        }
        SdkCoreDigitizedCardProfileImpl.build(bytes.toByteArray());
    }
}
