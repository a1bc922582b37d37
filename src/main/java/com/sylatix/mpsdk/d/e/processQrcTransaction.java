/*
 * Bundles an Android Context, a DatabaseCrypto, a DatabaseHelper and a SecurityIncidentService,
 * all given at construction, so they can be passed around together. Three getters return the
 * crypto, the helper (through getDsrp) and the incident service. The Context is stored but has no
 * getter. No method writes the fields after the constructor, so each getter returns exactly what
 * was passed in, null included.
 */
package com.sylatix.mpsdk.d.e;

import android.content.Context;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.database.core.DatabaseHelper;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = "NFC海外支付", BundleName = "android-phone-product_nfcOverSeaPay")
public final class processQrcTransaction {
    public static ChangeQuickRedirect instantRunRedirect;
    private Context context;
    private DatabaseCrypto crypto;
    private DatabaseHelper dsrp;
    private SecurityIncidentService securityIncidentService;

    /**
     * When PatchProxy returns constructor code, the four arguments are passed to it and afterSuper
     * runs on this object. The constructor then returns before any field is assigned, so unproxied
     * getters would return null.
     */
    public processQrcTransaction(Context context, DatabaseCrypto databaseCrypto, DatabaseHelper dsrp, SecurityIncidentService securityIncidentService) {
        if (instantRunRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(instantRunRedirect, "0", new Object[]{context, databaseCrypto, dsrp, securityIncidentService});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.context = context;
        this.crypto = databaseCrypto;
        this.dsrp = dsrp;
        this.securityIncidentService = securityIncidentService;
    }

    /**
     * Each getter passes its own index string and return type to PatchProxy. It takes the proxy's
     * result instead of the field only when isSupported is true.
     */
    public final SecurityIncidentService getSecurityIncidentService() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "1", SecurityIncidentService.class);
            if (proxy.isSupported) {
                return (SecurityIncidentService) proxy.result;
            }
        }
        return this.securityIncidentService;
    }

    public final DatabaseHelper getDsrp() {
        if (instantRunRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, instantRunRedirect, "2", DatabaseHelper.class);
            if (proxy.isSupported) {
                return (DatabaseHelper) proxy.result;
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
