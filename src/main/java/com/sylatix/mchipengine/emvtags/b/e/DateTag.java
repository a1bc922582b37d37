package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.emvtags.exceptions.TagException;
import com.sylatix.mchipengine.utils.Converter;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.TagValue;

import unnamed.ApduCommand;

/**
 * Tag whose value is the TagValue object itself, not a decoded date. Raw bytes and value are set
 * together.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public class DateTag
        extends BaseTag<TagValue> {
    public static ChangeQuickRedirect instantRunRedirect;

    public DateTag() {
        try {
            // The default is a three-byte value.
            TagValue tagValue = TagValue.ofLength(3);
            super.setTagValue(tagValue);
            super.setValue(tagValue);
        } catch (TagException ignored) {
        }
    }

    public DateTag(ApduCommand apduCommand) {
        this();
    }

    public DateTag(MChipDate mChipDate) {
        this();
        // This replaces the three-byte default set by this(). It calls the base setters directly,
        // so this class's setTagValue override and its patch hook are skipped.
        TagValue tagValue = Converter.fromDate(mChipDate);
        super.setValue(tagValue);
        super.setTagValue(tagValue);
    }

    public static TagFactory<TagValue> factory() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(null, instantRunRedirect, "4", TagFactory.class));
            if (result.isSupported) {
                return (TagFactory) result.result;
            }
        }
        return new DateTagFactory();
    }

    @Override
    public final TagValue getTag() {
        if (instantRunRedirect != null) {
            PatchProxyResult result = (PatchProxy.proxy(this, instantRunRedirect, "3", TagValue.class));
            if (result.isSupported) {
                return (TagValue) result.result;
            }
        }
        return TagValue.fromHexString("9A");
    }

    @Override
    public final void setTagValue(TagValue tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "5", TagValue.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        super.setTagValue(tagValue);
        // The value holds the argument object itself, so later changes to that object show through
        // getValue.
        super.setValue(tagValue);
    }
}
