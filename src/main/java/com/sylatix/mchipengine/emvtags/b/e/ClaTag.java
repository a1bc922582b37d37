package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.Converter;
import com.sylatix.mchipengine.utils.TagValue;

import unnamed.ApduCommand;

/**
 * Tag whose value is the long read from its raw bytes. The two are set together on every change.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class ClaTag
        extends BaseTag<Long> {
    public static ChangeQuickRedirect instantRunRedirect;

    public ClaTag() {
        try {
            // The default is a four-byte value, converted at once so the long matches the stored
            // bytes.
            TagValue tagValue = TagValue.ofLength(4);
            super.setTagValue(tagValue);
            super.setValue(Converter.toLong(tagValue.getBytes()));
        } catch (TagException ignored) {
        }
    }

    public ClaTag(ApduCommand apduCommand) {
        this();
    }

    public static TagFactory<Long> factory() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "3", TagFactory.class));
            if (result.isSupported) {
                return (TagFactory) result.result;
            }
        }
        return new ClaTagFactory();
    }

    @Override
    public final TagValue getTag()
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(this, instantRunRedirect, "2", TagValue.class);
            if (result.isSupported)
            {
                return (TagValue) result.result;
            }
        }
        return TagValue.fromHexString("9F6A");
    }

    @Override
    public final void setTagValue(TagValue tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "4", TagValue.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // Unlike ByteTag, there is no default for null or empty input. The bytes go to
        // Converter.toLong as given, so any length limit is the converter's.
        super.setTagValue(tagValue);
        super.setValue(Converter.toLong(tagValue.getBytes()));
    }
}
