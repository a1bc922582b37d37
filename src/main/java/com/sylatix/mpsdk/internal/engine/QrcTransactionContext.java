package com.sylatix.mpsdk.internal.engine;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.internal.data.DataStore;

/**
 * Groups the Android context, database crypto, data store and security incident service for one
 * transaction. All are set once in the constructor and never reassigned.
 */
@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class QrcTransactionContext {
    public static ChangeQuickRedirect instantRunRedirect;
    private Context context;
    private DatabaseCrypto crypto;
    private DataStore dsrp;
    private SecurityIncidentService securityIncidentService;

    public QrcTransactionContext(Context context, DatabaseCrypto databaseCrypto, DataStore dsrp, SecurityIncidentService securityIncidentService) {
        // If a patch takes over construction, the method returns before the assignments below.
        // Every field then stays null unless the patch's hook sets it.
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", new Object[]{context, databaseCrypto, dsrp, securityIncidentService});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // Arguments are stored as given and null is not rejected, so each getter may return null.
        this.context = context;
        this.crypto = databaseCrypto;
        this.dsrp = dsrp;
        this.securityIncidentService = securityIncidentService;
    }

    public final SecurityIncidentService getSecurityIncidentService() {
        if (instantRunRedirect != null) {
            // When a patch reports support, its result replaces the field value.
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "1", SecurityIncidentService.class);
            if (proxy.isSupported) {
                return (SecurityIncidentService) proxy.result;
            }
        }
        return this.securityIncidentService;
    }

    public final DataStore getDsrp() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "2", DataStore.class);
            if (proxy.isSupported) {
                return (DataStore) proxy.result;
            }
        }
        return this.dsrp;
    }

    public final DatabaseCrypto getCrypto() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "3", DatabaseCrypto.class);
            if (proxy.isSupported) {
                return (DatabaseCrypto) proxy.result;
            }
        }
        return this.crypto;
    }
}
