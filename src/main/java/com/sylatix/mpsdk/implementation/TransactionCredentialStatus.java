/*
 * Reports one stored transaction credential to the replenishment request built by
 * McbpCardImpl.replenishCredentials. It pairs the deserialized key, from which the ATC is read,
 * with the raw status value and the timestamp read from the database. The status is converted to
 * text on each request, and which timestamp is reported depends on that status.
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

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class TransactionCredentialStatus implements SingleUseKeyStatus {

    /**
     * When set, the constructor and each getter hand the call to PatchProxy first, and a supported
     * result is returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null; getTimestamp then falls back to the current time.
     */
    private String timestamp;
    private SingleUseKey key;
    /**
     * Raw status code as stored in the database; it is converted through Status.fromValue only
     * when getStatus runs.
     */
    private int statusValue;
    private McbpCardImpl owner;

    public TransactionCredentialStatus(McbpCardImpl owner, int status, SingleUseKey singleUseKey, String timestamp) {
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            ConstructorCode constructorCode = PatchProxy.proxy(chg, "0", new Object[]{owner, Integer.valueOf(status), singleUseKey, timestamp});
            if (constructorCode != null) {
                this.owner = (McbpCardImpl) constructorCode.getFieldValue(0);
                this.timestamp = (String) constructorCode.getFieldValue(1);
                this.statusValue = (Integer) constructorCode.getFieldValue(2);
                this.key = (SingleUseKey) constructorCode.getFieldValue(3);
                constructorCode.afterSuper(this);
                return;
            }
        }
        this.owner = owner;
        this.statusValue = status;
        this.key = singleUseKey;
        this.timestamp = timestamp;
    }

    @Override
    public final int getAtc() {
        int atc;
        ChangeQuickRedirect chg = changeQuickRedirect;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "1", int.class);
            if (proxyResult.isSupported) {
                atc = (Integer) proxyResult.result;
                return atc;
            }
        }
        atc = this.key.getAtc();
        return atc;
    }

    @Override
    public final String getStatus() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String str;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "2", String.class);
            if (proxyResult.isSupported) {
                str = (String) proxyResult.result;
                return str;
            }
        }
        // The text is the toString of the enum value that fromValue finds for statusValue.
        str = Status.fromValue(this.statusValue).toString();
        return str;
    }

    @Override
    public final String getTimestamp() {
        ChangeQuickRedirect chg = changeQuickRedirect;
        String str;
        if (chg != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(this, chg, "3", String.class);
            if (proxyResult.isSupported) {
                str = (String) proxyResult.result;
                return str;
            }
        }

        // An UNUSED_ACTIVE credential always reports the current time and ignores the stored
        // value. Any other status reports the stored timestamp, or the current time when none was
        // stored. For example, an UNUSED_DISCARDED credential stored with timestamp T reports T.
        if (this.getStatus().equals(Status.UNUSED_ACTIVE.toString())) {
            str = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
        } else {
            str = this.timestamp != null ? this.timestamp : TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
        }
        return str;
    }
}
