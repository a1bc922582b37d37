/*
 * Holds the fields a client fills in for a request built on VirtualBaseRequest: a user id, payment
 * app ids, two fingerprints, a consumer language, the rgk value and a nested DeviceInfo. Each
 * field is read and written only through its getter and setter. Each of those, like the
 * constructor, first checks the shared static redirectTarget. While it is null, every call simply
 * reads or stores the private field. Once it is set, every call is first handed to PatchProxy with
 * its own string key, and a result marked supported replaces the plain behaviour. No method checks
 * or changes the values it stores.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class ApplyNfcTokenRequest extends VirtualBaseRequest {
    /**
     * Shared by every instance and every method of this class. While it is null, no call is
     * redirected and each accessor is a plain field read or write.
     */
    public static ChangeQuickRedirect redirectTarget;
    private String consumerLanguage;
    private String deviceFingerprint;
    private DeviceInfo deviceInfo;
    private String paymentAppId;
    private String paymentAppInstanceId;
    private String publicKeyFingerprint;
    private String rgk;
    /**
     * Fixed so that serialized instances still match this class after fields change. Java
     * serialization rejects a stream whose stored value differs from this one.
     */
    private static final long serialVersionUID = -2634523293851986808L;
    private String userId;

    /**
     * Runs the superclass constructor first. Then, if a redirect target is set, it asks PatchProxy
     * for constructor code under key "0" and applies it to the new object. A null answer leaves
     * every field at its default null.
     */
    public ApplyNfcTokenRequest() {
        super();
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public String getConsumerLanguage() {
        if (redirectTarget != null) {
            // The string key "1" is the only argument that tells this call apart from the other
            // String getters, so keys must stay distinct within the class. A supported result is
            // cast to String, so a result of another type would throw ClassCastException.
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "1", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.consumerLanguage;
    }

    public String getDeviceFingerprint() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "2", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.deviceFingerprint;
    }

    public DeviceInfo getDeviceInfo() {
        if (redirectTarget != null) {
            // Without an active redirect, this returns the same DeviceInfo object that was stored,
            // so later changes made through it are seen by this request.
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "3", DeviceInfo.class);
            if (redirect.isSupported) {
                return (DeviceInfo) redirect.result;
            }
        }
        return this.deviceInfo;
    }

    public String getPaymentAppId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "4", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.paymentAppId;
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

    public String getPublicKeyFingerprint() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "6", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.publicKeyFingerprint;
    }

    public String getRgk() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "7", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.rgk;
    }

    public String getUserId() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "8", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.userId;
    }

    public void setConsumerLanguage(String consumerLanguage) {
        // The short-circuit order matters. With no redirect target, PatchProxy is never called and
        // the value is stored. With one, the value is stored only when the proxy reports the call
        // as not supported, so a supported redirect leaves the field untouched.
        if (redirectTarget == null || !PatchProxy.proxy(consumerLanguage, this, redirectTarget, "9", String.class, Void.TYPE).isSupported) {
            this.consumerLanguage = consumerLanguage;
        }
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        if (redirectTarget == null || !PatchProxy.proxy(deviceFingerprint, this, redirectTarget, "10", String.class, Void.TYPE).isSupported) {
            this.deviceFingerprint = deviceFingerprint;
        }
    }

    /**
     * Keeps the reference passed in. Passing null clears the nested device data, and getDeviceInfo
     * then returns null.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        if (redirectTarget == null || !PatchProxy.proxy(deviceInfo, this, redirectTarget, "11", DeviceInfo.class, Void.TYPE).isSupported) {
            this.deviceInfo = deviceInfo;
        }
    }

    public void setPaymentAppId(String paymentAppId) {
        if (redirectTarget == null || !PatchProxy.proxy(paymentAppId, this, redirectTarget, "12", String.class, Void.TYPE).isSupported) {
            this.paymentAppId = paymentAppId;
        }
    }

    public void setPaymentAppInstanceId(String paymentAppInstanceId) {
        if (redirectTarget == null || !PatchProxy.proxy(paymentAppInstanceId, this, redirectTarget, "13", String.class, Void.TYPE).isSupported) {
            this.paymentAppInstanceId = paymentAppInstanceId;
        }
    }

    public void setPublicKeyFingerprint(String publicKeyFingerprint) {
        if (redirectTarget == null || !PatchProxy.proxy(publicKeyFingerprint, this, redirectTarget, "14", String.class, Void.TYPE).isSupported) {
            this.publicKeyFingerprint = publicKeyFingerprint;
        }
    }

    public void setRgk(String rgk) {
        if (redirectTarget == null || !PatchProxy.proxy(rgk, this, redirectTarget, "15", String.class, Void.TYPE).isSupported) {
            this.rgk = rgk;
        }
    }

    public void setUserId(String userId) {
        if (redirectTarget == null || !PatchProxy.proxy(userId, this, redirectTarget, "16", String.class, Void.TYPE).isSupported) {
            this.userId = userId;
        }
    }
}
