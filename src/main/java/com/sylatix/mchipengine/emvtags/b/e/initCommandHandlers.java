/*
 * Models the tag whose identifier is 9F4C. Its value is kept both as the base class's raw bytes
 * and as the typed value. The tag starts empty, processQrcTransaction fills both fields from one
 * argument, and MChipEngine reports the identifier used as its map key. Both overrides first let
 * an installed patch replace their body.
 */
package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.onWaitingForAuthenticationTimedOut;

import unnamed.ApduCommand;

/**
 * Tag whose value is the onWaitingForAuthenticationTimedOut itself.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class initCommandHandlers
        extends onNotReceivedApduWithinTimeLimit<onWaitingForAuthenticationTimedOut> {
    public static ChangeQuickRedirect instantRunRedirect;

    /**
     * Sets nothing, so unlike the other tags, getTagValue and getValue return null until
     * setTagValue is called.
     */
    public initCommandHandlers() {
    }

    /**
     * The command is never read, so passing null, as the factory does, is accepted.
     */
    public initCommandHandlers(ApduCommand apduCommand) {
        this();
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
        return onWaitingForAuthenticationTimedOut.MChipEngine("9F4C");
    }

    /**
     * The base setter stores whatever onWaitingForAuthenticationTimedOut.processApdu returns for
     * the argument, while processApdu stores the argument itself, so the two fields may hold
     * different objects.
     */
    @Override
    public final void processQrcTransaction(onWaitingForAuthenticationTimedOut tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "3", onWaitingForAuthenticationTimedOut.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // Raw bytes are stored before the value; both come from the same argument.
        super.processQrcTransaction(tagValue);
        super.processApdu(tagValue);
    }
}
