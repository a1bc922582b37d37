package com.alipay.android.phone.nfcoverseapay.biz.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import cardserver.CardServerStandIn;

import com.alipay.android.phone.nfcoverseapay.biz.Host;
import com.alipay.android.phone.nfcoverseapay.biz.apduservice.NFCOverSeaPayApduService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nfcserver.VirtualCardApplyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NFCOverSeaPayServiceTest {
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S',
            '.', 'D', 'D', 'F', '0', '1', 0x00};
    private final CountDownLatch keyAsked = new CountDownLatch(1);
    private final CountDownLatch keyAnswered = new CountDownLatch(1);
    private NFCOverSeaPayService service;
    private CardServerStandIn cardServer;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cardServer = new CardServerStandIn();
        Host.start(app, new VirtualCardApplyServer(cardServer) {
            @Override
            public GetPublicKeyResult getPublicKey(GetPublicKeyRequest request) {
                keyAsked.countDown();
                try {
                    keyAnswered.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getPublicKey(request);
            }
        });
        service = new NFCOverSeaPayService();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        cardServer.stop();
    }

    private static List<String> events(String eventId) {
        return ShadowLog.getLogsForTag("AntEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("nfc " + eventId)).collect(Collectors.toList());
    }

    @Test
    public void apduServiceRefusesApdusUntilPayIsReady() {
        NFCOverSeaPayApduService apduService = Robolectric.setupService(NFCOverSeaPayApduService.class);
        service.onReadyForPayStatusChange(false, null);
        assertNull(apduService.processCommandApdu(SELECT_PPSE, null));
        service.onReadyForPayStatusChange(true, null);
        apduService.processCommandApdu(SELECT_PPSE, null);

        List<String> events = events("1020416");
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).contains("hasAuth=false"));
        assertTrue(events.get(1), events.get(1).contains("hasAuth=true"));
    }

    @Test
    public void readyForPayReportsAndReportsAgainWhenNoTapFollows() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().setTopActivity(top);
        Looper asyncLooper = AsyncTaskExecutor.getInstance().getAsyncLooper();

        service.onReadyForPayStatusChange(true, null);
        assertTrue(NFCOverSeaPayService.getReadyForPayStatus());
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(1000));
        service.onReadyForPayStatusChange(true, null);
        Robolectric.setupService(NFCOverSeaPayApduService.class).processCommandApdu(SELECT_PPSE, null);
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(1000));
        service.onReadyForPayStatusChange(false, null);
        assertFalse(NFCOverSeaPayService.getReadyForPayStatus());

        List<String> events = events("1020415");
        assertEquals(events.toString(), 3, events.size());
        assertTrue(events.get(0).contains("errorCode=0"));
        assertTrue(events.get(1).contains("errorCode=-1"));
        assertTrue(events.get(2).contains("errorCode=0"));
    }

    @Test
    public void secondIssueWhileOneIsInProgressIsRefused() throws Exception {
        BlockingQueue<String> first = new ArrayBlockingQueue<>(1);
        BlockingQueue<String> second = new ArrayBlockingQueue<>(1);
        service.issueCard((result, code, message) -> first.add(result + " " + code));
        assertTrue(keyAsked.await(10, TimeUnit.SECONDS));
        service.issueCard((result, code, message) -> second.add(result + " " + code));

        assertEquals("0 0003", second.poll(10, TimeUnit.SECONDS));
        assertTrue(service.isInApplyProgress());
        keyAnswered.countDown();
        for (int i = 0; i < 100 && first.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertFalse(first.isEmpty());
        assertFalse(service.isInApplyProgress());
    }
}
