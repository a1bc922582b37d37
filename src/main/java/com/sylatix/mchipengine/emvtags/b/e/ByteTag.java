package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.TagValue;

import unnamed.ApduCommand;

/**
 * Tag whose value is a single byte. Absent or empty input is stored as one zero byte, so the value
 * is never null once constructed.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ByteTag
        extends BaseTag<Byte> {
    public static ChangeQuickRedirect instantRunRedirect;

    public ByteTag() {
        try {
            // This dispatches to the override below, so a new instance starts with a one-byte zero
            // value.
            setTagValue(null);
        } catch (TagException ignored) {
        }
    }

    public ByteTag(ApduCommand apduCommand) {
        this();
    }

    public static TagFactory<Byte> factory() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "3", TagFactory.class));
            if (result.isSupported) {
                return (TagFactory) result.result;
            }
        }
        return new ByteTagFactory();
    }

    @Override
    public final TagValue getTag() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "2", TagValue.class));
            if (result.isSupported) {
                return (TagValue) result.result;
            }
        }
        return TagValue.fromHexString("9F35");
    }

    @Override
    public final void setTagValue(TagValue tagValue)
    {
        if (instantRunRedirect != null)
        {
            // When a patch handles the call, neither the raw bytes nor the value is updated.
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "4", TagValue.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        Byte value;
        if ((tagValue == null) || (tagValue.getLength() == 0))
        {
            // Missing or empty values default to a single zero byte.
            super.setTagValue(TagValue.ofByte((byte) 0));
            value = (byte) 0;
        }
        else
        {
            super.setTagValue(tagValue);
            // Only the first byte becomes the value. For bytes 22 05 the value is 0x22, while the
            // stored bytes keep both.
            value = tagValue.getByte(0);
        }
        super.setValue(value);
    }
}
