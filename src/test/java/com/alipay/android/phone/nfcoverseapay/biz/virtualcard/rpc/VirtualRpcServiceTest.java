package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.nfcoverseapay.biz.Host;
import com.alipay.mobile.nfcserver.VirtualCardApplyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VirtualRpcServiceTest {

    @Test
    public void theServerKnowsTheUserWhoApplied() {
        Host.start(RuntimeEnvironment.getApplication(), new VirtualCardApplyServer("http://localhost/"));
        VirtualRpcService rpc = new VirtualRpcService();
        assertFalse(rpc.queryTokenStatus("2088000000000001").isSuccess());

        assertTrue(rpc.applyToken("2088000000000001", "RGK", "FP", "INSTANCE", "CERT", "924", "en").isSuccess());
        assertEquals("NORMAL", rpc.queryTokenStatus("2088000000000001").getStatus());
        assertTrue(rpc.reopenNfcService("2088000000000001").isSuccess());
        assertFalse(rpc.reopenNfcService("2088000000000002").isSuccess());
    }
}
