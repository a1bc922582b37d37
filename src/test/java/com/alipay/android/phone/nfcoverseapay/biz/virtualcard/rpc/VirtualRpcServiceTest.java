/*
 * Checks that VirtualRpcService puts the user id into every request it sends and the device data
 * into the token apply, by starting the host with a dynamic proxy for VirtualCardApplyFacade that
 * records each call's first argument and answers null.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.nfcoverseapay.biz.Host;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualRpcServiceTest {
    private static final String UID = "2088000000000001";

    @Test
    public void eachRequestCarriesTheUserAndTheApplyCarriesTheDevice() throws Exception {
        List<Object> requests = new ArrayList<>();
        // No card server is given; every facade method called on the proxy lands in this one
        // handler, whatever its name.
        Host.start(RuntimeEnvironment.getApplication(), null, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VirtualCardApplyFacade.class}, (proxy, method, args) -> {
                    requests.add(args[0]);
                    return null;
                }));
        VirtualRpcService rpc = new VirtualRpcService();
        rpc.applyToken(UID, "0A0B", "FP", "INSTANCE", "CERT", "924", "en");
        rpc.getPublicKey(UID);
        rpc.getTokenNotification("INSTANCE", UID);
        rpc.queryTokenStatus(UID);
        rpc.reopenNfcService(UID);

        // One request per RPC call above, in call order, so index 0 is the apply and index 2 the
        // notification query.
        assertEquals(5, requests.size());
        for (Object request : requests) {
            // getUserId is looked up by reflection on each request's own class, and the class's
            // simple name labels a failing assertion.
            assertEquals(request.getClass().getSimpleName(), UID, request.getClass().getMethod("getUserId").invoke(request));
        }
        ApplyNfcTokenRequest apply = (ApplyNfcTokenRequest) requests.get(0);
        // The apply's positional arguments map to rgk, device fingerprint, instance id, public key
        // fingerprint and payment app id; the last argument, "en", is not checked.
        assertEquals("0A0B", apply.getRgk());
        assertEquals("FP", apply.getDeviceFingerprint());
        assertEquals("INSTANCE", apply.getPaymentAppInstanceId());
        assertEquals("CERT", apply.getPublicKeyFingerprint());
        assertEquals("924", apply.getPaymentAppId());
        // The device info is filled in by the service itself, with ANDROID as the OS name.
        assertEquals("ANDROID", apply.getDeviceInfo().getOsName());
        assertEquals("INSTANCE", ((GetTokenUpdatedNotificationRequest) requests.get(2)).getPaymentAppInstanceId());
    }
}
