/*
 * Holds the expiration date bytes of DSRP profile data, accepting only 2 or 3 bytes, and turns
 * them into either an MChipDate or a TLV object tagged 5F 24. The constructor checks the array,
 * MChipEngine() and processDsrp() read it, and wipe() passes the same array to
 * onTransactionCompleteAsync.stopContactlessTransaction. Calls made after wipe therefore see
 * whatever that call leaves in the array. Each method first defers to the static patch redirect 支
 * when a patch supports the call.
 */
package com.sylatix.mchipengine.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.b.MChipEngine;
import com.sylatix.mchipengine.b.onTransactionComplete;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.onTransactionCompleteAsync;
import com.sylatix.mchipengine.utils.onTransactionErrorAsync;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC\u6d77\u5916\u652f\u4ed8")
public final class processQrcTransaction implements onTransactionErrorAsync {
    // hot-patch redirect
    public static ChangeQuickRedirect 支;
    /**
     * Shared by all instances; the bytes 5F 24 are the EMV tag for the application expiration
     * date.
     */
    private static onWaitingForAuthenticationTimedOut expirationDateTag = onWaitingForAuthenticationTimedOut.processDsrp(new byte[]{0x5F, 0x24});
    /**
     * The caller's array itself is stored, not a copy, so changes made by the caller or by wipe()
     * show through here.
     */
    private byte[] expirationDate;

    public processQrcTransaction(byte[] bytes) {
        try {
            ChangeQuickRedirect redirect = 支;
            if (redirect != null) {
                // A patch that returns constructor code replaces the whole body, skipping both the
                // assignment and the length check.
                ConstructorCode code = PatchProxy.proxy(redirect, "1", new Object[]{bytes});
                if (code != null) {
                    code.afterSuper(this);
                    return;
                }
            }
            this.expirationDate = bytes;
            // A 2-byte value carries year and month, and a 3-byte value adds the day; null or any
            // other length falls through to the error.
            if (bytes != null && (bytes.length == 2 || bytes.length == 3)) {
                return;
            }

            // The message shows the bytes through onWaitingForAuthenticationTimedOut.processDsrp,
            // or the text "null" when no array was given.
            String exceptionDetails = (bytes != null) ?
                    String.valueOf(onWaitingForAuthenticationTimedOut.processDsrp(bytes))
                    : "null";
            throw new
                    onTransactionComplete(
                    MChipEngine.ERROR_MISSING_EXPIRATION_DATE,
                    "Invalid Expiration Date in DSRP profile data: " + exceptionDetails);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final MChipDate MChipEngine() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "2", MChipDate.class);
            if (result.isSupported) {
                return (MChipDate) result.result;
            }
        }
        // Each byte is converted on its own; with only 2 bytes the day defaults to 1, so {y, m}
        // yields MChipDate(year, month, 1).
        int year = (int) com.sylatix.mchipengine.utils.processDsrp.MChipEngine(new byte[]{expirationDate[0]});
        int month = (int) com.sylatix.mchipengine.utils.processDsrp.MChipEngine(new byte[]{expirationDate[1]});
        int day = (expirationDate.length == 3) ? (int) com.sylatix.mchipengine.utils.processDsrp.MChipEngine(new byte[]{expirationDate[2]}) : 1;
        return new MChipDate(year, month, day);
    }

    public final TlvObject processDsrp() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null) {
            PatchProxyResult result = PatchProxy.proxy(this, redirect, "3", TlvObject.class);
            if (result.isSupported) {
                return (TlvObject) result.result;
            }
        }
        // The value is built from the stored bytes as they are now, so calling this after wipe()
        // reflects whatever wipe left in them.
        return new TlvObject(expirationDateTag, onWaitingForAuthenticationTimedOut.processDsrp(expirationDate));
    }

    @Override
    public final void wipe() {
        ChangeQuickRedirect redirect = 支;
        if (redirect != null && PatchProxy.proxy(this, redirect, "4", void.class).isSupported) {
            return;
        }
        // Implements wipe of onTransactionErrorAsync by handing the stored array to the utility;
        // the reference itself is kept.
        onTransactionCompleteAsync.stopContactlessTransaction(expirationDate);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
