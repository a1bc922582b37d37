/*
 * A Long-valued tag, code 9F6A, with hot-patch hooks, whose Long is decoded from the raw bytes by
 * utils.MChipEngine.MChipEngine. The default constructor sets a raw value from
 * processQrcTransaction(4) and decodes it. The setter stores raw bytes and then decodes them, so
 * the two fields stay in step. Unlike e, it has no fallback for a null raw value.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;

import unnamed.ApduCommand;

@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class getCla
        extends onNotReceivedApduWithinTimeLimit<Long> {
    public static ChangeQuickRedirect instantRunRedirect;

    public getCla() {
        try {
            onWaitingForAuthenticationTimedOut tagValue = onWaitingForAuthenticationTimedOut.processQrcTransaction(4);
            super.processQrcTransaction(tagValue);
            // Decodes the default bytes so that the Long is set along with them.
            super.processApdu(com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(tagValue.processQrcTransaction()));
        } catch (TagException ignored) {
        }
    }

    /**
     * The command argument is ignored.
     */
    public getCla(ApduCommand apduCommand) {
        this();
    }

    /**
     * Returns a new factory on each call unless a patch supplies one.
     */
    public static values<Long> processApdu() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "3", values.class));
            if (result.isSupported) {
                return (values) result.result;
            }
        }
        return new ClaTagFactory();
    }

    @Override
    public final onWaitingForAuthenticationTimedOut MChipEngine()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "2", onWaitingForAuthenticationTimedOut.class);
            if (result.isSupported)
            {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return onWaitingForAuthenticationTimedOut.MChipEngine("9F6A");
    }

    @Override
    public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "4", onWaitingForAuthenticationTimedOut.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // The raw value is stored before decoding, so a null argument is stored and then fails at
        // the decode call below.
        super.processQrcTransaction(tagValue);
        super.processApdu(com.sylatix.mchipengine.utils.MChipEngine.MChipEngine(tagValue.processQrcTransaction()));
    }
}
