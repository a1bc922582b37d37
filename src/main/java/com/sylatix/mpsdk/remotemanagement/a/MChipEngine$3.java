/*
 * Carries one push notification that passed MChipEngine's checks, together with its decrypted
 * session data, and exposes both through the processQrcTransaction interface. The key set id and
 * response host are read from the notification at each call, while the session data is the object
 * handed in at construction. Every constructor and method first offers the call to PatchProxy
 * through the static ChangeQuickRedirect field, and uses the proxy's result in place of its own
 * body when one is supplied.
 */
package com.sylatix.mpsdk.remotemanagement.a;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDPushNotification;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class MChipEngine$3 implements processQrcTransaction {
    public static ChangeQuickRedirect 支;
    private CmsDPushNotification MChipEngine;
    private CmsDSessionData processDsrp;
    private MChipEngine processQrcTransaction;

    /**
     * Stores the three arguments. When the redirect yields a ConstructorCode, the fields are
     * filled instead from its values 0 to 2, in the order notification, session data, engine, and
     * the arguments are ignored.
     */
    public MChipEngine$3(MChipEngine engine, CmsDPushNotification notification, CmsDSessionData sessionData) {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{engine, notification, sessionData});
            if (code != null) {
                MChipEngine = (CmsDPushNotification) code.getFieldValue(0);
                this.processDsrp = (CmsDSessionData) code.getFieldValue(1);
                processQrcTransaction = (MChipEngine) code.getFieldValue(2);
                code.afterSuper(this);
                return;
            }
        }
        processQrcTransaction = engine;
        MChipEngine = notification;
        this.processDsrp = sessionData;
    }

    @Override
    public final String MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "1", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return MChipEngine.getMobileKeysetId();
    }

    @Override
    public final String processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "2", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        // Reads through to the notification, so the host always belongs to the same notification
        // the session data was decrypted from.
        return MChipEngine.getResponseHost();
    }

    @Override
    public final CmsDSessionData processQrcTransaction() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, redirect, "3", CmsDSessionData.class);
            if (proxy.isSupported) {
                return (CmsDSessionData) proxy.result;
            }
        }
        return processDsrp;
    }
}
