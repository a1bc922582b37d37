/*
 * Tracks one remote management session: its server base URL, the CmsDSessionData it was built
 * with, a mode number, an attempt counter and an expiry that starts when the session is first
 * used. The constructor normalizes the URL; markFirstUse sets the first-use expiry once, and
 * isSessionValid then checks both the session's own expiry timestamp and that first-use expiry.
 * State is held in plain mutable fields with no locking.
 */
package com.sylatix.mpsdk.remotemanagement.d;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.remotemanagement.api.json.CmsDSessionData;
import com.sylatix.mpsdk.remotemanagement.constants.onNotReceivedApduWithinTimeLimit;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.Date;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class MChipEngine {
    /**
     * Each method first checks this hook; when it is set and the proxy reports isSupported, the
     * proxied result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private String baseUrl;
    private int mode;
    private boolean sessionStarted;
    private CmsDSessionData session;
    private LogUtils logger;
    private int attempts;
    /**
     * Formatted first-use expiry; it stays null until markFirstUse runs.
     */
    private String expiryDate;

    public MChipEngine(String url, CmsDSessionData sessionData) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{url, sessionData});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.sessionStarted = false;
        this.logger = LogUtils.getInstance(onNotReceivedApduWithinTimeLimit.LOG_TAG);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }

        this.baseUrl = url;
        this.session = sessionData;
        this.mode = 0;
        this.attempts = 0;
    }

    public final void setMode(int mode) {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(Integer.valueOf(mode), this, redirect, "1", int.class,
                void.class).isSupported) {
            return;
        }
        // Any int is stored; no range is checked.
        this.mode = mode;
    }

    public final boolean isSessionValid() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
        }
        // Valid only with a non-null session whose expiry timestamp passes TimeUtils.isBefore;
        // before first use that alone decides, and after it expiryDate must pass isBefore too. The
        // sessionStarted test comes first, so the still-null expiryDate is never checked before
        // markFirstUse.
        return this.session != null && TimeUtils.isBefore(this.session.getExpiryTimestamp())?!this.sessionStarted || TimeUtils.isBefore(this.expiryDate):false;
    }

    public final int getAttempts() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.attempts;
    }

    public final void incrementAttempts() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "4", void.class).isSupported) {
            return;
        }
        // Attempts start at zero and only go up; nothing in this class resets them.
        ++this.attempts;
    }

    // The session's validity window starts counting from its first use.
    public final void markFirstUse() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null && PatchProxy.proxy(this, redirect, "5", void.class).isSupported) {
            return;
        }
        // Runs once: later calls leave the first expiry untouched. It needs a non-null session,
        // since getValidForSeconds is called on it.
        if(!this.sessionStarted) {
            // Expiry is now plus the valid seconds in milliseconds; with 300 seconds, it lands
            // 300000 ms after this call.
            long expiryMillis = (new Date()).getTime() + this.session.getValidForSeconds() * 1000;
            this.expiryDate = TimeUtils.getFormattedDate(new Date(expiryMillis));
            (new StringBuilder("Session used for the first time. expires in ")).append(this.expiryDate).append("milis");
            this.sessionStarted = true;
        }

    }

    public final String getBaseUrl() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "6", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.baseUrl;
    }

    public final CmsDSessionData getSession() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "7", CmsDSessionData.class);
            if (result.isSupported) {
                return (CmsDSessionData) result.result;
            }
        }
        return this.session;
    }

    public final int getMode() {
        ChangeQuickRedirect redirect = patchRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "8", int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
        }
        return this.mode;
    }
}
