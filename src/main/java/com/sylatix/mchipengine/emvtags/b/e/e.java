/*
 * A Byte-valued tag, code 9F35, with hot-patch hooks on its factory, tag and setter. Unlike
 * classes that keep null, it never holds a null or empty value: a missing raw value becomes one
 * zero byte and the Byte 0. The default constructor relies on this by passing null.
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
public class e
        extends onNotReceivedApduWithinTimeLimit<Byte> {
    /**
     * When set, a patch may replace the result of the methods that check it. Each method uses its
     * own id string.
     */
    public static ChangeQuickRedirect instantRunRedirect;

    public e() {
        try {
            // Passing null stores the zero-byte default through the branch below.
            processQrcTransaction(null);
        } catch (TagException ignored) {
        }
    }

    /**
     * The command argument is ignored.
     */
    public e(ApduCommand apduCommand) {
        this();
    }

    /**
     * Returns a new factory on each call unless a patch supplies one.
     */
    public static values<Byte> processQrcTransaction() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "3", values.class));
            if (result.isSupported) {
                return (values) result.result;
            }
        }
        return new ByteTagFactory();
    }

    @Override
    public final onWaitingForAuthenticationTimedOut MChipEngine() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "2", onWaitingForAuthenticationTimedOut.class));
            if (result.isSupported) {
                return (onWaitingForAuthenticationTimedOut) result.result;
            }
        }
        return onWaitingForAuthenticationTimedOut.MChipEngine("9F35");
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
        Byte value;
        // The length check rejects an empty value before MChipEngine(0) would read a missing first
        // byte.
        if ((tagValue == null) || (tagValue.processDsrp() == 0))
        {
            // Missing or empty values default to a single zero byte.
            super.processQrcTransaction(onWaitingForAuthenticationTimedOut.processQrcTransaction((byte) 0));
            value = (byte) 0;
        }
        else
        {
            super.processQrcTransaction(tagValue);
            // For example, raw {0x22} gives value 0x22.
            value = tagValue.MChipEngine(0);
        }
        // Never null here, since both branches assign a byte.
        super.processApdu(value);
    }
}
