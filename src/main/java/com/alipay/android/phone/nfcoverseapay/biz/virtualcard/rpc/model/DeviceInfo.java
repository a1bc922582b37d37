/*
 * Groups device details into one Serializable object: name, form factor, IMEI, MSISDN, nfcCapable
 * held as a String, OS name and version, serial number and storage technology.
 * ApplyNfcTokenRequest carries it through setDeviceInfo. Unlike the request and result classes, it
 * extends no base type and implements Serializable itself. As in those classes, every accessor and
 * the constructor consult the shared static redirectTarget. When it is null, they only read or
 * write the matching private field; when it is set, each call is first routed to PatchProxy with
 * its own string key. Nothing validates or normalises values, so each field stays null until its
 * setter runs.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", Product = "NFC海外支付", Level = "product", ExportJarName = "unknown")
public class DeviceInfo implements Serializable {
    /**
     * Static, so one value governs all DeviceInfo instances at once. Null keeps every method on
     * its plain field path.
     */
    public static ChangeQuickRedirect redirectTarget;
    private String deviceName;
    private String formFactor;
    private String imei;
    private String msisdn;
    private String nfcCapable;
    private String osName;
    private String osVersion;
    /**
     * Needed because the class implements Serializable directly. Deserialization fails if a stream
     * carries a different value.
     */
    private static final long serialVersionUID = 683750552055605402L;
    private String serialNumber;
    private String storageTechnology;

    /**
     * The class extends Object, so there is no superclass state to set up. With a redirect target
     * set, constructor code from key "0", if PatchProxy returns any, runs on the new object.
     */
    public DeviceInfo() {
        if (redirectTarget != null) {
            ConstructorCode code = PatchProxy.proxy(redirectTarget, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    public String getDeviceName() {
        if (redirectTarget != null) {
            // A supported redirect result is cast to String and replaces the stored name.
            // Otherwise the field is returned as is.
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "1", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.deviceName;
    }

    public String getFormFactor() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "2", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.formFactor;
    }

    public String getImei() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "3", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.imei;
    }

    public String getMsisdn() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "4", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.msisdn;
    }

    /**
     * Returns the stored text without converting it to a boolean, so callers must compare strings
     * and handle null.
     */
    public String getNfcCapable() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "5", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.nfcCapable;
    }

    public String getOsName() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "6", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.osName;
    }

    public String getOsVersion() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "7", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.osVersion;
    }

    public String getSerialNumber() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "8", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.serialNumber;
    }

    public String getStorageTechnology() {
        if (redirectTarget != null) {
            PatchProxyResult redirect = PatchProxy.proxy(this, redirectTarget, "9", String.class);
            if (redirect.isSupported) {
                return (String) redirect.result;
            }
        }
        return this.storageTechnology;
    }

    public void setDeviceName(String deviceName) {
        // The assignment happens either when no redirect target exists or when PatchProxy reports
        // key "10" as not supported. A supported call leaves deviceName unchanged.
        if (redirectTarget == null || !PatchProxy.proxy(deviceName, this, redirectTarget, "10", String.class, Void.TYPE).isSupported) {
            this.deviceName = deviceName;
        }
    }

    public void setFormFactor(String formFactor) {
        if (redirectTarget == null || !PatchProxy.proxy(formFactor, this, redirectTarget, "11", String.class, Void.TYPE).isSupported) {
            this.formFactor = formFactor;
        }
    }

    /**
     * Stores the value without checking its format or length. An empty string is kept as empty,
     * not turned into null.
     */
    public void setImei(String imei) {
        if (redirectTarget == null || !PatchProxy.proxy(imei, this, redirectTarget, "12", String.class, Void.TYPE).isSupported) {
            this.imei = imei;
        }
    }

    public void setMsisdn(String msisdn) {
        if (redirectTarget == null || !PatchProxy.proxy(msisdn, this, redirectTarget, "13", String.class, Void.TYPE).isSupported) {
            this.msisdn = msisdn;
        }
    }

    public void setNfcCapable(String nfcCapable) {
        if (redirectTarget == null || !PatchProxy.proxy(nfcCapable, this, redirectTarget, "14", String.class, Void.TYPE).isSupported) {
            this.nfcCapable = nfcCapable;
        }
    }

    public void setOsName(String osName) {
        if (redirectTarget == null || !PatchProxy.proxy(osName, this, redirectTarget, "15", String.class, Void.TYPE).isSupported) {
            this.osName = osName;
        }
    }

    public void setOsVersion(String osVersion) {
        if (redirectTarget == null || !PatchProxy.proxy(osVersion, this, redirectTarget, "16", String.class, Void.TYPE).isSupported) {
            this.osVersion = osVersion;
        }
    }

    public void setSerialNumber(String serialNumber) {
        if (redirectTarget == null || !PatchProxy.proxy(serialNumber, this, redirectTarget, "17", String.class, Void.TYPE).isSupported) {
            this.serialNumber = serialNumber;
        }
    }

    /**
     * Like the other setters, its key, "18", differs from every other method's key, so the
     * redirected call for this field cannot be mistaken for another.
     */
    public void setStorageTechnology(String storageTechnology) {
        if (redirectTarget == null || !PatchProxy.proxy(storageTechnology, this, redirectTarget, "18", String.class, Void.TYPE).isSupported) {
            this.storageTechnology = storageTechnology;
        }
    }
}
