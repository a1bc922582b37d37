/*
 * Groups three key strings, for data encryption, MAC and transport, into one serializable value
 * with get and set pairs. It extends neither the request nor the result base, so it carries none
 * of their outcome fields. Every accessor first checks changeQuickRedirect and lets a supported
 * patch answer or swallow the call; otherwise it reads or writes its own field. The constructor
 * does no setup of its own, so all three keys start null.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class MobileKeys implements Serializable {
    /**
     * Fixes the version of the serialized form; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -523187243661685644L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as strings exactly as set; this class does no decoding, length check or copying.
     */
    private String dataEncryptionKey;
    private String macKey;
    private String transportKey;

    public String getDataEncryptionKey() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // The id string passed to PatchProxy differs for each accessor, running from one
            // through six, so a patch can tell which method it is handling.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.dataEncryptionKey;
    }

    public String getMacKey() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.macKey;
    }

    public String getTransportKey() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.transportKey;
    }

    public void setDataEncryptionKey(String dataEncryptionKey) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the patch supports the call, the method returns early and the stored key is left as
        // it was.
        if (redirect != null
                && PatchProxy.proxy(dataEncryptionKey, this, redirect, "4", String.class, void.class).isSupported) {
            return;
        }
        this.dataEncryptionKey = dataEncryptionKey;
    }

    public void setMacKey(String macKey) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(macKey, this, redirect, "5", String.class, void.class).isSupported) {
            return;
        }
        this.macKey = macKey;
    }

    public void setTransportKey(String transportKey) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(transportKey, this, redirect, "6", String.class, void.class).isSupported) {
            return;
        }
        this.transportKey = transportKey;
    }

    public MobileKeys() {
        // The implicit super call goes to Object, so afterSuper is the only extra constructor
        // work, and it runs only when a patch supplies it.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }
}
