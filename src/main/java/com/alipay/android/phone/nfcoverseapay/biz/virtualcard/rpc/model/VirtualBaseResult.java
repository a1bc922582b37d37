/*
 * Holds the outcome every result model shares: a success flag plus result code, message and status
 * strings, read and written through getters and setters. Each accessor first offers the call to
 * PatchProxy when changeQuickRedirect is set, and only touches its field if the patch does not
 * support the call. One constructor creates a failed result with no code, and the other takes the
 * flag and code directly. Subclasses add their payload fields on top and inherit Serializable from
 * here.
 */
package com.alipay.android.phone.nfcoverseapay.biz.virtualcard.rpc.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

import java.io.Serializable;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class VirtualBaseResult implements Serializable {
    private static final long serialVersionUID = -1027029325475002554L;
    // Hot-patch hook; when set, calls may be served by a patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    private String resultCode;
    private String resultMsg;
    private String resultStatus;
    /**
     * Primitive, so it defaults to false and can never be null; isSuccess returns it directly.
     */
    private boolean success;

    public String getResultCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // Accessor ids run from 2 to 9, after the constructors' 0 and 1, so each method in
            // this class has its own id.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.resultCode;
    }

    public String getResultMsg() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.resultMsg;
    }

    public String getResultStatus() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
        }
        return this.resultStatus;
    }

    public boolean isSuccess() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "5", boolean.class);
            if (result.isSupported) {
                // The boxed patch result is unboxed to boolean on return.
                return (Boolean) result.result;
            }
        }
        return this.success;
    }

    public void setResultCode(String resultCode) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(resultCode, this, redirect, "6", String.class, void.class).isSupported) {
            return;
        }
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null && PatchProxy.proxy(resultMsg, this, redirect, "7", String.class, void.class).isSupported) {
            return;
        }
        this.resultMsg = resultMsg;
    }

    public void setResultStatus(String resultStatus) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null
                && PatchProxy.proxy(resultStatus, this, redirect, "8", String.class, void.class).isSupported) {
            return;
        }
        this.resultStatus = resultStatus;
    }

    public void setSuccess(boolean success) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The flag is boxed with Boolean.valueOf for the proxy call, while boolean.class records
        // the parameter's primitive type.
        if (redirect != null && PatchProxy.proxy(Boolean.valueOf(success), this, redirect, "9", boolean.class,
                void.class).isSupported) {
            return;
        }
        this.success = success;
    }

    public VirtualBaseResult() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // If a patch supplies constructor code, afterSuper runs and the constructor returns at
            // once, skipping the explicit false below; the field's default is false in any case.
            ConstructorCode code = PatchProxy.proxy(redirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.success = false;
    }

    /**
     * Without a patch, new VirtualBaseResult(true, "X") yields success true and resultCode "X",
     * with message and status left null.
     */
    public VirtualBaseResult(boolean success, String resultCode) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{Boolean.valueOf(success), resultCode});
            if (code != null) {
                // A patch that supplies constructor code causes an early return, so this
                // constructor stores neither argument; any storing is up to the patch.
                code.afterSuper(this);
                return;
            }
        }
        this.success = false;
        this.success = success;
        this.resultCode = resultCode;
    }
}
