package com.sylatix.mchipengine.emvtags.b.e;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.instantrun.PatchProxyResult;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.sylatix.mchipengine.utils.TagValue;

import unnamed.ApduCommand;

/**
 * Tag whose value is the TagValue itself.
 */
@MpaasClassInfo(BundleName = "android-phone-product_nfcOverSeaPay", ExportJarName = "unknown", Level = "product", Product = "NFC海外支付")
public final class IccDynamicTag
        extends BaseTag<TagValue> {
    public static ChangeQuickRedirect instantRunRedirect;

    /**
     * Sets nothing, so unlike the other tags, getTagValue and getValue return null until
     * setTagValue is called.
     */
    public IccDynamicTag() {
    }

    public IccDynamicTag(ApduCommand apduCommand) {
        this();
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
        return TagValue.fromHexString("9F4C");
    }

    @Override
    public final void setTagValue(TagValue tagValue)
    {
        if (instantRunRedirect != null)
        {
            PatchProxyResult result = PatchProxy.proxy(tagValue, this, instantRunRedirect, "3", TagValue.class, void.class);
            if (result.isSupported)
            {
                return;
            }
        }
        // Raw bytes are stored before the value; both come from the same argument.
        super.setTagValue(tagValue);
        super.setValue(tagValue);
    }
}
