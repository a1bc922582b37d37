/*
 * Prepares the host side for the bundle in a fixed order: it installs the keystore provider,
 * attaches the app context, registers the services the bundle looks up by class name, and last
 * sets up the sync channel that carries card server pushes. The sync service is returned so a
 * caller can watch or drive what the bundle receives over it.
 */
package com.alipay.android.phone.nfcoverseapay.biz;

import android.app.Application;

import androidkeystore.AndroidKeyStoreProvider;
import cardserver.CardServerStandIn;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.nfcoverseapay.biz.virtualcard.sync.VirtualCardSyncService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

/**
 * What the host app does before it loads the bundle, for the start example and the tests.
 */
public final class Host {
    /**
     * The host's part: its keystore, services and sync channel (returned), through which it relays
     * the card server's session notifications to the device they are addressed to.
     */
    public static LongLinkSyncService start(Application app, CardServerStandIn cardServer, Object server) {
        AndroidKeyStoreProvider.install();
        MicroApplicationContext host = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Attaching the application comes before the registrations below, which all go into this
        // same context.
        host.attach(app);
        host.registerService(AuthService.class.getName(), new AuthService("2088000000000001"));
        host.registerService(ConfigService.class.getName(),
                new ConfigService(Collections.singletonMap("nfc_oversea_pay_no_tap_time", "1000")));
        // RPC calls are answered by whatever server object the caller passed in.
        host.registerService(RpcService.class.getName(), new RpcService(server));
        LongLinkSyncService sync = new LongLinkSyncService();
        host.registerService(LongLinkSyncService.class.getName(), sync);
        // Without a card server no push channel is set, and the returned sync service gets no
        // pushes from here.
        if (cardServer != null) {
            cardServer.setPushChannel((paymentAppInstanceId, notification) -> {
                // Each notification becomes one JSON payload holding the instance id and the
                // notification's UTF-8 bytes in Base64, so any characters in it survive inside the
                // JSON text.
                JSONObject payload = new JSONObject();
                payload.put(VirtualCardSyncService.VIRTUAL_SYNC_KEY_INSTANCE_ID, paymentAppInstanceId);
                payload.put(VirtualCardSyncService.VIRTUAL_SYNC_NOTIFICATION,
                        Base64.getEncoder().encodeToString(notification.getBytes(StandardCharsets.UTF_8)));
                // The message body is a JSON list with one object whose pl field holds the
                // payload, for example [{"pl":{...}}], sent under the virtual card sync business
                // type.
                sync.push(new SyncMessage(VirtualCardSyncService.VIRTUAL_SYNC_BIZ_TYPE,
                        JSON.toJSONString(Collections.singletonList(Collections.singletonMap("pl", payload)))));
            });
        }
        return sync;
    }
}
