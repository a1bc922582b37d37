/*
 * Pushes messages of the virtual-card business type through the host's long-link sync service and
 * checks which local broadcasts VirtualCardSyncService turns them into. The static lockIssue flag
 * marks an issue in progress and decides between the session and provisioning routes, and tearDown
 * resets it. Each payload is wrapped into a one-element array under a pl field before it is
 * pushed.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.android.phone.nfcoverseapay.biz.Host;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardSyncServiceTest {
    /**
     * Every broadcast the receiver gets, in arrival order.
     */
    private final List<Intent> received = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
        }
    };
    private LongLinkSyncService sync;
    private VirtualCardSyncService syncService;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // No card server or apply server is given; only the returned sync service is used.
        sync = Host.start(app, null, null);
        syncService = new VirtualCardSyncService();
        // Registers the service for the virtual-card sync type, so pushes reach it.
        VirtualCardSyncService.registerVirtualSync(syncService);
        IntentFilter filter = new IntentFilter(VirtualCardSyncService.SESSION_NOTIFY);
        filter.addAction(VirtualCardSyncService.PROVISION_NOTIFY);
        filter.addAction(VirtualCardSyncService.ACTIVATE_NOTIFY);
        // Listens for all three actions, so a message sent the wrong way shows up as the wrong
        // action rather than as nothing.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        // lockIssue is static, so it must be cleared or the next test would start as if an issue
        // were in progress.
        VirtualCardSyncService.lockIssue.set(false);
    }

    private void push(String payload) {
        sync.push(new SyncMessage(VirtualCardSyncService.VIRTUAL_SYNC_BIZ_TYPE, "[{\"pl\":" + payload + "}]"));
        // Running the main looper delivers the local broadcasts before the test asserts on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationGoesToTheSessionReceiverOrDuringAnIssueToTheProvisioning() {
        String payload = "{\"paymentAppInstanceId\":\"I1\",\"requestId\":\"R1\",\"notificationData\":\"TkQ=\"}";
        // Outside an issue, a full notification goes out as SESSION_NOTIFY.
        push(payload);
        VirtualCardSyncService.lockIssue.set(true);
        // During an issue the same payload goes out as PROVISION_NOTIFY, with its instance id,
        // request id and notification data copied into the extras.
        push(payload);
        // A notification with no instance id or request id gives no broadcast during an issue.
        push("{\"notificationData\":\"TkQ=\"}");

        assertEquals(2, received.size());
        assertEquals(VirtualCardSyncService.SESSION_NOTIFY, received.get(0).getAction());
        assertEquals(VirtualCardSyncService.PROVISION_NOTIFY, received.get(1).getAction());
        assertEquals("I1", received.get(1).getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_KEY_INSTANCE_ID));
        assertEquals("R1", received.get(1).getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_KEY_REQUEST_ID));
        assertEquals("TkQ=", received.get(1).getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_NOTIFICATION));
        // The sync service counts all three messages, broadcast or not.
        assertEquals(3, sync.received.get());
    }

    @Test
    public void firstActiveTokenIsBroadcastOnlyDuringAnIssue() {
        String payload = "{\"paymentAppInstanceId\":\"I1\",\"tokens\":[{\"tokenUniqueReference\":\"T0\",\"status\":\"INACTIVE\"},"
                + "{\"tokenUniqueReference\":\"T1\",\"status\":\"ACTIVE\"},{\"tokenUniqueReference\":\"T2\",\"status\":\"ACTIVE\"}]}";
        // Outside an issue this token list gives no broadcast.
        push(payload);
        VirtualCardSyncService.lockIssue.set(true);
        // A listener for instance I1 is registered before the second push; its callback does
        // nothing here.
        syncService.registerActivateListener(new VirtualActivateNotificationListener() {
            @Override
            public void onActivateNotify(ActivateSyncTokens token) {
            }

            @Override
            public String getPaymentInstanceId() {
                return "I1";
            }
        });
        push(payload);

        // Of T0 INACTIVE, T1 ACTIVE and T2 ACTIVE, only T1, the first active token, is broadcast,
        // along with its status.
        assertEquals(1, received.size());
        assertEquals(VirtualCardSyncService.ACTIVATE_NOTIFY, received.get(0).getAction());
        assertEquals("T1", received.get(0).getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_TUR));
        assertEquals("ACTIVE", received.get(0).getStringExtra(VirtualCardSyncService.VIRTUAL_SYNC_STATUS));
    }

    @Test
    public void clearCommandResetsTheSdkInsteadOfPassingTheNotificationOn() {
        // With clearMcSdkData true the notification data goes out as no broadcast at all, yet the
        // message is still counted as received once.
        push("{\"clearMcSdkData\":true,\"paymentAppInstanceId\":\"I1\",\"notificationData\":\"TkQ=\"}");

        assertEquals(0, received.size());
        assertEquals(1, sync.received.get());
    }
}
