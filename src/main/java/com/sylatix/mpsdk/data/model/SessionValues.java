/*
 * Holds eight mutable values for a session: two byte arrays, two ints and four strings, each with
 * a plain getter and setter and no validation. Every accessor first checks the static patch hook
 * and, when a patch says it handles that call, returns or applies the patch's result instead of
 * touching the field. Each method passes the proxy its own id string, which is distinct from every
 * other method's id in the class. No call order is required: fields keep their Java defaults (null
 * or 0) until set.
 */
package com.sylatix.mpsdk.data.model;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class SessionValues {
    // Hot-patch hook: when set, each call may be answered by the patch instead of this code.
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The byte-array fields hold whatever reference a setter passed in, so a caller that later
     * changes its array also changes what the getter returns. No copy is made on set or get.
     */
    private byte[] firstBytes;
    private int firstNumber;
    private String firstText;
    private String fourthText;
    private byte[] secondBytes;
    private int secondNumber;
    private String secondText;
    private String thirdText;

    /**
     * When a patch supplies constructor code, its afterSuper step runs against this instance.
     * Otherwise the constructor does nothing, and all fields stay at their defaults.
     */
    public SessionValues() {
        if (changeRedirect != null) {
            ConstructorCode code = PatchProxy.proxy(changeRedirect, "0");
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
    }

    /**
     * The proxy is asked for a byte[] result. If isSupported is false, the method falls through
     * and returns the stored reference, exactly as when no hook is installed.
     */
    public final byte[] getFirstBytes() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "7", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.firstBytes;
    }

    /**
     * For int getters, the patch result comes back boxed and is unboxed through Integer, while the
     * unpatched path returns the primitive field directly, which is 0 if never set.
     */
    public final int getFirstNumber() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "14", Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        return this.firstNumber;
    }

    public final String getFirstText() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "16", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.firstText;
    }

    public final String getFourthText() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "11", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.fourthText;
    }

    public final byte[] getSecondBytes() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "10", byte[].class);
            if (proxy.isSupported) {
                return (byte[]) proxy.result;
            }
        }
        return this.secondBytes;
    }

    public final int getSecondNumber() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "1", Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
        }
        return this.secondNumber;
    }

    public final String getSecondText() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "6", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.secondText;
    }

    public final String getThirdText() {
        if (changeRedirect != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeRedirect, "5", String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
        }
        return this.thirdText;
    }

    /**
     * Short-circuit order matters: when the hook is null, the proxy is never called. When a patch
     * reports the call as supported, the assignment is skipped entirely, so the field keeps its
     * old value.
     */
    public final void setFirstBytes(byte[] firstBytes) {
        if (changeRedirect == null || !PatchProxy.proxy(firstBytes, this, changeRedirect, "9", byte[].class, Void.TYPE).isSupported) {
            this.firstBytes = firstBytes;
        }
    }

    public final void setFirstNumber(int firstNumber) {
        // The int is boxed with Integer.valueOf only so it can be handed to the proxy.
        // Integer.TYPE tells the patch the declared parameter is a primitive int.
        if (changeRedirect == null || !PatchProxy.proxy(Integer.valueOf(firstNumber), this, changeRedirect, "12", Integer.TYPE, Void.TYPE).isSupported) {
            this.firstNumber = firstNumber;
        }
    }

    public final void setFirstText(String firstText) {
        if (changeRedirect == null || !PatchProxy.proxy(firstText, this, changeRedirect, "15", String.class, Void.TYPE).isSupported) {
            this.firstText = firstText;
        }
    }

    public final void setFourthText(String fourthText) {
        if (changeRedirect == null || !PatchProxy.proxy(fourthText, this, changeRedirect, "13", String.class, Void.TYPE).isSupported) {
            this.fourthText = fourthText;
        }
    }

    public final void setSecondBytes(byte[] secondBytes) {
        if (changeRedirect == null || !PatchProxy.proxy(secondBytes, this, changeRedirect, "4", byte[].class, Void.TYPE).isSupported) {
            this.secondBytes = secondBytes;
        }
    }

    public final void setSecondNumber(int secondNumber) {
        if (changeRedirect == null || !PatchProxy.proxy(Integer.valueOf(secondNumber), this, changeRedirect, "2", Integer.TYPE, Void.TYPE).isSupported) {
            this.secondNumber = secondNumber;
        }
    }

    public final void setSecondText(String secondText) {
        if (changeRedirect == null || !PatchProxy.proxy(secondText, this, changeRedirect, "3", String.class, Void.TYPE).isSupported) {
            this.secondText = secondText;
        }
    }

    public final void setThirdText(String thirdText) {
        // A null argument is stored as given, so getThirdText then returns null, the same as on a
        // fresh instance.
        if (changeRedirect == null || !PatchProxy.proxy(thirdText, this, changeRedirect, "8", String.class, Void.TYPE).isSupported) {
            this.thirdText = thirdText;
        }
    }
}
