/*
 * Drives RemoteCommunicationManagerImpl end to end against a local card server through
 * provisioning, replenishment, deletion, PIN changes and task status queries. Before each test the
 * manager is initialized with the SDK crypto engine, a recording listener and small in-test
 * providers. It is then registered with the server using a fresh RSA key pair. Every listener call
 * is recorded in the events queue and read in order by await. Server push notifications arrive
 * separately in the pushed queue.
 */
package com.sylatix.mpsdk.remotemanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidkeystore.AndroidKeyStoreProvider;
import cardserver.CardServerStandIn;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CustomEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.implementation.CommunicationRetryParametersImpl;
import com.sylatix.mpsdk.remotemanagement.e.RemoteCommunicationManagerImpl;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.walletusabilitylayer.manager.WalletHttpManager;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngine;
import com.sylatix.mpsdksample.androidcryptoengine.McbpCryptoEngineFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Remote management against the card server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RemoteManagementTest {
    /**
     * Token reference for every card request; ByteArray.of reads it as hex, so its 16 digits give
     * an 8-byte digitized card id.
     */
    private static final String TOKEN = "5413330089010020";
    /**
     * An empty key status list for the requests that take one.
     */
    private static final SingleUseKeyStatus[] NO_KEYS = new SingleUseKeyStatus[0];

    /**
     * Filled from whichever thread the manager calls back on; the blocking queue hands each
     * recorded call, name first, to the test thread.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    /**
     * Each entry is the instance id, a space and the notification text, as the push channel lambda
     * writes it.
     */
    private final BlockingQueue<String> pushed = new LinkedBlockingQueue<>();
    /**
     * Current PIN and new PIN, read each time the PIN provider is asked, so a test can change them
     * between requests.
     */
    private final String[] pins = {"1234", "1234"};
    private CardServerStandIn server;
    private RemoteCommunicationManagerImpl manager;
    private PinDataProvider pin;

    @Before
    public void register() throws Exception {
        AndroidKeyStoreProvider.install();
        final McbpCryptoEngine crypto = (McbpCryptoEngine) new McbpCryptoEngineFactory().getCryptoEngine(RuntimeEnvironment.getApplication(), null);
        // The server is built with this fingerprint, and the wallet provider returns it encrypted
        // with the wallet data key.
        final byte[] fingerprint = "device fingerprint".getBytes();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // The private half goes to the server and the encoded public half into the registration
        // request.
        KeyPair serverKey = generator.generateKeyPair();
        server = new CardServerStandIn("MOBILEKEYSET1", fingerprint, serverKey.getPrivate());
        // The device's push channel: notifications addressed to this wallet's instance
        server.setPushChannel((instanceId, notification) -> pushed.add(instanceId + " " + notification));
        final WalletDekEncryptedData encryptedFingerprint = crypto.encryptWalletData(new CustomEncryptedData(fingerprint));
        pin = new PinDataProvider() {
            public WalletDekEncryptedData getEncryptedCurrentPin() {
                // Encrypted anew on each call from the pins array, so the next request picks up a
                // changed entry.
                return crypto.encryptWalletData(new CustomEncryptedData(pins[0].getBytes()));
            }

            public WalletDekEncryptedData getEncryptedNewPin() {
                return crypto.encryptWalletData(new CustomEncryptedData(pins[1].getBytes()));
            }

            public void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData) {
            }
        };
        // Its instance id is the prefix the replenish test expects on pushed notifications.
        WalletIdentificationDataProvider wallet = new WalletIdentificationDataProvider() {
            public byte[] getPaymentAppInstanceId() {
                return "instance".getBytes();
            }

            public byte[] getPaymentAppProviderId() {
                return "provider".getBytes();
            }

            public WalletDekEncryptedData getEncryptedDeviceFingerPrint() {
                return encryptedFingerprint;
            }

            public void onKeyRollover(WalletDekEncryptedData walletDekEncryptedData) {
            }
        };
        CommunicationParametersProvider parameters = new CommunicationParametersProvider() {
            // Both start null, so hasCommunicationParameters is false until
            // setCommunicationParameters stores keys and a URL.
            private RMKekEncryptedMobileKeys keys;
            private String url;

            public boolean hasCommunicationParameters() {
                return keys != null;
            }

            public void setCommunicationParameters(RMKekEncryptedMobileKeys keys, String url) {
                this.keys = keys;
                this.url = url;
            }

            public String getRemoteManagementServiceUrl() {
                return url;
            }

            public RMKekEncryptedMobileKeys getEncryptedMobileKeys() {
                return keys;
            }
        };
        // A dynamic proxy records every listener method without implementing each one, and returns
        // null for all of them.
        RemoteCommunicationEventListener listener = (RemoteCommunicationEventListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RemoteCommunicationEventListener.class}, (proxy, method, args) -> {
                    // One slot for the method name plus one per argument; args is null for methods
                    // without parameters.
                    Object[] event = new Object[(args == null ? 0 : args.length) + 1];
                    event[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, event, 1, args.length);
                    }
                    events.add(event);
                    return null;
                });
        manager = new RemoteCommunicationManagerImpl();
        // The HTTP manager gets a host list that holds only the server URL's host.
        manager.initialize(crypto, new WalletHttpManager(new ArrayList<>(Arrays.asList(java.net.URI.create(server.getUrl()).getHost())), 30, null, null), listener, parameters, wallet,
                new CommunicationRetryParametersImpl());
        // Registration must follow initialize. The request's encrypted random generated key goes
        // to the server, and the server's response and URL complete the manager's registration.
        byte[] signedRgk = manager.getRegistrationRequestData(serverKey.getPublic().getEncoded(), null).getRandomGeneratedKey().getEncryptedData();
        manager.setRegistrationResponseData(server.register(signedRgk), server.getUrl());
    }

    @After
    public void stop() {
        // Runs after each test, including the one that stops the server itself.
        server.stop();
    }

    /** Waits for the listener call of that name and returns its arguments after the name. */
    private Object[] await(String name) throws InterruptedException {
        // Each poll waits up to 20 seconds, and calls with other names are dropped. A callback
        // awaited later must not already have been consumed by an earlier await.
        for (Object[] event; (event = events.poll(20, TimeUnit.SECONDS)) != null; ) {
            if (event[0].equals(name)) {
                return Arrays.copyOfRange(event, 1, event.length);
            }
        }
        // Reached once 20 seconds pass with no further listener call.
        throw new AssertionError(name + " was not called");
    }

    private void provision() throws Exception {
        manager.processNotificationData(server.notifyProvision(TOKEN));
        await("onProvisionSucceeded");
    }

    @Test
    public void pushedNotificationProvisionsTheCard() throws Exception {
        manager.processNotificationData(server.notifyProvision(TOKEN));
        Object[] provisioned = await("onProvisionSucceeded");
        // Worked case: the token's 16 hex digits give an 8-byte id that must match the digitized
        // card's id; the second argument repeats the token.
        assertArrayEquals(ByteArray.of(TOKEN).getBytes(), ((DigitizedCard) provisioned[0]).getDigitizedCardId());
        assertEquals(TOKEN, provisioned[1]);
    }

    @Test
    public void replenishRequestsASessionAndWaitsForItsNotification() throws Exception {
        // The server learns the card, but its notification is not passed to the manager here.
        server.notifyProvision(TOKEN);
        manager.requestReplenish(TOKEN, NO_KEYS);
        await("onRequestSessionSuccess");
        // The session's notification comes through the push channel rather than the listener, and
        // the prefix is stripped before the manager processes it.
        String notification = pushed.poll(10, TimeUnit.SECONDS);
        assertTrue(notification, notification.startsWith("instance {"));
        manager.processNotificationData(notification.substring("instance ".length()));
        Object[] replenished = await("onReplenishSucceeded");
        assertEquals(TOKEN, replenished[0]);
        // The third callback argument is a list, and this replenishment yields five entries.
        assertEquals(5, ((List<?>) replenished[2]).size());
    }

    @Test
    public void deleteReachesTheListener() throws Exception {
        provision();
        manager.requestDeleteCard(TOKEN, NO_KEYS);
        assertEquals(TOKEN, await("onDeleteCardSucceeded")[0]);
    }

    @Test
    public void expiredSessionFailsTheRequest() throws Exception {
        provision();
        // Expiring the server's sessions makes the replenish fail with SESSION_EXPIRED as the
        // third argument.
        server.expireSessions();
        manager.requestReplenish(TOKEN, NO_KEYS);
        assertEquals("SESSION_EXPIRED", await("onReplenishFailed")[2]);
    }

    @Test
    public void serverErrorCodeFailsTheRequest() throws Exception {
        provision();
        // A token the server never provisioned: the server's error code arrives as the third
        // argument and a non-null value as the fifth.
        manager.requestDeleteCard("5413330089010099", NO_KEYS);
        Object[] failed = await("onDeleteCardFailed");
        assertEquals("INVALID_TOKEN_UNIQUE_REFERENCE", failed[2]);
        assertNotNull(failed[4]);
    }

    @Test
    public void unreachableServerFailsTheSessionRequestAsCommunicationError() throws Exception {
        // With no server, the session request fails first and the replenish failure follows, so
        // the two awaits must stay in this order.
        server.stop();
        manager.requestReplenish(TOKEN, NO_KEYS);
        assertEquals("SDK_COMMUNICATION_ERROR", await("onRequestSessionFailed")[0]);
        assertEquals("SDK_COMMUNICATION_ERROR", await("onReplenishFailed")[2]);
    }

    /** A change needs the current PIN, a wrong one costs a try; each change's task tells how it ended. */
    @Test
    public void pinChangesNeedTheCurrentPinAndTheirTasksTellTheOutcome() throws Exception {
        provision();
        // Both pins entries start as 1234, so this sets the PIN to 1234.
        manager.requestSetPin(TOKEN, pin);
        assertEquals(TOKEN, await("onSetCardPinSucceeded")[0]);
        // Worked trace: this change sends current 1234 and new 5678 and succeeds. The next change
        // still sends 1234 as current, which no longer matches, so it fails with
        // INCORRECT_MOBILE_PIN and 2 as the second argument.
        pins[1] = "5678";
        manager.requestChangePin(TOKEN, pin);
        // The second argument of the started callback is the task id that is queried for its
        // status below.
        String changed = (String) await("onChangeCardMobilePinStarted")[1];
        assertEquals(TOKEN, await("onChangeCardPinSucceeded")[0]);
        manager.requestChangePin(TOKEN, pin);
        String refused = (String) await("onChangeCardMobilePinStarted")[1];
        Object[] failed = await("onChangeCardPinFailed");
        assertEquals(2, failed[1]);
        assertEquals("INCORRECT_MOBILE_PIN", failed[2]);

        manager.requestTaskStatusUpdate(changed);
        assertEquals("COMPLETED", await("onGetTaskStatusSucceeded")[0]);
        manager.requestTaskStatusUpdate(refused);
        assertEquals("FAILED", await("onGetTaskStatusSucceeded")[0]);
        // An id the server never issued.
        manager.requestTaskStatusUpdate("unknown task");
        assertEquals("INVALID_TASK_ID", await("onGetTaskStatusFailed")[0]);
    }
}
