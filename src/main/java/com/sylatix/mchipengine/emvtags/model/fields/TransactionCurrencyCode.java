package com.sylatix.mchipengine.emvtags.model.fields;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.ConstructorCode;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.exceptions.TagValueException;
import com.sylatix.mchipengine.utils.ByteArray;
import com.sylatix.mchipengine.utils.ByteUtils;

import unnamed.ApduCommand;

/**
 * EMV tag 5F2A. Its value is kept both as raw bytes and as the hex string of those bytes.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class TransactionCurrencyCode extends EmvTag<String> {
    /**
     * Non-null only when a hot patch is installed. While it is null, every method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TransactionCurrencyCode() {
        super();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "0");
            // A patch that takes over construction returns here and skips the two-byte default.
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        // The default is a two-byte buffer. A TagValueException while storing it is dropped, and
        // construction still completes.
        try {
            ByteArray tLVList = ByteArray.allocate(2);

            super.setRawValue(tLVList);
            super.setValue(tLVList.toHexString());
        } catch (TagValueException e) {}
    }

    public TransactionCurrencyCode(Character ch) {
        // this() runs first, so a null character leaves the two-byte default in place.
        this();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "2", new Object[]{ch});
            if (code != null) {
                code.afterSuper(this);
                return;
            }
        }
        if (ch != null) {
            ByteArray encoded = ByteArray.wrap(ByteUtils.fromChar(ch.charValue())).resize(2);
            // These are the base setters, so the override below and its patch hook are bypassed
            // here.
            super.setValue(encoded.toHexString());
            super.setRawValue(encoded);
        }
    }

    public TransactionCurrencyCode(ApduCommand apdu) {
        // Only the default value is set. The factory selects this overload by casting null.
        this();
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            ConstructorCode code = PatchProxy.proxy(changeQuickRedirect2, "1", new Object[]{apdu});
            if (code != null) {
                code.afterSuper(this);
            }
        }
    }

    @Override
    public final ByteArray getTag() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(this, changeQuickRedirect2, "3", ByteArray.class);
            if (proxy.isSupported) {
                return (ByteArray) proxy.result;
            }
        }
        // EMV tag 5F2A: Transaction Currency Code
        return ByteArray.fromHexString("5F2A");
    }

    @Override
    public final void setRawValue(ByteArray tLVList) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch handles the call, nothing is stored. Otherwise the hex string is rebuilt from
        // the new bytes so both forms match. A null argument fails at toHexString, if not earlier.
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(tLVList, this, changeQuickRedirect2, "5", ByteArray.class, void.class).isSupported) {
            super.setRawValue(tLVList);
            super.setValue(tLVList.toHexString());
        }
    }

    public static TagFactory<String> getFactory() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult proxy = PatchProxy.proxy(null, changeQuickRedirect2, "4", TagFactory.class);
            if (proxy.isSupported) {
                return (TagFactory) proxy.result;
            }
        }
        // A new factory is returned on every call.
        return new TransactionCurrencyCodeFactory();
    }
}
