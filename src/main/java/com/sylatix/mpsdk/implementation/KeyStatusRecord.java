/*
 * Read-only status entry for one stored credential, built by DigitizedCardManager.getKeyStatuses
 * for a delete request. It pairs the raw status code read from the database with the key from
 * getP1.fromJson and the stored timestamp. getStatus turns the code into its Status name, and
 * getTimestamp uses that name to choose between the stored time and the current time.
 */
package com.sylatix.mpsdk.implementation;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.utils.TimeUtils;

import java.util.Date;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class KeyStatusRecord implements SingleUseKeyStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SingleUseKey key;
    private DigitizedCardManager owner;
    /**
     * Raw numeric status code as read from the database, not a Status value.
     */
    private int status;
    private String timestamp;

    public KeyStatusRecord(DigitizedCardManager owner2, int status2, SingleUseKey key2, String timestamp2) {
        if (changeQuickRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect, "0", new Object[]{owner2, Integer.valueOf(status2), key2, timestamp2});
            if (code != null) {
                // On the redirect path, fields are filled from the ConstructorCode values in their
                // own index order, and the assignments below do not run.
                this.owner = (DigitizedCardManager) code.getFieldValue(0);
                this.timestamp = (String) code.getFieldValue(1);
                this.status = (Integer) code.getFieldValue(2);
                this.key = (SingleUseKey) code.getFieldValue(3);
                code.afterSuper(this);
                return;
            }
        }
        this.owner = owner2;
        this.status = status2;
        this.key = key2;
        this.timestamp = timestamp2;
    }

    @Override
    public final int getAtc() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "1", int.class);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
        }
        // The ATC comes from the wrapped key, not from the credential id.
        int atc = this.key.getAtc();
        DigitizedCardManager.getLogger(this.owner);
        return atc;
    }

    @Override
    public final String getStatus() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "2", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        DigitizedCardManager.getLogger(this.owner);
        // Status.fromValue converts the stored code, and its toString is the name that
        // getTimestamp compares against.
        return Status.fromValue(this.status).toString();
    }

    @Override
    public final String getTimestamp() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, changeQuickRedirect, "3", String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
        }
        // Active keys, and keys without a stored timestamp, report the current time
        return (getStatus().equals(Status.UNUSED_ACTIVE.toString()) || this.timestamp == null) ? TimeUtils.getFormattedDate(new Date(System.currentTimeMillis())) : this.timestamp;
    }
}
