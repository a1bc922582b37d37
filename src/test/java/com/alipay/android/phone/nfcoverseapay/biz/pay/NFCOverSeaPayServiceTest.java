/*
 * Drives NFCOverSeaPayService end to end under Robolectric, against a CardServerStandIn started
 * through Host and wrapped by a server subclass whose hooks let a test hold the public-key answer,
 * force the apply decision, push a token status early or make status queries throw. Requests go in
 * through the service's callback methods. The await helpers collect each callback as a "result
 * code" string while running the main looper, and the AntEvent lines in ShadowLog are read back to
 * check reports. Most tests first issue a card with issue(), and tearDown clears the process-wide
 * singletons so the next test's host starts from nothing.
 */
package com.alipay.android.phone.nfcoverseapay.biz.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.nfc.cardemulation.HostApduService;
import android.os.Looper;

import cardserver.CardServerStandIn;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.nfcoverseapay.NFCOverseaServiceCallback;
import com.alipay.android.phone.nfcoverseapay.biz.Host;
import com.alipay.android.phone.nfcoverseapay.biz.MemoryDataBase;
import com.alipay.android.phone.nfcoverseapay.biz.SDKManager;
import com.alipay.android.phone.nfcoverseapay.biz.apduservice.NFCOverSeaPayApduService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.IAPVirtualCardClientImpl;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.internal.IssueCardTask;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.ApplyNfcTokenResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetPublicKeyResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenStatusResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationRequest;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model.GetTokenUpdatedNotificationResult;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.utils.SDKCardHelper;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nfcserver.VirtualCardApplyServer;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CdCvmInformation;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.walletusabilitylayer.api.Wul;
import com.sylatix.mpsdk.walletusabilitylayer.model.WulCard;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.DsrpRequestOutcome;
import com.sylatix.mpsdk.walletusabilitylayer.model.transaction.QrcTransactionOutcomeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** The bundle's jobs from the host's calls, past the SDK's database class (an in-memory one stands in). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryDataBase.Library.class)
public class NFCOverSeaPayServiceTest {
    /**
     * A SELECT by name whose Lc byte 0x0E matches the 14 characters of the name, closed by a zero
     * Le byte; tests send it as a terminal's first command.
     */
    private static final byte[] SELECT_PPSE = {0x00, (byte) 0xA4, 0x04, 0x00, 0x0E, '2', 'P', 'A', 'Y', '.', 'S', 'Y', 'S',
            '.', 'D', 'D', 'F', '0', '1', 0x00};
    /**
     * Counted down when the server is asked for the public key, so a test can wait until an issue
     * has reached that step.
     */
    private final CountDownLatch keyAsked = new CountDownLatch(1);
    /**
     * Released by the test to let a held public-key answer through; when holdKey is false the hook
     * waits zero seconds on it.
     */
    private final CountDownLatch keyAnswered = new CountDownLatch(1);
    /**
     * These switches are volatile because the server hooks run on the service's own threads while
     * the test thread sets or polls them, as in the refusal test, where the test blocks on
     * keyAsked while getPublicKey waits.
     */
    private volatile boolean holdKey;
    private volatile String decision;
    private volatile boolean pushTokenAtApply;
    /**
     * The token unique reference of the card last applied for, set by the apply hook; it stays
     * null until an apply has happened, which issue() relies on.
     */
    private volatile String token;
    /**
     * When true, every status query throws instead of answering.
     */
    private volatile boolean statusFails;
    private NFCOverSeaPayService service;
    private CardServerStandIn cardServer;
    private LongLinkSyncService sync;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cardServer = new CardServerStandIn();
        // Host.start wires the application to the card server and returns the long-link sync
        // service that carries pushes into the service; the anonymous subclass wraps the RPCs with
        // the test's switches.
        sync = Host.start(app, cardServer, new VirtualCardApplyServer(cardServer) {
            @Override
            public GetPublicKeyResult getPublicKey(GetPublicKeyRequest request) {
                keyAsked.countDown();
                try {
                    // Waits up to 10 seconds only when holdKey is set; with 0 seconds the await
                    // returns at once, so the other tests are not slowed.
                    keyAnswered.await(holdKey ? 10 : 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getPublicKey(request);
            }

            @Override
            public ApplyNfcTokenResult applyToken(ApplyNfcTokenRequest request) {
                // The real answer is made first, so the token the server creates for this apply
                // already exists when it is read back.
                ApplyNfcTokenResult result = super.applyToken(request);
                GetTokenUpdatedNotificationRequest query = new GetTokenUpdatedNotificationRequest();
                query.setPaymentAppInstanceId(request.getPaymentAppInstanceId());
                // Calls super's getTokenNotification, not the overridden one, so this lookup skips
                // the one-second sleep below; the first token in the list is taken as the new
                // card's.
                token = JSON.parseArray(super.getTokenNotification(query).getTokens()).getJSONObject(0).getString("tokenUniqueReference");
                if (pushTokenAtApply) {
                    // The token's ACTIVE status pushed through sync before its card is provisioned
                    sync.push(new SyncMessage(VirtualCardSyncService.VIRTUAL_SYNC_BIZ_TYPE, "[{\"pl\":{\"paymentAppInstanceId\":\""
                            + request.getPaymentAppInstanceId() + "\",\"tokens\":[{\"tokenUniqueReference\":\"" + token + "\",\"status\":\"ACTIVE\"}]}}]"));
                }
                if (decision != null) {
                    result.setDecision(decision);
                    result.setMobileKeys(null);
                }
                return result;
            }

            @Override
            public GetTokenStatusResult queryTokenStatus(GetTokenStatusRequest request) {
                // Throwing rather than returning a failed result sends the service down its
                // exception path, which the status test checks is answered only once.
                if (statusFails) {
                    throw new IllegalStateException("server unreachable");
                }
                return super.queryTokenStatus(request);
            }

            @Override
            public GetTokenUpdatedNotificationResult getTokenNotification(GetTokenUpdatedNotificationRequest request) {
                // The issue's pause between two token status queries, which Robolectric's clock skips, passes here
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getTokenNotification(request);
            }
        });
        service = new NFCOverSeaPayService();
        // Logs are cleared after the host starts, so events() only sees what the test itself
        // causes.
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws Exception {
        cardServer.stop();
        // The process-wide SDK manager and client start anew with the next test's host
        service.reset();
        // Both classes keep their singleton in a private static field named instance; setting it
        // to null by reflection is what makes them start anew.
        for (Class<?> type : new Class<?>[]{SDKManager.class, IAPVirtualCardClientImpl.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Returns, in log order, the messages under the AntEvent tag that begin with "nfc " and the
     * event id; for example events("1020416") keeps the lines starting "nfc 1020416".
     */
    private static List<String> events(String eventId) {
        return ShadowLog.getLogsForTag("AntEvent").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("nfc " + eventId)).collect(Collectors.toList());
    }

    /** The result the call hands its callback ("result code"), running the main looper meanwhile, while idle says so. */
    private static String await(Consumer<NFCOverseaServiceCallback<Integer>> call, BooleanSupplier idle) throws InterruptedException {
        // Capacity one: a second callback would make add throw IllegalStateException on the
        // callback's thread rather than fail the test.
        BlockingQueue<String> answer = new ArrayBlockingQueue<>(1);
        call.accept((result, code, message) -> answer.add(result + " " + code));
        return await(answer, idle);
    }

    private static String await(BlockingQueue<String> answer, BooleanSupplier idle) throws InterruptedException {
        // Polls up to 300 times with 100 ms sleeps, about 30 seconds, stopping at the first
        // answer; the looper runs only while idle returns true, so a caller can freeze main-thread
        // work at a chosen point.
        for (int i = 0; i < 300 && answer.isEmpty(); i++) {
            if (idle.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
        }
        // poll gives null when no answer came in time, which makes the caller's assertEquals fail
        // on null.
        return answer.poll();
    }

    /** Waits for the issued card's first credentials, and their broadcast. */
    private void awaitCredentials() throws InterruptedException {
        // Up to 100 rounds of 100 ms, running the main looper each round, until at least one
        // credential is counted.
        for (int i = 0; i < 100 && service.queryAvailableCredentials() <= 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One more pause and looper run let the broadcast that follows the credentials be handled
        // before the count is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // An issued card must hold exactly five credentials at this point.
        assertEquals(5, service.queryAvailableCredentials());
    }

    /**
     * Issues a card. The main looper stops once the card server has provisioned the card, until the
     * issue ends: the provisioning broadcast comes after the activation, as when the token's
     * activation is quick. The sessions that the card server pushes later are still taken for this
     * device's.
     */
    private void issue() throws InterruptedException {
        // "1 0000" is the answer of a first issue that succeeds.
        assertEquals("1 0000", await(service::issueCard, () -> token == null || !cardServer.isProvisioned(token)));
        awaitCredentials();
    }

    @Test
    public void issueActivatesTheCardAndItsFirstCredentialsArrive() throws Exception {
        issue();
        assertFalse(service.isInApplyProgress());
        // The token captured by the apply hook must be the card the SDK reports as activated.
        assertTrue(SDKCardHelper.isCardActivated(token));
    }

    @Test
    public void tokenPushedBeforeItsCardIsProvisionedWaitsForTheCard() throws Exception {
        // The ACTIVE push goes out while the apply RPC is still answering, so it comes before the
        // provisioning; issue() succeeding is the whole check.
        pushTokenAtApply = true;
        issue();
    }

    /** After a restart, a reissue of the card still in the SDK reopens its service under the wallet's instance id. */
    @Test
    public void reissueAfterRestartReopensTheCardUnderTheWalletsInstanceId() throws Exception {
        issue();
        // Clearing the task's static instance id brings about the state after a restart, while the
        // issued card stays in the SDK.
        Field instanceId = IssueCardTask.class.getDeclaredField("paymentAppInstanceId");
        instanceId.setAccessible(true);
        instanceId.set(null, null);
        // A reissue answers "2 0000", unlike a first issue's "1 0000"; the looper runs throughout,
        // since provisioning is not held back here.
        assertEquals("2 0000", await(service::issueCard, () -> true));
        // The instance id that IssueCardTask.access$000 returns after the reissue must equal the
        // one the SDK's activation manager holds.
        assertEquals(Wul.getActivationManager().getPaymentAppInstanceId(), IssueCardTask.access$000());
    }

    @Test
    public void secondIssueWhileOneIsInProgressIsRefusedAndAPendingApplyEndsTheFirst() throws Exception {
        // The first issue is held inside the public-key call, and its apply will come back with a
        // pending decision.
        holdKey = true;
        decision = ApplyNfcTokenResult.DECISION_PENDING;
        BlockingQueue<String> first = new ArrayBlockingQueue<>(1);
        service.issueCard((result, code, message) -> first.add(result + " " + code));
        // Blocks until the first issue is inside getPublicKey, so the second call surely overlaps
        // it.
        assertTrue(keyAsked.await(10, TimeUnit.SECONDS));

        // The overlapping issue is refused with code 0003 without the looper being run, and the
        // first issue stays in progress.
        assertEquals("0 0003", await(service::issueCard, () -> false));
        assertTrue(service.isInApplyProgress());
        // Releasing the key lets the first issue reach the apply, whose pending decision ends it
        // with code 0004 and clears the progress flag.
        keyAnswered.countDown();
        assertEquals("0 0004", await(first, () -> true));
        assertFalse(service.isInApplyProgress());
    }

    @Test
    public void statusIsAnsweredOnceFromTheServer() throws Exception {
        // Before any card the status answer is "0 0000"; after an issue it is "2 0000".
        assertEquals("0 0000", await(service::queryStatus, () -> true));
        issue();
        assertEquals("2 0000", await(service::queryStatus, () -> true));
        // A query that fails is answered once, as a network failure
        statusFails = true;
        // Unbounded, unlike the one-slot queue in await, so a second answer is kept and shows up
        // in the emptiness check instead of throwing.
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        service.queryStatus((result, code, message) -> answers.add(result + " " + code));
        assertEquals("0 0001", await(answers, () -> true));
        // 200 ms more gives a late second answer time to arrive before the queue is checked.
        Thread.sleep(200);
        assertTrue(answers.toString(), answers.isEmpty());
    }

    /**
     * Once the card server has ended the card's session, the refresh that finds it ended fails and
     * the next one asks for a new session, which the card server pushes through the host.
     */
    @Test
    public void refreshIsAnsweredThroughTheSessionThatTheCardServerPushes() throws Exception {
        issue();
        // Ends the card's sessions on the card server only; the device still holds them.
        cardServer.expireSessions();
        // The first refresh after expiry fails with code 0006; the second succeeds with "1 0000".
        assertEquals("0 0006", await(service::refreshCredentials, () -> true));
        assertEquals("1 0000", await(service::refreshCredentials, () -> true));
    }

    /** The issued card's engine answers the terminal once pay is ready. */
    @Test
    public void apduServiceAnswersThroughTheCardOnlyWhilePayIsReady() throws Exception {
        issue();
        // Robolectric creates and starts the APDU service as the system would for a terminal tap.
        NFCOverSeaPayApduService apduService = Robolectric.setupService(NFCOverSeaPayApduService.class);
        service.onReadyForPayStatusChange(false, null);
        // While pay is not ready the service returns no response at all to the select.
        assertNull(apduService.processCommandApdu(SELECT_PPSE, null));
        service.onReadyForPayStatusChange(true, null);
        String answer = Utils.fromByteArrayToHexString(apduService.processCommandApdu(SELECT_PPSE, null));
        // The response must be an FCI template (tag 6F) that carries the seven-byte application
        // identifier under tag 4F and ends with status word 9000.
        assertTrue(answer, answer.startsWith("6F") && answer.contains("4F07A0000000041010") && answer.endsWith("9000"));

        // Exactly two 1020416 events are expected, hasAuth=false first and hasAuth=true second, in
        // the order of the not-ready and ready selects.
        List<String> events = events("1020416");
        assertEquals(2, events.size());
        assertTrue(events.get(0), events.get(0).contains("hasAuth=false"));
        assertTrue(events.get(1), events.get(1).contains("hasAuth=true"));
    }

    /** Each tap's GENERATE AC takes the next unused credential: the one used before is not offered again. */
    @Test
    public void eachPaymentTakesTheNextCredential() throws Exception {
        issue();
        NFCOverSeaPayApduService apduService = Robolectric.setupService(NFCOverSeaPayApduService.class);
        // Two taps in turn; each must show the next application transaction counter, 0001 then
        // 0002, under tag 9F36 with length 2.
        for (String atc : new String[]{"0001", "0002"}) {
            // The count before this tap, so the wait below can see the used credential leave the
            // count.
            int available = service.queryAvailableCredentials();
            // Pay is set ready again for each tap.
            service.onReadyForPayStatusChange(true, null);
            String answer = "";
            // SELECT of the application, GET PROCESSING OPTIONS, READ RECORD 1 and GENERATE AC are
            // sent in order, and only the last response is kept; the GENERATE AC fields add up to
            // 43 bytes (6+6+2+5+2+3+1+4+1+2+8+3), which matches its length byte 0x2B, and a zero
            // Le byte follows them.
            for (String apdu : new String[]{"00A4040007A000000004101000", "80A800000B83090000000000000000000000", "00B2011400",
                    "80AE80002B" + "000000002550" + "000000000000" + "0840" + "0000000000" + "0840" + "261216" + "00" + "DEADBEEF"
                            + "22" + "0000" + "0000000000000000" + "1F0302" + "00"}) {
                answer = Utils.fromByteArrayToHexString(apduService.processCommandApdu(Utils.fromHexStringToByteArray(apdu), null));
            }
            // Ends the tap as a lost link, so the next round starts a fresh transaction.
            apduService.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);
            assertTrue(answer, answer.contains("9F3602" + atc) && answer.endsWith("9000"));
            // The credential's status is set on the credential manager's own thread
            for (int i = 0; i < 50 && service.queryAvailableCredentials() == available; i++) {
                Thread.sleep(100);
            }
        }
    }

    /** The issued card pays remotely: DSRP gives a UCAF cryptogram, QRC a buffer, and a DSRP over its range is declined. */
    @Test
    public void issuedCardPaysThroughDsrpAndQrc() throws Exception {
        issue();
        // The first card the SDK's card manager lists is the issued one, and it is selected for
        // the remote payments.
        WulCard card = Wul.getCardManager().getCards().get(0);
        Wul.getCardManager().setSelectedCard(card);
        Application app = RuntimeEnvironment.getApplication();
        // An amount of 2550 gives OK with a non-empty cryptogram; an amount of 1000000000000 is
        // declined, though dsrp() still checks that the request itself succeeded.
        DsrpTransactionOutcome dsrp = dsrp(card, 2550).getDsrpTransactionOutcome();
        assertEquals(DsrpTransactionOutcome.Result.OK, dsrp.getResult());
        assertTrue(dsrp.getDsrpOutputData().getTransactionCryptogramData().length > 0);
        assertEquals(DsrpTransactionOutcome.Result.DECLINED, dsrp(card, 1000000000000L).getDsrpTransactionOutcome().getResult());

        // A facial-biometric cardholder verification is recorded as passed before the QR payment,
        // as dsrp() does before each DSRP.
        Wul.getPaymentManager().setCustomAuthSuccessForPayment(card, CdCvmInformation.FACIAL_BIOMETRIC);
        // Only the amount (990) and the currency are given for the QR payment; the other optional
        // fields are null.
        QrcTransactionOutcomeResult qrc = Wul.getPaymentManager().processQrcTransaction(app, new QrcTransactionContext() {
            public Date getOptionalTransactionDate() { return null; }
            public Integer getOptionalCountryCode() { return null; }
            public Long getOptionalAmount() { return 990L; }
            public Integer getOptionalCurrencyCode() { return 840; }
            public Long getOptionalEpochTimeInSeconds() { return null; }
        });
        assertEquals(QrcTransactionOutcome.Result.OK, qrc.getQrcTransactionOutcome().getResult());
        assertTrue(qrc.getQrcTransactionOutcome().getQrcOutputData().getQrcBuffer().length > 0);
    }

    private static DsrpRequestOutcome dsrp(WulCard card, long amount) {
        // Verification is recorded anew before each request.
        Wul.getPaymentManager().setCustomAuthSuccessForPayment(card, CdCvmInformation.FACIAL_BIOMETRIC);
        DsrpRequestOutcome outcome = Wul.getPaymentManager().processDsrpTransaction(RuntimeEnvironment.getApplication(), new DsrpTransactionContext() {
            public long getTransactionAmount() { return amount; }
            public int getCurrencyCode() { return 840; }
            public String getMerchantId() { return null; }
            public long getUnpredictableNumber() { return 0xDEADBEEFL; }
            public RemoteCryptogramType getCryptogramType() { return RemoteCryptogramType.UCAF_V0; }
            public Byte getOptionalTransactionType() { return null; }
            public Integer getOptionalCountryCode() { return null; }
            public Date getOptionalTransactionDate() { return null; }
        });
        // REQUEST_SUCCESSFUL only says the request was processed; the transaction's own result
        // sits in the returned DSRP outcome.
        assertEquals(DsrpRequestOutcome.Result.REQUEST_SUCCESSFUL, outcome.getResult());
        return outcome;
    }

    @Test
    public void readyForPayReportsAndReportsAgainWhenNoTapFollows() throws Exception {
        issue();
        // Drops the issue's logs, so only the ready reports are counted.
        ShadowLog.clear();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().setTopActivity(top);
        // The no-tap delay runs on the async executor's looper, and idleFor moves that looper's
        // clock by the given time.
        Looper asyncLooper = AsyncTaskExecutor.getInstance().getAsyncLooper();

        service.onReadyForPayStatusChange(true, null);
        assertTrue(NFCOverSeaPayService.getReadyForPayStatus());
        // 1000 ms with no tap after the first ready brings the -1 report.
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(1000));
        service.onReadyForPayStatusChange(true, null);
        // A select while the second ready is on counts as a tap.
        Robolectric.setupService(NFCOverSeaPayApduService.class).processCommandApdu(SELECT_PPSE, null);
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(1000));
        service.onReadyForPayStatusChange(false, null);
        assertFalse(NFCOverSeaPayService.getReadyForPayStatus());

        // Three reports with error codes 0, -1 and 0 in that order: one for each ready and one -1
        // for the untapped first ready, with none for the tapped second ready or for the change to
        // not ready.
        List<String> events = events("1020415");
        assertEquals(events.toString(), 3, events.size());
        assertTrue(events.get(0).contains("errorCode=0"));
        assertTrue(events.get(1).contains("errorCode=-1"));
        assertTrue(events.get(2).contains("errorCode=0"));
    }

    // A second ready within the no-tap delay (1000 ms here) restarts it: no report comes at 1000 ms
    // after the first ready, one comes 1000 ms after the second.
    @Test
    public void readyAgainWithinTheDelayRestartsTheNoTapCheck() throws Exception {
        issue();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Looper asyncLooper = AsyncTaskExecutor.getInstance().getAsyncLooper();
        ShadowLog.clear();
        service.onReadyForPayStatusChange(true, null);
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(600));
        service.onReadyForPayStatusChange(true, null);
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(600));
        // At 1200 ms after the first ready only the two ready reports exist, so the first ready's
        // check was dropped.
        assertEquals(2, events("1020415").size());
        // 500 ms more puts the clock 1100 ms past the second ready, beyond the 1000 ms delay, so
        // its -1 report lands as the third.
        shadowOf(asyncLooper).idleFor(Duration.ofMillis(500));
        List<String> events = events("1020415");
        assertEquals(events.toString(), 3, events.size());
        assertTrue(events.get(2).contains("errorCode=-1"));
    }
}
