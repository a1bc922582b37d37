/*
 * Holds four byte arrays side by side and hands each back through its own getter. The constructor
 * passes every argument through ByteArrayUtils.arrayCopy before storing it. The getters return the
 * stored field itself, so a caller that changes a returned array changes what later calls see.
 * Each member first checks the shared static hot-patch hook, and when a patch handles the call,
 * its result is returned instead.
 */
package com.sylatix.mpsdk.implementation;

import app.nfc.data.DataUtils;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * <p>
 * Organize 4 byte array in a structured way.
 * </p>
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ByteArrayBundle {

    // Hot-patch hook; when set, calls may be redirected to a patched implementation.
    public static ChangeQuickRedirect changeQuickRedirect;
    private LogUtils logger;
    private byte[] firstValue;
    private byte[] secondValue;
    private byte[] thirdValue;
    private byte[] fourthValue;

    public ByteArrayBundle(final byte[] firstValue, final byte[] secondValue, final byte[] thirdValue, final byte[] fourthValue) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the hook yields a ConstructorCode, afterSuper runs and the constructor exits early,
        // so the logger and all four arrays stay null unless the patched code sets them.
        if (redirect != null) {
            ConstructorCode code = PatchProxy.proxy(redirect, "0", new Object[]{firstValue, secondValue, thirdValue, fourthValue});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        this.logger = DataUtils.createLogger(ByteArrayBundle.class, new StringBuilder("SDK | "));
        // Each argument is stored as whatever ByteArrayUtils.arrayCopy returns for it, including
        // for a null argument, and that is what the matching getter later yields.
        this.firstValue = ByteArrayUtils.arrayCopy(firstValue);
        this.secondValue = ByteArrayUtils.arrayCopy(secondValue);
        this.thirdValue = ByteArrayUtils.arrayCopy(thirdValue);
        this.fourthValue = ByteArrayUtils.arrayCopy(fourthValue);
    }

    public final byte[] getFirstValue() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "1", byte[].class);
            // Only a supported result short-circuits; otherwise the stored field is returned even
            // though a hook is installed.
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        Utils.fromByteArrayToHexString(this.firstValue);
        // Hands out the stored reference rather than a fresh array.
        return this.firstValue;
    }

    public final byte[] getSecondValue() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        Utils.fromByteArrayToHexString(this.secondValue);
        return this.secondValue;
    }

    public final byte[] getFourthValue() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            // Patch indices do not follow field order: this fourth-value getter uses "2" and the
            // third-value getter uses "4", so a patch must match these strings, not the getters'
            // positions.
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        Utils.fromByteArrayToHexString(this.fourthValue);
        return this.fourthValue;
    }

    public final byte[] getThirdValue() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "4", byte[].class);
            if (result.isSupported) {
                return (byte[]) result.result;
            }
        }
        Utils.fromByteArrayToHexString(this.thirdValue);
        return this.thirdValue;
    }

}
