/*
 * Holds the fields read from a reply built on VirtualBaseResult: a decision string, a MobileKeys
 * object with its keyset id, notification data, payment app instance and provider ids, a remote
 * management URL and a request id. Two public constants give the decision values "approved" and
 * "pending" for callers to compare against, but setDecision stores any string. Every getter, every
 * setter and the constructor share one static redirectTarget. When it is null, they read or store
 * the private field directly. When it is set, each call first goes to PatchProxy under its own
 * string key, and a supported result is used instead.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class ApplyNfcTokenResult extends VirtualBaseResult {
    /**
     * Calling equals on the constant rather than on getDecision() avoids a NullPointerException
     * when no decision was set.
     */
    public static final String DECISION_APPROVED = "approved";
    public static final String DECISION_PENDING = "pending";
    /**
     * One value shared by all instances. While it is null, every accessor below skips PatchProxy
     * entirely.
     */
    public static ChangeQuickRedirect redirectTarget;
    private String decision;
    private MobileKeys mobileKeys;
    private String mobileKeysetId;
    private String notificationData;
    private String paymentAppInstanceId;
    private String paymentAppProviderId;
    private String remoteManagementUrl;
    private String requestId;
    /**
     * Fixed value that Java serialization compares when reading an instance back. Changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -5146069785591699487L;

    /**
     * The superclass constructor runs first. Only then is any constructor code from PatchProxy
     * under key "0" applied, and only when that code is non-null.
     */
    public ApplyNfcTokenResult() {
        super();
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public String getDecision() {
        if (redirectTarget != null) {
            // When redirected, a supported result is cast to String and returned in place of the
            // field. Otherwise the method falls through to the stored value, which is null until
            // setDecision runs.
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "1", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.decision;
    }

    public MobileKeys getMobileKeys() {
        if (redirectTarget != null) {
            // The only argument that tells this call apart from the String getters is the key "2"
            // and the MobileKeys return type. Without a redirect, the stored reference itself is
            // returned.
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "2", MobileKeys.class);
            if (redirect.isSupported) {
                return (MobileKeys) redirect.result;
            }
        }
        return this.mobileKeys;
    }

    public String getMobileKeysetId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "3", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.mobileKeysetId;
    }

    public String getNotificationData() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "4", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.notificationData;
    }

    public String getPaymentAppInstanceId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "5", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.paymentAppInstanceId;
    }

    public String getPaymentAppProviderId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "6", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.paymentAppProviderId;
    }

    public String getRemoteManagementUrl() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "7", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.remoteManagementUrl;
    }

    public String getRequestId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "8", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.requestId;
    }

    /**
     * Accepts any string, including null. A result never given a decision therefore reads back as
     * null rather than as one of the two constants.
     */
    public void setDecision(String decision) {
        // With no redirect target, the value is stored at once. Otherwise it is stored only when
        // PatchProxy reports this call, keyed "9", as not supported.
        if (redirectTarget == null || !PatchProxy.proxy(decision, this, redirectTarget, "9", String.class, Void.TYPE).isSupported) {
            this.decision = decision;
        }
    }

    public void setMobileKeys(MobileKeys mobileKeys) {
        if (redirectTarget == null || !PatchProxy.proxy(mobileKeys, this, redirectTarget, "10", MobileKeys.class, Void.TYPE).isSupported) {
            this.mobileKeys = mobileKeys;
        }
    }

    public void setMobileKeysetId(String mobileKeysetId) {
        if (redirectTarget == null || !PatchProxy.proxy(mobileKeysetId, this, redirectTarget, "11", String.class, Void.TYPE).isSupported) {
            this.mobileKeysetId = mobileKeysetId;
        }
    }

    public void setNotificationData(String notificationData) {
        if (redirectTarget == null || !PatchProxy.proxy(notificationData, this, redirectTarget, "12", String.class, Void.TYPE).isSupported) {
            this.notificationData = notificationData;
        }
    }

    /**
     * Shares its name with the request's field, but the two objects are separate and nothing here
     * copies one into the other.
     */
    public void setPaymentAppInstanceId(String paymentAppInstanceId) {
        if (redirectTarget == null || !PatchProxy.proxy(paymentAppInstanceId, this, redirectTarget, "13", String.class, Void.TYPE).isSupported) {
            this.paymentAppInstanceId = paymentAppInstanceId;
        }
    }

    public void setPaymentAppProviderId(String paymentAppProviderId) {
        if (redirectTarget == null || !PatchProxy.proxy(paymentAppProviderId, this, redirectTarget, "14", String.class, Void.TYPE).isSupported) {
            this.paymentAppProviderId = paymentAppProviderId;
        }
    }

    public void setRemoteManagementUrl(String remoteManagementUrl) {
        if (redirectTarget == null || !PatchProxy.proxy(remoteManagementUrl, this, redirectTarget, "15", String.class, Void.TYPE).isSupported) {
            this.remoteManagementUrl = remoteManagementUrl;
        }
    }

    public void setRequestId(String requestId) {
        if (redirectTarget == null || !PatchProxy.proxy(requestId, this, redirectTarget, "16", String.class, Void.TYPE).isSupported) {
            this.requestId = requestId;
        }
    }
}
