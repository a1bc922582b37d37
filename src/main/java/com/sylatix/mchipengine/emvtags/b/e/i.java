/*
 * The tag code is 9A. Its constructors and setter store the same object as both raw value and
 * value. The default constructor uses processQrcTransaction(3). The MChipDate constructor builds
 * the object by parsing the date's hex text. Hot-patch hooks guard the factory, the tag and the
 * setter, each under its own id.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.MChipDate;

import unnamed.ApduCommand;

/**
 * Tag whose value is the onWaitingForAuthenticationTimedOut object itself, not a decoded date. Raw bytes and value are set
 * together.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class i
        extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect instantRunRedirect;

    public i() {
        try {
            // Used as both raw value and value, so the two start out the same.
            onWaitingForAuthenticationTimedOut tagValue = onWaitingForAuthenticationTimedOut.processQrcTransaction(3);
            super.processQrcTransaction(tagValue);
            super.processApdu(tagValue);
        } catch (TagException ignored) {
        }
    }

    public i(ApduCommand apduCommand) {
        this();
    }

    /**
     * Runs the default constructor first, then overwrites both fields with the date's bytes. A
     * null date fails at toHexString.
     */
    public i(MChipDate mChipDate) {
        this();
        // The bytes come straight from the date's hex text, with no decoding.
        onWaitingForAuthenticationTimedOut tagValue = onWaitingForAuthenticationTimedOut.MChipEngine(mChipDate.toHexString());
        // Sets the value before the raw bytes through super, skipping the override. The result is
        // the same as the override's, which sets both fields to the same argument.
        super.processApdu(tagValue);
        super.processQrcTransaction(tagValue);
    }

    /**
     * Returns a new factory on each call unless a patch supplies one.
     */
    public static values<onWaitingForAuthenticationTimedOut> processQrcTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "4", values.class));
            if (result.isSupported) {
                return (values) result.result;
            }
        }
        return new DateTagFactory();
    }

    @Override
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "3", onWaitingForAuthenticationTimedOut.class));
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return onWaitingForAuthenticationTimedOut.MChipEngine("9A");
    }

    @Override
    public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "5", onWaitingForAuthenticationTimedOut.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        super.processQrcTransaction(tagValue);
        // No decoding is needed, since the value type is the raw type. A null argument sets both
        // fields to null.
        super.processApdu(tagValue);
    }
}
