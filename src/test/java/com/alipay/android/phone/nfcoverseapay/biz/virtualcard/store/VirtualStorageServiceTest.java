/*
 * Checks that VirtualStorageService, backed by AlipaySPStorage on the test application, stores and
 * clears the TUR kept per user, the instance id kept per TUR only in hashed form, and the apply
 * request id.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.nfcoverseapay.biz.spi.AlipaySPStorage;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.DeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VirtualStorageServiceTest {

    @Test
    public void idsAreKeptPerUserAndTurAndTheInstanceIdOnlyHashed() {
        VirtualStorageService storage = new VirtualStorageService(new AlipaySPStorage(RuntimeEnvironment.getApplication()));
        storage.storeTur("2088000000000001", "TUR1");
        storage.storeInstanceId("TUR1", "INSTANCE1");
        storage.storeApplyRequestId("REQUEST1");

        assertEquals("TUR1", storage.getTur("2088000000000001"));
        // A user with nothing stored reads back as an empty string, not null.
        assertEquals("", storage.getTur("2088000000000002"));
        // SessionRequestReceiver compares it with the hash of the pushed instance id
        assertEquals(DeviceHelper.toSHA256WithHexCode("INSTANCE1"), storage.getInstanceId("TUR1"));
        assertEquals("REQUEST1", storage.getApplyRequestId());

        // removeTur and clearStorage both return true here, and clearStorage also empties the
        // instance id kept under TUR1.
        assertTrue(storage.removeTur("2088000000000001"));
        assertEquals("", storage.getTur("2088000000000001"));
        assertTrue(storage.clearStorage());
        assertEquals("", storage.getInstanceId("TUR1"));
    }
}
