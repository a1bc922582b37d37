package com.alipay.android.phone.nfcoverseapay.biz;

import android.app.Application;

import androidkeystore.AndroidKeyStoreProvider;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

import java.util.Collections;

/**
 * What the host app does before it loads the bundle, for the start example and the tests.
 */
public final class Host {
    /** The host's part: its keystore, services and sync channel (returned). */
    public static LongLinkSyncService start(Application app, Object server) {
        AndroidKeyStoreProvider.install();
        MicroApplicationContext host = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        host.attach(app);
        host.registerService(AuthService.class.getName(), new AuthService("2088000000000001"));
        host.registerService(ConfigService.class.getName(),
                new ConfigService(Collections.singletonMap("nfc_oversea_pay_no_tap_time", "1000")));
        host.registerService(RpcService.class.getName(), new RpcService(server));
        LongLinkSyncService sync = new LongLinkSyncService();
        host.registerService(LongLinkSyncService.class.getName(), sync);
        return sync;
    }
}
